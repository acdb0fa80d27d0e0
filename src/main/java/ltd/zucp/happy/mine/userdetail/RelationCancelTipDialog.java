/*
 * Shows a confirmation tip before a relation with another user is ended. The text depends on a
 * relation type (1, 2, 3 or any other value) and on whether initiator equals 1. Callers set a
 * listener and call configure before the dialog is shown, and onViewCreated then fills in the tip
 * text. Confirm hands the three stored values to ConfirmListener and then dismisses the dialog;
 * cancel only dismisses it.
 */
package ltd.zucp.happy.mine.userdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class RelationCancelTipDialog extends BindingDialogFragment {

  public interface ConfirmListener {
    void onConfirm(int initiator, int relationType, int followType);
  }

  private ConfirmListener listener;
  /**
   * -1 matches no case, so the text falls to the default branch until configure sets a type.
   */
  private int relationType = -1;
  private int followType = -1;
  /**
   * 0 selects the non-initiator texts; only the value 1 selects the initiator texts.
   */
  private int initiator = 0;

  @BindView(R.id.tip_tv)
  TextView relationTv;

  public RelationCancelTipDialog() {

  }

  public void setListener(ConfirmListener l) {
    this.listener = l;
  }

  // Stores the arguments and refreshes the tip text when the view is already bound.
  public RelationCancelTipDialog configure(int initiator, int type, int followType) {
    this.relationType = type;
    this.initiator = initiator;
    this.followType = followType;
    // relationTv is null until binding, and then onViewCreated sets the text from the stored
    // fields.
    if(relationTv != null) {
     switch (type) {
       case 1:
         // For example, type 1 with initiator 1 gives the first string, and type 1 with initiator
         // 0 gives the second.
         relationTv.setText(initiator == 1 ? "解除cp，原累积的爱心值及情侣装扮将被清零，是否确定解除？" : "解除好友关系，cp将随之解除，爱心值清零");
         break;
       case 2:
         relationTv.setText(initiator == 1 ? "解除闺蜜，原累积的红宝石将被清零，是否确定解除？" : "解除好友关系，闺蜜将随之解除，红宝石清零");
         break;
       case 3:
         relationTv.setText(initiator == 1 ? "解除死党，原累积的蓝宝石将被清零，是否确定解除？" : "解除好友关系，死党将随之解除，蓝宝石清零");
         break;
       default:
         // Unlike the default case in onViewCreated, this branch ignores initiator.
         relationTv.setText("解除好友关系后，亲密度将被清零");
         break;
     }
    }
    return this;
  }

  @OnClick({R.id.cancel_btn, R.id.confirm_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cancel_btn:
        dismissNow();
        break;
      case R.id.confirm_tv:
        if(listener != null) {
            // The values come from the last configure call, or from the defaults -1, -1 and 0 if
            // configure was never called.
            listener.onConfirm(initiator, relationType, followType);
        }
        // Dismissal follows the callback, so the listener runs while the dialog is still attached.
        dismissNow();
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_relation_cancel_tip;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Lets a tap outside the dialog close it without calling the listener.
    setCancelOnTouchOutside(true);
    switch (relationType) {
      case 1:
        relationTv.setText(initiator == 1 ? "解除cp，原累积的爱心值及情侣装扮将被清零，是否确定解除？" : "解除好友关系，cp将随之解除，爱心值清零");
        break;
      case 2:
        relationTv.setText(initiator == 1 ? "解除闺蜜，原累积的红宝石将被清零，是否确定解除？" : "解除好友关系，闺蜜将随之解除，红宝石清零");
        break;
      case 3:
        relationTv.setText(initiator == 1 ? "解除死党，原累积的蓝宝石将被清零，是否确定解除？" : "解除好友关系，死党将随之解除，蓝宝石清零");
        break;
      default:
        relationTv.setText(initiator == 1 ? "确定解除关系？" : "解除好友关系后，亲密度将被清零");
        break;
    }
  }
}
