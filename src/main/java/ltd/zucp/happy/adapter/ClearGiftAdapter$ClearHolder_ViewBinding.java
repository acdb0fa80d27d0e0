/*
 * ButterKnife binding for the clear-gift row holder. It assigns the checkbox, avatar, nickname,
 * score, mic seat and role tag views, and unbind nulls all six. The holder's userHead and tvName
 * fields map to the img_head and tv_nickname ids.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class ClearGiftAdapter$ClearHolder_ViewBinding implements Unbinder {
  private ClearGiftAdapter.ClearHolder target;

  /**
   * Each lookup throws if its id is absent from the row layout or has the wrong view type.
   */
  public ClearGiftAdapter$ClearHolder_ViewBinding(ClearGiftAdapter.ClearHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'userHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvName'", TextView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_giftCount, "field 'tvGiftCount'", TextView.class);
    target.tvMicIndex = Utils.findRequiredViewAsType(source, R.id.tv_mic_index, "field 'tvMicIndex'", TextView.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
  }

  @Override
  public void unbind() {
    ClearGiftAdapter.ClearHolder target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.userHead = null;
    target.tvName = null;
    target.tvGiftCount = null;
    target.tvMicIndex = null;
    target.tvTagName = null;
  }
}
