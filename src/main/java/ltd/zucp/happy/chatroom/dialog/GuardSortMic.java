/*
 * A bottom-sheet dialog for choosing a guard tier, where types 1, 2 and 3 are the bronze, silver
 * and gold rows, before asking to go on the mic. onViewCreated copies the room id and target user
 * id from the arguments into a shared request, creates the presenter and asks it for the target's
 * guard info. The presenter calls back showGuardInfo, which writes an expiry time under each tier
 * that has an unexpired guard. Tapping a tier stores its type in the request. If that tier shows
 * an expiry, the presenter is asked for the mic; if not, the dialog switches to
 * OpenUserGuardDialog. After a mic request succeeds, onGuardMicRequested shows a toast and closes
 * the dialog.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.chatroom.contract.GuardView;
import ltd.zucp.happy.chatroom.presenter.GuardPresenter;
import ltd.zucp.happy.data.request.GuardUpMicRequest;
import ltd.zucp.happy.data.request.OpenGuardRequest;
import ltd.zucp.happy.data.response.GuardInfoResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.DateUtils;

public class GuardSortMic extends BindingDialogFragment implements GuardView, View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBronze)
    TextView tvBronze;
    @BindView(R.id.tvBronzeTime)
    TextView tvBronzeTime;
    @BindView(R.id.tvSilver)
    TextView tvSilver;
    @BindView(R.id.tvSilverTime)
    TextView tvSilverTime;
    @BindView(R.id.tvGold)
    TextView tvGold;
    @BindView(R.id.tvGoldTime)
    TextView tvGoldTime;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ryBronze)
    RelativeLayout ryBronze;
    @BindView(R.id.rySilver)
    RelativeLayout rySilver;
    @BindView(R.id.ryGold)
    RelativeLayout ryGold;
    GuardPresenter presenter;
    /**
     * Shared request: onViewCreated fills in rid and toUid, and each tier tap sets guardType. The
     * same object is sent for the mic request and is read when opening the guard dialog.
     */
    GuardUpMicRequest request = new GuardUpMicRequest();
    /**
     * Guard types with an unexpired entry, added in the order showGuardInfo meets them. They are
     * passed on to OpenUserGuardDialog.
     */
    ArrayList<Integer> guardTypes = new ArrayList<>(3);
    String userName;

    private void openUserGuardDialog() {
        // Passes the tier just selected, so OpenUserGuardDialog starts on that tier, along with
        // the current user's nickname and the target's name.
        OpenUserGuardDialog.newInstance(request.getRid(), request.getToUid(), UserManager.getInstance().getUser().getNickName(), userName, guardTypes, request.getGuardType())
                .showDialog(getActivity().getSupportFragmentManager());
        // Closes this dialog at once so only the new dialog stays on screen.
        dismissNow();
    }

    /**
     * Only the target user id is sent; the answer comes back through showGuardInfo.
     */
    private void requestGuardInfo() {
        OpenGuardRequest guardRequest = new OpenGuardRequest();
        guardRequest.setToUid(request.getToUid());
        presenter.loadGuardInfo(guardRequest);
    }

    private void bindClickListeners() {
        ryBronze.setOnClickListener(this);
        rySilver.setOnClickListener(this);
        ryGold.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void selectGuardType(int type) {
        request.setGuardType(type);
    }

    public static GuardSortMic newInstance(long rid, long uid, String userName) {
        Bundle bundle = new Bundle();
        bundle.putLong("rid", rid);
        bundle.putLong("uid", uid);
        bundle.putString("name", userName);
        GuardSortMic guardSortMic = new GuardSortMic();
        guardSortMic.setArguments(bundle);
        return guardSortMic;
    }

    /**
     * Wraps the formatted expiry in parentheses. Any text shown here makes the tier count as held
     * in onClick.
     */
    private String formatExpireTime(long time) {
        return "(" + DateUtils.formatDate(time) + ")";
    }

    @Override
    public void onGuardMicRequested() {
        // The mic request has been accepted. The toast tells the user to wait for the host's
        // approval, and then the dialog closes.
        ToastUtils.showShort("已申请，待主持同意后上麦");
        dismissNow();
    }

    @Override
    protected LifecycleListener getPresenter() {
        return presenter;
    }

    @Override
    public Activity getActivity2() {
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ryBronze: {
                selectGuardType(1);
                // An empty expiry label means no unexpired bronze guard, so the user is sent to
                // open one. For example, before showGuardInfo fills the label, every tap opens the
                // guard dialog.
                if (TextUtils.isEmpty(tvBronzeTime.getText())) {
                    openUserGuardDialog();
                } else {
                    presenter.requestGuardMic(request);
                }
                break;
            }
            case R.id.rySilver: {
                selectGuardType(2);
                if (TextUtils.isEmpty(tvSilverTime.getText())) {
                    openUserGuardDialog();
                } else {
                    presenter.requestGuardMic(request);
                }
                break;
            }
            case R.id.ryGold:
                selectGuardType(3);
                if (TextUtils.isEmpty(tvGoldTime.getText())) {
                    openUserGuardDialog();
                } else {
                    presenter.requestGuardMic(request);
                }
                break;
            case R.id.tvCancel:
                dismissNow();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            request.setRid(getArguments().getLong("rid"));
            request.setToUid(getArguments().getLong("uid"));
            userName = getArguments().getString("name");
        }
        setCancelOnTouchOutside(true);
        // The presenter must exist before requestGuardInfo uses it. getPresenter hands this same
        // instance out.
        presenter = new GuardPresenter(this);

        requestGuardInfo();
        bindClickListeners();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guard_sort_mic;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.bottomIn;
    }

    @Override
    public void showGuardInfo(GuardInfoResponse guardInfoResponse) {
        // A null or empty list leaves all expiry labels blank, so every tier opens the guard
        // dialog.
        if (guardInfoResponse.getList() != null && guardInfoResponse.getList().size() > 0){
            if (!isShowRequested()) {
                return;
            }

            for (GuardInfoResponse.ListBean bean : guardInfoResponse.getList()) {
                //给定时间已过期
                if (bean.getExpireTmp() * 1000L < System.currentTimeMillis()) {
                    continue;
                }
                guardTypes.add(bean.getGuardType());
                switch (bean.getGuardType()) {
                    case 1:
                        // The text is set through post, so the label is filled only when the
                        // view's queued runnable runs. A tap made before that still sees an empty
                        // label.
                        tvBronzeTime.post(() -> tvBronzeTime.setText(formatExpireTime(bean.getExpireTmp())));
                        break;
                    case 2:
                        tvSilverTime.post(() -> tvSilverTime.setText(formatExpireTime(bean.getExpireTmp())));
                        break;
                    case 3:
                        tvGoldTime.post(() -> tvGoldTime.setText(formatExpireTime(bean.getExpireTmp())));
                        break;
                }
            }
        }
    }
}
