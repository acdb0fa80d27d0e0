/*
 * Wires the hall-room fragment's view fields to views found in the inflated layout by id. Each
 * lookup is required, so a missing or wrongly typed view fails right away. Three views (head
 * image, send button and new-message hint) also get a debouncing click listener that forwards to
 * the fragment's onClick, which switches on the view id. unbind drops every field reference,
 * removes those listeners and can be called only once.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.CountDown;

public class FragmentHallRoom_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. It is cleared before anything else, so a repeated
     * unbind is detected.
     */
    private FragmentHallRoom target;

    /**
     * The clickable views are held so unbind() can remove their listeners.
     */
    private View view2131231909;

    /**
     * Send button, kept so unbind can remove its listener.
     */
    private View view2131233451;

    /**
     * New-message hint, kept so unbind can remove its listener.
     */
    private View view2131233377;

    public FragmentHallRoom_ViewBinding(final FragmentHallRoom target, View source) {
        this.target = target;

        View view;
        // findRequiredView plus castView is used instead of findRequiredViewAsType because the
        // plain View is also needed for the listener and the field below.
        view = Utils.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead' and method 'onClick'");
        target.imgUserHead = Utils.castView(view, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
        view2131231909 = view;
        // The debouncing listener drops rapid repeat taps, so the fragment sees one onClick per
        // tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountDown.class);
        target.recyMessage = Utils.findRequiredViewAsType(source, R.id.recy_message, "field 'recyMessage'", RecyclerView.class);
        target.rdAddWorldMessage = Utils.findRequiredViewAsType(source, R.id.rd_add_world_message, "field 'rdAddWorldMessage'", CheckBox.class);
        target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", EditText.class);
        target.img_emoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'img_emoji'", ImageView.class);
        // The send button's id is btn_send. The fragment's onClick switches on that same id to
        // send the message.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'tvSendMessage' and method 'onClick'");
        target.tvSendMessage = Utils.castView(view, R.id.btn_send, "field 'tvSendMessage'", TextView.class);
        view2131233451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fyEmoji = Utils.findRequiredViewAsType(source, R.id.fy_emoji, "field 'fyEmoji'", KPSwitchPanelFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_has_new_message, "field 'tvHasNewMessage' and method 'onClick'");
        target.tvHasNewMessage = Utils.castView(view, R.id.tv_has_new_message, "field 'tvHasNewMessage'", TextView.class);
        view2131233377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.topUserBg = Utils.findRequiredViewAsType(source, R.id.top_user_bg, "field 'topUserBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        FragmentHallRoom target = this.target;
        // Checked before any field is touched, so a second call throws without changing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUserHead = null;
        target.tvUserDesc = null;
        target.tvTime = null;
        target.recyMessage = null;
        target.rdAddWorldMessage = null;
        target.editInput = null;
        target.img_emoji = null;
        target.tvSendMessage = null;
        target.fyEmoji = null;
        target.tvHasNewMessage = null;
        target.tvEmpty = null;
        target.topUserBg = null;

        // Listeners are removed after the fields are nulled. Each stored view is still held here,
        // so the calls cannot hit a null field of the fragment.
        view2131231909.setOnClickListener(null);
        view2131231909 = null;
        view2131233451.setOnClickListener(null);
        view2131233451 = null;
        view2131233377.setOnClickListener(null);
        view2131233377 = null;
    }
}
