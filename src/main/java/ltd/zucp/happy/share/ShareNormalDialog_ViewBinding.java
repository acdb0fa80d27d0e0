package ltd.zucp.happy.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

/**
 * Binds the dialog's views and sends clicks on every clickable one, including the four space
 * views, to target.onViewClicked with the clicked view.
 */
public class ShareNormalDialog_ViewBinding implements Unbinder {
    private ShareNormalDialog target;
    /**
     * These references exist only so unbind can detach the click listeners. The space views have
     * no field on the dialog.
     */
    private View viewShareFriendIconIm;
    private View viewShareMomentIconIm;
    private View viewShareChatRoom;
    private View viewSpaceBottom;
    private View viewSpaceView;
    private View viewSpaceLeft;
    private View viewSpaceRight;
    private View viewSpaceTop;

    public ShareNormalDialog_ViewBinding(final ShareNormalDialog target, View source) {
        this.target = target;

        View view;
        // findRequired* throws if the id is missing from the layout or the view has a different
        // type, so the layout and the fields must stay in step.
        target.friendChatList = Utils.findRequiredViewAsType(source, R.id.friendChatList, "field 'friendChatList'", RecyclerView.class);
        target.shareMessageList = Utils.findRequiredViewAsType(source, R.id.shareMessageList, "field 'shareMessageList'", LinearLayout.class);
        target.sendMessageTitle = Utils.findRequiredViewAsType(source, R.id.send_im_message_chat, "field 'sendMessageTitle'", TextView.class);
        target.lineView1 = Utils.findRequiredView(source, R.id.leftLine, "field 'lineView1'");
        view = Utils.findRequiredView(source, R.id.shareFriendIconIm, "field 'shareFriendIconIm' and method 'onViewClicked'");
        target.shareFriendIconIm = Utils.castView(view, R.id.shareFriendIconIm, "field 'shareFriendIconIm'", LinearLayout.class);
        viewShareFriendIconIm = view;
        // DebouncingOnClickListener drops repeated rapid clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareMomentIconIm, "field 'shareMomentIconIm' and method 'onViewClicked'");
        target.shareMomentIconIm = Utils.castView(view, R.id.shareMomentIconIm, "field 'shareMomentIconIm'", TextView.class);
        viewShareMomentIconIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareChatRoom, "field 'shareChatRoom' and method 'onViewClicked'");
        target.shareChatRoom = Utils.castView(view, R.id.shareChatRoom, "field 'shareChatRoom'", TextView.class);
        viewShareChatRoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No field is assigned for the space views. They are bound only for clicks, and
        // onViewClicked tells them apart by id.
        view = Utils.findRequiredView(source, R.id.spaceBottom, "method 'onViewClicked'");
        viewSpaceBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.spaceView, "method 'onViewClicked'");
        viewSpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.spaceLeft, "method 'onViewClicked'");
        viewSpaceLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.spaceRight, "method 'onViewClicked'");
        viewSpaceRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.spaceTop, "method 'onViewClicked'");
        viewSpaceTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbind may run only once. A second call throws, because the first call clears target.
        ShareNormalDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners drops the references between the dialog, its views and
        // this binder.
        target.friendChatList = null;
        target.shareMessageList = null;
        target.sendMessageTitle = null;
        target.lineView1 = null;
        target.shareFriendIconIm = null;
        target.shareMomentIconIm = null;
        target.shareChatRoom = null;

        viewShareFriendIconIm.setOnClickListener(null);
        viewShareFriendIconIm = null;
        viewShareMomentIconIm.setOnClickListener(null);
        viewShareMomentIconIm = null;
        viewShareChatRoom.setOnClickListener(null);
        viewShareChatRoom = null;
        viewSpaceBottom.setOnClickListener(null);
        viewSpaceBottom = null;
        viewSpaceView.setOnClickListener(null);
        viewSpaceView = null;
        viewSpaceLeft.setOnClickListener(null);
        viewSpaceLeft = null;
        viewSpaceRight.setOnClickListener(null);
        viewSpaceRight = null;
        viewSpaceTop.setOnClickListener(null);
        viewSpaceTop = null;
    }
}
