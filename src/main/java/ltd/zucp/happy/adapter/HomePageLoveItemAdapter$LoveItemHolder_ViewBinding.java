/*
 * Attaches the avatar, name and description views of a relationship row to the holder's fields by
 * id. unbind() detaches them and clears the stored holder first, so a second call throws.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class HomePageLoveItemAdapter$LoveItemHolder_ViewBinding implements Unbinder {
  private HomePageLoveItemAdapter$LoveItemHolder target;

  public HomePageLoveItemAdapter$LoveItemHolder_ViewBinding(
      HomePageLoveItemAdapter$LoveItemHolder target, View source) {
    this.target = target;

    // In the layout the avatar must be a CircleImageView and the two text lines must be TextViews,
    // otherwise construction fails.
    target.imgUserHead1 = Utils.findRequiredViewAsType(source, R.id.img_user_head_1, "field 'imgUserHead1'", CircleImageView.class);
    target.tvUserName1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_1, "field 'tvUserName1'", TextView.class);
    target.tvUserDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_user_desc1, "field 'tvUserDesc1'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageLoveItemAdapter$LoveItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserHead1 = null;
    target.tvUserName1 = null;
    target.tvUserDesc1 = null;
  }
}
