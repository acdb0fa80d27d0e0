/*
 * Assigns the nine views of a relationship card row to the matching fields of
 * UserDetailCardAdapter.PageCardHolder, and clears them all again in unbind. The holder's
 * constructor attaches click listeners to four of these views, so the fields must be filled by the
 * time that code runs.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class UserDetailCardAdapter$PageCardHolder_ViewBinding implements Unbinder {
  private UserDetailCardAdapter.PageCardHolder target;

  public UserDetailCardAdapter$PageCardHolder_ViewBinding(UserDetailCardAdapter.PageCardHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout, so item_page_card must contain
    // all nine ids.
    target.imgUserCp1 = Utils.findRequiredViewAsType(source, R.id.imgUserCp1, "field \'imgUserCp1\'", ImageView.class);
    target.imgUserCp2 = Utils.findRequiredViewAsType(source, R.id.imgUserCp2, "field \'imgUserCp2\'", ImageView.class);
    target.imgCpIcon = Utils.findRequiredViewAsType(source, R.id.imgCpIcon, "field \'imgCpIcon\'", ImageView.class);
    target.tvCpName = Utils.findRequiredViewAsType(source, R.id.tvCpName, "field \'tvCpName\'", TextView.class);
    target.imgCpBg = Utils.findRequiredViewAsType(source, R.id.imgCpBg, "field \'imgCpBg\'", ImageView.class);
    // imgLeftTag and imgRightTag are bound as TextView, so the layout's views with these ids must
    // be TextViews or the cast fails.
    target.imgLeftTag = Utils.findRequiredViewAsType(source, R.id.imgLeftTag, "field \'imgLeftTag\'", TextView.class);
    target.imgRightTag = Utils.findRequiredViewAsType(source, R.id.imgRightTag, "field \'imgRightTag\'", TextView.class);
    target.tvCpLeftName = Utils.findRequiredViewAsType(source, R.id.tvCpLeftName, "field \'tvCpLeftName\'", TextView.class);
    target.tvCpRightName = Utils.findRequiredViewAsType(source, R.id.tvCpRightName, "field \'tvCpRightName\'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDetailCardAdapter.PageCardHolder target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the holder drop its view references.
    target.imgUserCp1 = null;
    target.imgUserCp2 = null;
    target.imgCpIcon = null;
    target.tvCpName = null;
    target.imgCpBg = null;
    target.imgLeftTag = null;
    target.imgRightTag = null;
    target.tvCpLeftName = null;
    target.tvCpRightName = null;
  }
}
