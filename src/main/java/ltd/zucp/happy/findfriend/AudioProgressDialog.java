/*
 * Dialog that cannot be cancelled and shows a circular progress view plus two status texts, which
 * appear as updateProgress receives rising progress values.
 */
package ltd.zucp.happy.findfriend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.view.CircularProgressView;

public class AudioProgressDialog extends BindingDialogFragment {

    @BindView (R.id.progressView)
    CircularProgressView progressView;

    @BindView (R.id.tvProgress)
    TextView tvProgress;

    @BindView (R.id.tvFinishDesc)
    TextView tvFinishDesc;

    public AudioProgressDialog() {
    }

    /**
     * Does nothing once the context or the bound view is gone. Example: 40 reveals the finish
     * description. A value of 60, while the status text is still INVISIBLE, sets the first status
     * string and shows it. A later 90 finds the text visible and switches to the second string. If
     * the status text is GONE rather than INVISIBLE, this method never reveals it.
     */
    public void updateProgress(int progress) {
        if (getContext() == null) {
            return;
        }
        if (progressView == null) {
            return;
        }
        if (progress >= 30) {
            if (tvFinishDesc.getVisibility() == View.GONE) {
                tvFinishDesc.setVisibility(View.VISIBLE);
            }
        }
        if (progress >= 50 && tvProgress.getVisibility() == View.INVISIBLE) {
            tvProgress.setText("已完成声音分析");
            tvProgress.setVisibility(View.VISIBLE);
        } else if (progress >= 85) {
            tvProgress.setText("正在生成鉴定报告");
        }
        progressView.post(() -> {
            // Checked again because unbind may null the view before the posted task runs.
            if (progressView == null) {
                return;
            }
            progressView.setProgress(progress, 500L);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.audio_progress;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Cancelling and outside touches are turned off, so only code can close the dialog.
        setCancelOnTouchOutside(false);
        setCancelable(false);
        super.onViewCreated(view, savedInstanceState);
    }
}
