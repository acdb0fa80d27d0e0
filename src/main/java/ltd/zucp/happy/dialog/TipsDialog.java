/*
 * Status dialog showing a message and one icon state, either a progress spinner or an image, with
 * its views bound by ButterKnife through TipsDialog_ViewBinding. setIconState and setMessage store
 * their value and update the views when bound; onViewCreated applies the stored values once the
 * views exist, so both can be set before the dialog is shown.
 */
package ltd.zucp.happy.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import ltd.zucp.happy.R;

public class TipsDialog extends BindingDialogFragment {

    /**
     * Filled by TipsDialog_ViewBinding when the base onCreateView binds the layout, and cleared
     * again on unbind.
     */
    @BindView(R.id.ivIcon)
    ImageView mIconView;
    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;
    @BindView(R.id.tvMsg)
    TextView mMsgView;
    private String messageText;

    /**
     * 图标状态，1 为加载中
     */
    private int iconState = 1;


    /**
     * Before binding, updateIcon returns early and the stored state is applied in onViewCreated.
     */
    public TipsDialog setIconState(int iconState) {
        this.iconState = iconState;
        updateIcon(mIconView, iconState);
        return this;
    }

    private void updateIcon(ImageView imageView, int state) {
        // Both views must be bound; otherwise nothing changes and onViewCreated applies the state
        // later.
        if (progressLoading == null) {
            return;
        }
        if (imageView == null) {
            return;
        }
        // State 1 shows only the spinner. States 0, 2 and every other value hide it and show the
        // image view, each with its own drawable; for example, -1 falls to the default drawable.
        switch (state) {
            case 0:
                progressLoading.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.image_view_046b);
                break;
            case 1:
                progressLoading.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                break;
            case 2:
                progressLoading.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.image_view_046c);
                break;
            default:
                progressLoading.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.image_view_046a);
                break;

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the message and icon stored by setters called before the view existed.
        bindText(mMsgView, messageText);
        updateIcon(mIconView, iconState);
    }

    /**
     * An empty or null message hides the text view.
     */
    public TipsDialog setMessage(String message) {
        this.messageText = message;
        bindText(mMsgView, message);
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_tips;
    }

   /**
    * A null view skips the call, and empty text sets GONE instead of showing a blank line.
    */
   protected void bindText(TextView textView, CharSequence text) {
      if (textView == null) {
        return;
      }
      if (!TextUtils.isEmpty(text)) {
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
      } else {
        textView.setVisibility(View.GONE);
      }
    }
}
