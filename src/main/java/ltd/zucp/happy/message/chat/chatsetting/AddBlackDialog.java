/*
 * Shows a confirmation dialog for blocking or unblocking one user and, on confirm, hands the user
 * id to a BlackListCallback. The caller sets the callback, calls configure with the name, id and
 * current block state, then shows the dialog. The same stored values drive the title and prompt
 * both in configure and in onViewCreated, so the text is right whether configure runs before or
 * after the views are bound.
 */
package ltd.zucp.happy.message.chat.chatsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class AddBlackDialog extends BindingDialogFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tips_content)
    TextView tipsContent;

    private long userId;
    private String nickName;
    /**
     * true means the user is already blocked, so confirm removes them; false means confirm adds
     * them.
     */
    private boolean isBlack;
    private BlackListCallback callback;


    @Override
    protected int getLayoutId() {
        return R.layout.add_black_layout;
    }


    public AddBlackDialog configure(String nickName, long userId, boolean isBlack) {
        this.userId = userId;
        this.nickName = nickName;
        this.isBlack = isBlack;
        // title is null until the views are bound; in that case only the fields are stored, and
        // onViewCreated writes the text later.
        if (title != null) {
            if (isBlack) {
                title.setText("移除黑名单");
                tipsContent.setText("确定将" + nickName + "移出黑名单吗？");
            } else {
                title.setText("拉黑提示");
                tipsContent.setText("确定将" + nickName + "加入黑名单吗？");
            }
        }
        return this;
    }

    @OnClick({R.id.cancel_button, R.id.confirm_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_button:
                dismissNow();
                break;
            case R.id.confirm_button:
                // With no callback set, confirm only closes the dialog.
                if (callback != null) {
                    if (isBlack) {
                        callback.removeFromBlacklist(userId);
                    } else {
                        callback.addToBlacklist(userId);
                    }
                }
                dismissNow();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        if (title != null) {
            if (isBlack) {
                title.setText("移除黑名单");
                tipsContent.setText("确定将" + nickName + "移出黑名单吗？");
            } else {
                title.setText("拉黑提示");
                tipsContent.setText("确定将" + nickName + "加入黑名单吗？");
            }
        }
    }

    public void setCallback(BlackListCallback callback) {
        this.callback = callback;
    }

    public interface BlackListCallback {
        void removeFromBlacklist(long userId);

        void addToBlacklist(long userId);
    }
}
