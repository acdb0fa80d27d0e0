/*
 * Yes/no dialog that holds an action type and two room values and hands them to a listener on
 * confirm. Callers chain setContent, setActionType and setRoomInfo before showing it, while cancel
 * only dismisses. The content text is kept in a field so it is applied whether it is set before or
 * after the view exists.
 */
package ltd.zucp.happy.room.mineroom;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class CancelCollectRoomDialog extends BindingDialogFragment {

    @BindView(R.id.tips_content)
    TextView tipsContent;

    private String contentText;
    private int actionType;
    private int roomId;
    private int roomNum;
    private OnCancelListener cancelListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_collect_room;
    }

    public CancelCollectRoomDialog setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public CancelCollectRoomDialog setRoomInfo(int roomId, int roomNum) {
        this.roomId = roomId;
        this.roomNum = roomNum;
        return this;
    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismissNow();
                break;
            case R.id.confirm_tv:
                if (this.cancelListener != null) {
                    // The listener runs before dismissNow; with no listener set, confirm just
                    // closes the dialog.
                    this.cancelListener.onCancel(this.actionType, this.roomId, this.roomNum);
                }
                dismissNow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        // Applies text set before the view was inflated, because setContent only writes directly
        // once tipsContent is bound.
        this.tipsContent.setText(this.contentText);
    }

    public CancelCollectRoomDialog setContent(String content) {
        this.contentText = content;
        if (this.tipsContent != null) {
            this.tipsContent.setText(content);
        }
        return this;
    }


    public interface OnCancelListener {
        /**
         * The third value is whatever was passed to setRoomInfo as roomNum; MineRoomFragment
         * passes a role there for action 2.
         */
        void onCancel(int actionType, int roomId, int id);
    }
}
