/*
 * Connects ChatRoomFragment's view fields to the views of its inflated layout and routes clicks on
 * ten views to the fragment's single onViewClick handler. The constructor finds every view at
 * once, and a missing id or a view of the wrong class throws with the given description in the
 * message. Views that only receive clicks are kept in private fields, so unbind can remove their
 * listeners later. unbind nulls every fragment field set here and clears each listener, and a
 * second call throws.
 */
package ltd.zucp.happy.message.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.MyEditText;

public class ChatRoomFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the bindings; unbind nulls it, so a later unbind fails fast.
     */
    private ChatRoomFragment target;

    /**
     * This and the following View fields keep every clickable view, so unbind can detach its
     * listener.
     */
    private View moreActionView;

    private View backView;

    private View attentionView;

    private View giftActionView;

    private View inputSendView;

    private View emojiView;

    private View imgAddView;

    private View imgImgView;

    private View ignoreView;

    private View actionView;

    public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup searches under source by id and casts to the given class. The quoted text
        // only labels the field in the exception raised when the view is missing or of another
        // class.
        target.chat_list = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chat_list'", RecyclerView.class);
        target.chat_refresh_layout = Utils.findRequiredViewAsType(source, R.id.chat_refresh_layout, "field 'chat_refresh_layout'", SmartRefreshLayout.class);
        target.attention_group = Utils.findRequiredViewAsType(source, R.id.attention_group, "field 'attention_group'", Group.class);
        // For a view that is both a field and a click target, the single View found here is cast
        // for the field and also receives the listener.
        view = Utils.findRequiredView(source, R.id.more_action_im, "field 'more_action_im' and method 'onViewClick'");
        target.more_action_im = Utils.castView(view, R.id.more_action_im, "field 'more_action_im'", ImageView.class);
        moreActionView = view;
        // This listener type ignores further clicks on any such listener until a re-enable task
        // posted to the main thread runs, so a quick double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.chat_un_read_num_tv = Utils.findRequiredViewAsType(source, R.id.chat_un_read_num_tv, "field 'chat_un_read_num_tv'", TextView.class);
        target.chat_user_name_tv = Utils.findRequiredViewAsType(source, R.id.chat_user_name_tv, "field 'chat_user_name_tv'", TextView.class);
        // Bound as a FrameLayout, so the layout's view with this id must be one, or the cast
        // throws.
        target.bottom_chat_type_view = Utils.findRequiredViewAsType(source, R.id.bottom_chat_type_view, "field 'bottom_chat_type_view'", FrameLayout.class);
        target.chat_et = Utils.findRequiredViewAsType(source, R.id.chat_et, "field 'chat_et'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The field rootView is filled from the id bottom_rl_view, so the field name does not
        // match the id it comes from.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.bottom_rl_view, "field 'rootView'", ConstraintLayout.class);
        target.cardContent = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'cardContent'", FrameLayout.class);
        target.cyNotice = Utils.findRequiredViewAsType(source, R.id.cyNotice, "field 'cyNotice'", ConstraintLayout.class);
        target.imgRoomCover = Utils.findRequiredViewAsType(source, R.id.imgRoomCover, "field 'imgRoomCover'", CircleImageView.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
        target.tvRoomDesc = Utils.findRequiredViewAsType(source, R.id.tvRoomDesc, "field 'tvRoomDesc'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        // The attention and gift views are only click targets with no fragment field, kept
        // privately for unbind.
        view = Utils.findRequiredView(source, R.id.attentionBtn, "method 'onViewClick'");
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gift_action_im, "method 'onViewClick'");
        giftActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The send and emoji views are click targets only here, with no fields. onViewClick must
        // distinguish them by the id of v.
        view = Utils.findRequiredView(source, R.id.input_send_tv, "method 'onViewClick'");
        inputSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_emoji, "method 'onViewClick'");
        emojiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // img_add, img_img, ignoreBtn and chat_action_view are likewise click-only and send every
        // click to the same onViewClick.
        view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClick'");
        imgAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_img, "method 'onViewClick'");
        imgImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ignoreBtn, "method 'onViewClick'");
        ignoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_action_view, "method 'onViewClick'");
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChatRoomFragment target = this.target;
        // Reading and clearing target first makes any second call throw here, before any field is
        // touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields removes the fragment's references to the views of the layout it was
        // bound to.
        target.chat_list = null;
        target.chat_refresh_layout = null;
        target.attention_group = null;
        target.more_action_im = null;
        target.chat_un_read_num_tv = null;
        target.chat_user_name_tv = null;
        target.bottom_chat_type_view = null;
        target.chat_et = null;
        target.img_back = null;
        target.rootView = null;
        target.cardContent = null;
        target.cyNotice = null;
        target.imgRoomCover = null;
        target.tvRoomName = null;
        target.tvRoomDesc = null;
        target.imgClose = null;

        // Every reference here was set in the constructor, so none is null. Each listener is
        // removed before its reference is dropped.
        moreActionView.setOnClickListener(null);
        moreActionView = null;
        backView.setOnClickListener(null);
        backView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
        giftActionView.setOnClickListener(null);
        giftActionView = null;
        inputSendView.setOnClickListener(null);
        inputSendView = null;
        emojiView.setOnClickListener(null);
        emojiView = null;
        imgAddView.setOnClickListener(null);
        imgAddView = null;
        imgImgView.setOnClickListener(null);
        imgImgView = null;
        ignoreView.setOnClickListener(null);
        ignoreView = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
