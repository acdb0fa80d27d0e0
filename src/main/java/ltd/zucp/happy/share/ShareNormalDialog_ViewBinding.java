/*
 * Connects ShareNormalDialog to its inflated layout. The constructor looks up each view in source
 * by id, stores the views the dialog keeps as fields, and attaches a debounced listener that
 * forwards to the dialog's onViewClicked. unbind reverses this and may run only once after
 * construction: it clears target first, so a second call throws IllegalStateException. Every
 * listener captures the dialog, so detaching them in unbind stops the views from holding the
 * dialog after it is released.
 */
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
 * Binds the dialog's views and sends clicks on every clickable one, including the five outside-app
 * targets, to target.onViewClicked with the clicked view.
 */
public class ShareNormalDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private ShareNormalDialog target;
    /**
     * These references exist only so unbind can detach the click listeners. The outside-app
     * targets have no field on the dialog.
     */
    private View viewShareFriendIconIm;
    private View viewShareMomentIconIm;
    private View viewShareChatRoom;
    private View viewShareWechatIm;
    private View viewShareWechatCircleIm;
    private View viewShareQqIm;
    private View viewShareQqZoneIm;
    private View viewShareSinaIm;

    /**
     * source must contain every id looked up here, because a missing view makes the lookup throw.
     * The dialog's layout and these ids therefore have to change together.
     */
    public ShareNormalDialog_ViewBinding(final ShareNormalDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the class, so changing a view's type in the layout
        // without changing the dialog's field type fails here.
        target.friendChatList = Utils.findRequiredViewAsType(source, R.id.friendChatList, "field 'friendChatList'", RecyclerView.class);
        target.shareMessageList = Utils.findRequiredViewAsType(source, R.id.shareMessageList, "field 'shareMessageList'", LinearLayout.class);
        target.sendMessageTitle = Utils.findRequiredViewAsType(source, R.id.send_im_message_chat, "field 'sendMessageTitle'", TextView.class);
        target.lineView1 = Utils.findRequiredView(source, R.id.leftLine, "field 'lineView1'");
        // A view that is both a field and a click target is found once as a plain View and then
        // cast into the field. The same instance gets the listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.shareFriendIconIm, "field 'shareFriendIconIm' and method 'onViewClicked'");
        target.shareFriendIconIm = Utils.castView(view, R.id.shareFriendIconIm, "field 'shareFriendIconIm'", LinearLayout.class);
        // Kept separately because unbind still needs the view after the dialog's field has been
        // nulled.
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
        // No field is assigned for the outside-app targets. They are bound only for clicks, and
        // onViewClicked tells them apart by id.
        view = Utils.findRequiredView(source, R.id.share_wechat_im, "method 'onViewClicked'");
        viewShareWechatIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wechat_circle_im, "method 'onViewClicked'");
        viewShareWechatCircleIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq_im, "method 'onViewClicked'");
        viewShareQqIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq_zone_im, "method 'onViewClicked'");
        viewShareQqZoneIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_sina_im, "method 'onViewClicked'");
        viewShareSinaIm = view;
        // This is the last view bound. A new click target needs a new field here plus matching
        // lines in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * target is taken and cleared before anything else, so a failure part way through still leaves
     * the binding marked as cleared.
     */
    @Override
    public void unbind() {
        ShareNormalDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's view references, and any later use of them in the
        // dialog sees null.
        target.friendChatList = null;
        target.shareMessageList = null;
        target.sendMessageTitle = null;
        target.lineView1 = null;
        target.shareFriendIconIm = null;
        target.shareMomentIconIm = null;
        target.shareChatRoom = null;

        // Listeners are removed through the saved views, not the dialog fields. The outside-app
        // targets have no field, and the others were just nulled.
        viewShareFriendIconIm.setOnClickListener(null);
        viewShareFriendIconIm = null;
        viewShareMomentIconIm.setOnClickListener(null);
        viewShareMomentIconIm = null;
        viewShareChatRoom.setOnClickListener(null);
        viewShareChatRoom = null;
        viewShareWechatIm.setOnClickListener(null);
        viewShareWechatIm = null;
        viewShareWechatCircleIm.setOnClickListener(null);
        viewShareWechatCircleIm = null;
        viewShareQqIm.setOnClickListener(null);
        viewShareQqIm = null;
        viewShareQqZoneIm.setOnClickListener(null);
        viewShareQqZoneIm = null;
        viewShareSinaIm.setOnClickListener(null);
        viewShareSinaIm = null;
    }
}
