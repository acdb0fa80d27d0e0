/*
 * Connects ChatSettingActivity to its layout: the constructor assigns the six bound view fields
 * and attaches a click listener to six views, each forwarding to onViewClicked, and unbind
 * reverses both steps. Every lookup is required, so a layout lacking any of these ids fails during
 * binding rather than on first use.
 */
package ltd.zucp.happy.message.chat.chatsetting;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View view2131230857;

  private View view2131231407;

  private View view2131232555;

  private View view2131232825;

  private View view2131231723;

  private View view2131233798;

  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    target.userHeadIm = Utils.findRequiredViewAsType(source, R.id.user_head_im, "field 'userHeadIm'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userIntroTv = Utils.findRequiredViewAsType(source, R.id.user_intro_tv, "field 'userIntroTv'", TextView.class);
    // add_black_chat_tv is both a bound field and a click target, so it is found once as a plain
    // View, cast to TextView for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.add_black_chat_tv, "field 'addBlackChatTv' and method 'onViewClicked'");
    target.addBlackChatTv = Utils.castView(view, R.id.add_black_chat_tv, "field 'addBlackChatTv'", TextView.class);
    view2131230857 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topChatSwitchCheck = Utils.findRequiredViewAsType(source, R.id.top_chat_switch_check, "field 'topChatSwitchCheck'", Switch.class);
    target.noMessageSwitchCheck = Utils.findRequiredViewAsType(source, R.id.no_message_switch_check, "field 'noMessageSwitchCheck'", Switch.class);
    // From here on the views are click targets only, with no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.profile, "method 'onViewClicked'");
    view2131233798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_menu_btn, "method 'onViewClicked'");
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_menu_btn, "method 'onViewClicked'");
    view2131232555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_report, "method 'onViewClicked'");
    view2131232825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatSettingActivity target = this.target;
    // Unbinding twice is an error, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so nothing may call its show methods past
    // that point.
    target.userHeadIm = null;
    target.userNameTv = null;
    target.userIntroTv = null;
    target.addBlackChatTv = null;
    target.topChatSwitchCheck = null;
    target.noMessageSwitchCheck = null;

    // Listeners are detached from each stored view before the reference is dropped, so the views
    // no longer call into the activity.
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131233798.setOnClickListener(null);
    view2131233798 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
    view2131232555.setOnClickListener(null);
    view2131232555 = null;
    view2131232825.setOnClickListener(null);
    view2131232825 = null;
    view2131231723.setOnClickListener(null);
    view2131231723 = null;
  }
}
