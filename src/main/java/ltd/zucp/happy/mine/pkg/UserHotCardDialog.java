/*
 * Dialog for choosing how many popularity cards to use. The user adjusts a count with the minus
 * and plus buttons or by typing, and the content text and expiry line are rebuilt for that count.
 * onViewCreated reads the name, icon, maximum count, item id and per-card hours from the
 * arguments, wires the buttons and starts loadLastTime. That request fetches the current expiry
 * time, which every later expiry text builds on. Commit accepts only a count from 1 to the
 * maximum, passes it to the commit listener as the clicked view's tag, then dismisses.
 */
package ltd.zucp.happy.mine.pkg;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.request.RoomHotRequest;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomHotResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.utils.ViewUtils;

public class UserHotCardDialog extends BindingDialogFragment implements View.OnClickListener {

    @BindView(R.id.img_card_icon)
    ImageView imgCardIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cancel_btn)
    TextView cancel_btn;
    @BindView(R.id.commit_btn)
    TextView commit_btn;
    @BindView(R.id.img_remove)
    ImageView imgRemove;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.edit_input)
    EditText editInput;

    private View.OnClickListener commitListener;

    @Override
    protected int getLayoutId() {
        return R.layout.user_hot_card_layout;
    }

    /**
     * count is the most cards allowed, id is the item sent with the expiry request, and time is
     * the hours each card adds.
     */
    public static UserHotCardDialog newInstance(String name, String icon, int count, int id, int time) {
        UserHotCardDialog confirmDialog = new UserHotCardDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("icon", icon);
        //最大可使用数量
        bundle.putInt("count", count);
        //道具id
        bundle.putInt("id", id);
        //超时时间 小时
        bundle.putInt("time", time);
        confirmDialog.setArguments(bundle);
        return confirmDialog;
    }

    public void setCommitListener(View.OnClickListener commitListener) {
        this.commitListener = commitListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_remove:
                int inputCount = getInputCount();
                // A count of 0 or below, including a typed negative value, becomes 0 rather than
                // going lower.
                if (inputCount > 0) {
                    inputCount -= 1;
                } else {
                    inputCount = 0;
                }
                editInput.setText(String.valueOf(inputCount));
                // Moves the cursor to the end after the text is replaced.
                editInput.setSelection(editInput.getText().length());
                tvContent.setText(buildTipText(inputCount));
                tvLastTime.setText(buildExpireText(inputCount));
                break;
            case R.id.img_add:
                int count = getInputCount();
                // Values at or above the maximum are clamped to it; for example, a typed 9 with a
                // maximum of 5 becomes 5.
                if (count < maxCount) {
                    count += 1;
                } else {
                    count = maxCount;
                }
                editInput.setText(String.valueOf(count));
                editInput.setSelection(editInput.getText().length());
                tvContent.setText(buildTipText(count));
                tvLastTime.setText(buildExpireText(count));
                break;
            case R.id.cancel_btn:
                dismissNow();
                break;
            case R.id.commit_btn:
                int commitCount = getInputCount();
                // The accepted range is 1..maxCount. Anything else, including empty or unparsable
                // input (read as 0), only shows a toast and keeps the dialog open.
                if (commitCount <= 0 || commitCount > maxCount) {
                    ToastUtils.showShort("请输入正确的卡数量!");
                } else {
                    // The listener reads the chosen count with v.getTag(), as an Integer.
                    v.setTag(commitCount);
                    if (commitListener != null) {
                        commitListener.onClick(v);
                    }
                    dismissNow();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns 0 for empty text. It also returns 0, after logging, for text that Integer.parseInt
     * rejects, such as digits beyond int range. A typed negative number is returned as is.
     */
    private int getInputCount() {
        String s = editInput.getText().toString();
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        int input = 0;
        try {
            input = Integer.parseInt(s);
        } catch (Exception e) {
            Log.e("UserHotCardDialog", "get count failed:" + e.getMessage());
        }
        return input;
    }

    /**
     * Maximum number of usable cards; 0 when the arguments are missing.
     */
    private int maxCount;
    /**
     * Hours added per card, multiplied by the count in buildExpireText.
     */
    private int durationHours;
    private int itemId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            name = getArguments().getString("name");
            iconUrl = getArguments().getString("icon");
            this.maxCount = getArguments().getInt("count");
            // Sent in the RoomHotRequest by loadLastTime.
            this.itemId = getArguments().getInt("id", 0);
            this.durationHours = getArguments().getInt("time");
        }
        setCancelOnTouchOutside(true);
        ViewUtils.setViewVisible(cancel_btn, true);
        cancel_btn.setOnClickListener(this);
        commit_btn.setOnClickListener(this);
        imgRemove.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        if (!TextUtils.isEmpty(iconUrl)) {
            GlideImageEngine.getInstance().loadImage(getContext(), iconUrl, imgCardIcon);
        }
        // The initial tip assumes a count of 1.
        tvContent.setText(buildTipText(1));
		// Posted so the cursor move happens after the view is laid out. The check skips it if the
		// dialog is gone by then.
		editInput.post(()->{
			   if (getContext() != null && editInput != null) {
				   editInput.setSelection(editInput.getText().length());
			   }
		});
		
        // Started last, after argument fields such as itemId are set.
        loadLastTime();
    }

    private void loadLastTime() {
        ApiClient.getApi()
                .getRoomHotLastTime(new RoomHotRequest(itemId))
                .enqueue(new HttpCallback<HttpResponse<RoomHotResponse>>() {

                    @Override
                    public void onSuccess(HttpResponse<RoomHotResponse> response) {
                        // The result is dropped if the activity is gone or finishing, or if
                        // isShowRequested() is false, so views are not touched after dismissal.
                        if (getActivity() == null || getActivity().isFinishing() || !isShowRequested()) {
                            return;
                        }
                        // The payload's unix_time is used when positive; otherwise the
                        // response-level unix_time is the fallback. Seconds are then turned into
                        // milliseconds.
                        final long sec = response.getData().getUnix_time() <= 0 ? response.getUnix_time()
                                : response.getData().getUnix_time();
                        expireTime = sec * 1000L;
                        // The expiry line is built for one card, matching the initial tip.
                        tvLastTime.setText(buildExpireText(1));
                    }

                    // On error, expireTime stays 0 and the expiry line is not updated.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Milliseconds since the epoch; 0 until loadLastTime succeeds.
     */
    private long expireTime;

    private SpannableString buildTipText(int count) {
        String name = this.name;
        // %s with an int prints its decimal form, so a count of 3 gives "x3" in the tip.
        String tip = String.format(" 使用人气卡x%s，确定后将即时生效", count);

        // The 4 is the length of the prefix before the name. The name and tip lengths then mark
        // the second and third colored segments.
        return TextFormatUtils.createThreeColorSpan(
                "你将向 " + name + tip,
                Color.parseColor("#666666"),
                Color.parseColor("#FE4371"),
                Color.parseColor("#666666"),
                4, name.length(), tip.length());
    }

    private String buildExpireText(int count) {
        // Each card adds durationHours. For example, 24 hours and 3 cards add 24 × 3,600,000 × 3 =
        // 259,200,000 ms. The long literal keeps the product from overflowing int.
        return "有效期至: " + DateUtils.formatDate(expireTime + durationHours * 3600000L * count);
    }

    /**
     * Filled from the arguments in onViewCreated and used by buildTipText.
     */
    private String name;
    private String iconUrl;
}
