/*
 * Connects ChatFragment's view fields to the views of its inflated layout and routes clicks on
 * nine views to the fragment's single onViewClick handler. That handler must tell the views apart
 * by the id of the view it receives. The constructor does every lookup at once. A missing id or a
 * view of the wrong class makes the lookup throw, with the field or method description in the
 * message. Click-only views are kept in private fields so unbind can detach their listeners.
 * unbind nulls every fragment field set here and removes each listener, and it may run only once
 * per binding.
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

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.MyEditText;

public class ChatFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private ChatFragment target;

    /**
     * This field and the View fields after it hold each clickable view, so unbind can later set
     * its listener to null.
     */
    private View moreActionView;

    private View backView;

    private View loveActionView;

    private View followView;

    private View avatarView;

    private View sendMessageView;

    private View imgImgView;

    private View disturbView;

    private View funcView;

    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks the id up under source and casts the view to the given
        // class. The description string only names the field in the exception thrown when the view
        // is absent or of another class.
        target.chat_list = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chat_list'", RecyclerView.class);
        target.chat_refresh_layout = Utils.findRequiredViewAsType(source, R.id.chat_refresh_layout, "field 'chat_refresh_layout'", SmartRefreshLayout.class);
        target.attention_group = Utils.findRequiredViewAsType(source, R.id.attention_group, "field 'attention_group'", Group.class);
        // A view that is both a field and a click target is looked up once as a plain View, then
        // cast for the field, and that same View object gets the listener.
        view = Utils.findRequiredView(source, R.id.more_action_im, "field 'more_action_im' and method 'onViewClick'");
        target.more_action_im = Utils.castView(view, R.id.more_action_im, "field 'more_action_im'", ImageView.class);
        moreActionView = view;
        // After one click, this listener type ignores further clicks through any such listener
        // until a re-enable task queued on the main thread runs. A fast double tap therefore
        // reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.chat_un_read_num_tv = Utils.findRequiredViewAsType(source, R.id.chat_un_read_num_tv, "field 'chat_un_read_num_tv'", TextView.class);
        target.chat_user_name_tv = Utils.findRequiredViewAsType(source, R.id.chat_user_name_tv, "field 'chat_user_name_tv'", TextView.class);
        // The field fy_panel comes from the id f_y_panel, and fy_emoji and fy_voice follow the
        // same pattern, so here the field names and the ids differ.
        target.fy_panel = Utils.findRequiredViewAsType(source, R.id.f_y_panel, "field 'fy_panel'", KPSwitchPanelFrameLayout.class);
        target.fy_emoji = Utils.findRequiredViewAsType(source, R.id.f_y_emoji, "field 'fy_emoji'", FrameLayout.class);
        target.fy_voice = Utils.findRequiredViewAsType(source, R.id.f_y_voice, "field 'fy_voice'", FrameLayout.class);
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
        // imgEmoji and imgVoice are bound as fields only; this binding attaches no click handling
        // to them.
        target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
        target.imgVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.love_action_im, "field 'loveActionIm' and method 'onViewClick'");
        target.loveActionIm = Utils.castView(view, R.id.love_action_im, "field 'loveActionIm'", ImageView.class);
        loveActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.cardContent = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'cardContent'", FrameLayout.class);
        target.cyNotice = Utils.findRequiredViewAsType(source, R.id.cyNotice, "field 'cyNotice'", ConstraintLayout.class);
        target.imgRoomCover = Utils.findRequiredViewAsType(source, R.id.imgRoomCover, "field 'imgRoomCover'", CircleImageView.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
        target.tvRoomDesc = Utils.findRequiredViewAsType(source, R.id.tvRoomDesc, "field 'tvRoomDesc'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
        // From here on, each view is only a click target with no fragment field. The private
        // reference is all that is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onViewClick'");
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_avatar_iv, "method 'onViewClick'");
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSendMessage, "method 'onViewClick'");
        sendMessageView = view;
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
        view = Utils.findRequiredView(source, R.id.btnDisturb, "method 'onViewClick'");
        disturbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFunc, "method 'onViewClick'");
        funcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChatFragment target = this.target;
        // A second call to unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's references to the views of the layout it was
        // bound to.
        target.chat_list = null;
        target.chat_refresh_layout = null;
        target.attention_group = null;
        target.more_action_im = null;
        target.chat_un_read_num_tv = null;
        target.chat_user_name_tv = null;
        target.fy_panel = null;
        target.fy_emoji = null;
        target.fy_voice = null;
        target.chat_et = null;
        target.img_back = null;
        target.imgEmoji = null;
        target.imgVoice = null;
        target.loveActionIm = null;
        target.cardContent = null;
        target.cyNotice = null;
        target.imgRoomCover = null;
        target.tvRoomName = null;
        target.tvRoomDesc = null;
        target.imgClose = null;

        // Each of these references was set in the constructor, so they are non-null here. Their
        // listeners are removed before the references are dropped.
        moreActionView.setOnClickListener(null);
        moreActionView = null;
        backView.setOnClickListener(null);
        backView = null;
        loveActionView.setOnClickListener(null);
        loveActionView = null;
        followView.setOnClickListener(null);
        followView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        sendMessageView.setOnClickListener(null);
        sendMessageView = null;
        imgImgView.setOnClickListener(null);
        imgImgView = null;
        disturbView.setOnClickListener(null);
        disturbView = null;
        funcView.setOnClickListener(null);
        funcView = null;
    }
}
