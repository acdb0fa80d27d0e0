/*
 * Binds the invitation dialog's fields to views found in a given root and routes clicks on the no,
 * yes and sou_group views to the dialog's onClick. The constructor fills every field and attaches
 * the listeners. unbind reverses this exactly once by clearing the fields and detaching the
 * listeners from the three clickable views it kept.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import ltd.zucp.happy.R;

public class GroupChatInvitationDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are gone, and a second unbind throws.
   */
  private GroupChatInvitationDialog target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View noView;

  private View yesView;

  private View groupView;

  public GroupChatInvitationDialog_ViewBinding(final GroupChatInvitationDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class,
    // and names the field in the message.
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    View view;
    // The same view serves both the field and the click handler, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.dialog_no_tv, "field 'dialogNoTv' and method 'onClick'");
    target.dialogNoTv = Utils.castView(view, R.id.dialog_no_tv, "field 'dialogNoTv'", TextView.class);
    noView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one, so one quick double tap cannot
    // confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_yes_tv, "field 'dialogYesTv' and method 'onClick'");
    target.dialogYesTv = Utils.castView(view, R.id.dialog_yes_tv, "field 'dialogYesTv'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.souImg = Utils.findRequiredViewAsType(source, R.id.sou_img, "field 'souImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sou_group, "field 'souGroup' and method 'onClick'");
    target.souGroup = Utils.castView(view, R.id.sou_group, "field 'souGroup'", RelativeLayout.class);
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvInvitation = Utils.findRequiredViewAsType(source, R.id.rv_invitation, "field 'rvInvitation'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.empty_stub = Utils.findRequiredViewAsType(source, R.id.empty_stub, "field 'empty_stub'", ViewStub.class);
    target.searchEdTv = Utils.findRequiredViewAsType(source, R.id.search_ed_tv, "field 'searchEdTv'", EmojiconEditText.class);
  }

  @Override
  public void unbind() {
    GroupChatInvitationDialog target = this.target;
    // A second call fails at once instead of clearing fields of a dialog that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from referring to views after unbinding.
    target.dialogTitleTv = null;
    target.dialogNoTv = null;
    target.dialogYesTv = null;
    target.souImg = null;
    target.souGroup = null;
    target.rvInvitation = null;
    target.refresh_layout = null;
    target.empty_stub = null;
    target.searchEdTv = null;

    // Clearing the listeners stops these views from calling back into the dialog.
    noView.setOnClickListener(null);
    noView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    groupView.setOnClickListener(null);
    groupView = null;
  }
}
