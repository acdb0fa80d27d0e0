/*
 * Shows one CP item's icon, name, condition text and state, plus a button whose action depends on
 * that state. newInstance packs the values into arguments, onViewCreated reads them back and
 * showItemDetail fills the views. The public committed flag lets the dialog that opened this one
 * learn, once it is dismissed, that a wear request was sent.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.request.SetCpInfoRequest;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.utils.ViewUtils;

public class CpIconDetailDialog extends BindingDialogFragment {
    String iconPath;
    String itemName;
    String itemDesc;
    /**
     * State codes as CpDetailDialog passes them: 0 not obtained, 1 obtained, 2 worn.
     */
    int status = 0;
    String statusText;
    long itemId;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_cp_name)
    TextView tvCpName;
    @BindView(R.id.tv_cp_condition)
    TextView tvCpDesc;
    @BindView(R.id.tv_cp_status)
    TextView tvCpStatus;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Set only by the confirm-wear click, before the dialog closes.
     */
    public boolean committed = false;//是否更新过用物

    /**
     * The keys here must match those read in onViewCreated; the state travels under "type" and its
     * text under "status".
     */
    public static CpIconDetailDialog newInstance(String iconPath, String itemName, String itemDesc, int status, String statusText, long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putString("path", iconPath);
        bundle.putString("name", itemName);
        bundle.putString("desc", itemDesc);
        bundle.putInt("type", status);
        bundle.putString("status", statusText);
        CpIconDetailDialog dialog = new CpIconDetailDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        if (getArguments() != null) {
            iconPath = getArguments().getString("path");
            itemName = getArguments().getString("name");
            itemDesc = getArguments().getString("desc");
            status = getArguments().getInt("type");
            statusText = getArguments().getString("status");
            itemId = getArguments().getLong("id");
        }

        showItemDetail();
    }

    private void showItemDetail() {
        // The icon loads from the path passed in; the status text is red for state 0 and green for
        // every other state.
        Glide.with(getActivity()).load(iconPath).into(imgBg);
        imgBg.setBackgroundResource(R.drawable.shape_stroke_waistband);

        tvCpName.setText(itemName);
        tvCpDesc.setText(itemDesc);
        tvCpStatus.setText(statusText);
        tvCpStatus.setTextColor(Color.parseColor(status == 0 ? "#FF5959" : "#08D92A"));
        // State 0 hides the button, state 2 shows it disabled, and state 1 shows it enabled with
        // an action chosen by whether the current user's relation has a CP. Any other value leaves
        // the button as the layout defines it.
        switch (status) {
            case 0:
                ViewUtils.setViewVisible(btnCommit, false);
                break;
            case 1:
                ViewUtils.setViewVisible(btnCommit, true);
                btnCommit.setEnabled(true);
                if (UserManager.getInstance().getRelation().isHasCp()) {
                    btnCommit.setText("确定佩戴");
                    btnCommit.setOnClickListener(v -> {
                        // The request is queued asynchronously and committed is set right away,
                        // before dismissNow, so the opener reads true on dismissal without waiting
                        // for the server reply.
                        SetCpInfoRequest request = new SetCpInfoRequest(itemId);
                        ApiClient.getApi().setCpItem(request)
                                .enqueue(new CpIconDetailCallback(this));
                        committed = true;
                        dismissNow();
                    });
                } else {
                    // Without a CP the button only shows a toast and closes the dialog; committed
                    // stays false.
                    btnCommit.setText("不可佩戴");
                    btnCommit.setTextColor(Color.parseColor("#000000"));
                    btnCommit.setBackgroundResource(R.drawable.shape_solid_commit);
                    btnCommit.setOnClickListener(v -> {
                        ToastUtils.showShort("处CP后才可佩戴，快去申请吧～");
                        dismissNow();
                    });
                }
                break;
            case 2:
                ViewUtils.setViewVisible(btnCommit, true);
                btnCommit.setEnabled(false);
                btnCommit.setText("当前佩戴");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cp_glory_detail;
    }
}
