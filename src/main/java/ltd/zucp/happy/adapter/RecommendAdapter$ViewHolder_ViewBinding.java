/*
 * Connects a RecommendAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * up each child view by id and stores it in the holder's fields, and unbind clears those fields
 * again. The ViewHolder constructor creates this binding, so the fields are set before any onBind
 * call reads them.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * quoted field name goes into that error message.
   */
  public RecommendAdapter$ViewHolder_ViewBinding(RecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mContextView = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'mContextView'", TextView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhotoView'", CircleImageView.class);
    target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'mLikeNum'", TextView.class);
    target.mLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'mLikeIcon'", ImageView.class);
    target.mLikeGroup = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'mLikeGroup'", LinearLayout.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mRoomTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mRoomTag'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    RecommendAdapter.ViewHolder target = this.target;
    // Because the first call nulls target, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mContextView = null;
    target.mPhotoView = null;
    target.mLikeNum = null;
    target.mLikeIcon = null;
    target.mLikeGroup = null;
    target.mNameView = null;
    target.mRoomTag = null;
    target.cardView = null;
  }
}
