/*
 * Runs the identity-certification screen. On start it shows a loading dialog and asks the
 * presenter for the user's stored certification. It then either shows the certified state with the
 * saved name and ID or unlocks the fields for entry. Submitting needs camera permission, a
 * non-empty name and an 18-character ID. The presenter then fetches a biz token that drives
 * MegLive pre-detection and detection, and the detection result goes back through the presenter
 * for verification. Each outcome is reported through one shared TipsDialog, and the inputs stay
 * locked while a request runs and are unlocked on each failure path.
 */
package ltd.zucp.happy.mine.setting.certification;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;

import ltd.zucp.happy.R;

import java.util.List;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.chatroom.dialog.UserCertificationDialog;
import ltd.zucp.happy.data.response.CertificationResponse;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.PermissionHelper;

/**
 * Acts both as the presenter's view and as the SDK's DetectCallback, so startDetect(this) routes
 * the detection result into onDetectFinish.
 */
public class UserCertificationActivity extends BaseActivity implements CertificationView, DetectCallback {


    @BindView(R.id.certification_tag_icon)
    ImageView certificationTagIcon;
    @BindView(R.id.certification_tag_title)
    TextView certificationTagTitle;
    @BindView(R.id.certification_tag_title_tips)
    TextView certificationTagTitleTips;
    @BindView(R.id.name_ed)
    EditText nameEd;
    @BindView(R.id.id_no_ed)
    EditText idNoEd;
    @BindView(R.id.btn_certification)
    Button btnCertification;


    /**
     * Set by the name watcher. It is true whenever the name field holds any text, including spaces
     * alone.
     */
    private boolean nameFilled;
    /**
     * Set by the ID watcher. It is true only when the trimmed text is exactly 18 characters, so 17
     * or 19 characters leave the button disabled.
     */
    private boolean idNoValid;
    /**
     * Created lazily by getTipsDialog and reused for every status message on this screen.
     */
    private TipsDialog tipsDialog;
    private UserCertificationPresenter presenter;
    /**
     * Trimmed ID captured when submission starts. verifyCert later sends this value, not whatever
     * the field holds after detection.
     */
    private String idNumber;

    @Override
    protected int getLayoutId() {
        // layout resource of this screen
        return R.layout.activity_user_certification;
    }


    @Override
    protected void initView() {
        presenter = new UserCertificationPresenter(this);
        TipsDialog tipsDialog = getTipsDialog();
        tipsDialog.setMessage("获取认证信息中...");
        tipsDialog.setIconState(1);
        tipsDialog.showDialog(getSupportFragmentManager());
        // The result arrives in onCertInfoLoaded or onCertInfoLoadFailed, and each of them
        // dismisses or replaces this loading dialog.
        presenter.loadCertInfo();

        nameEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameFilled = !TextUtils.isEmpty(s);
                updateSubmitState();
            }
        });
        idNoEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                idNoValid = s.toString().trim().length() == 18;
                updateSubmitState();
            }
        });
        // Locks both fields and the button until the stored certification has loaded; the load
        // callbacks decide what to unlock.
        setInputsEnabled(false, true);
    }

    /**
     * The button is enabled only when both watcher flags hold. setInputsEnabled can still override
     * this directly.
     */
    private void updateSubmitState() {
        btnCertification.setEnabled(nameFilled && idNoValid);
    }

    /**
     * Lazily creates the one dialog shared by all status messages. Tapping outside the dialog
     * cancels it.
     */
    public TipsDialog getTipsDialog() {
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog();
            tipsDialog.setCancelOnTouchOutside(true);
        }
        return tipsDialog;
    }

    /**
     * Second step of submission: the server has accepted the name and ID, and the returned token
     * now starts MegLive pre-detection.
     */
    @Override
    public void onBizTokenReceived(String bizToken) {
        TipsDialog tipsDialog = getTipsDialog();
        tipsDialog.setMessage("身份信息验证成功");
        tipsDialog.setIconState(0);
        tipsDialog.showDelayed(getSupportFragmentManager());
        MegLiveManager.getInstance().preDetect(this, bizToken, "zh", "https://api.megvii.com", new PreCallback() {
            @Override
            public void onPreStart() {
                TipsDialog tipsDialog = getTipsDialog();
                tipsDialog.setMessage("人脸验证中");
                tipsDialog.setIconState(1);
                // The progress message is shown with a 5000 ms delay.
                tipsDialog.showWithDelay(5000L, getSupportFragmentManager());
            }

            @Override
            public void onPreFinish(String bizToken, int errorCode, String errorMessage) {
                // Only error code 1000 goes on to detection, with this activity as the
                // DetectCallback. Any other code unlocks the inputs so the user can retry.
                if (errorCode == 1000) {
                    MegLiveManager.getInstance().setVerticalDetectionType(0);
                    MegLiveManager.getInstance().startDetect(UserCertificationActivity.this);

                } else {
                    setInputsEnabled(true, true);
                    TipsDialog tipsDialog = getTipsDialog();
                    tipsDialog.setMessage("人脸验证失败");
                    tipsDialog.setIconState(3);
                    tipsDialog.showDelayed(getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * Final step after the server accepts the detection result. It shows the certified badge, sets
     * the cached user's certification flag to 1 and locks the inputs.
     */
    @Override
    public void onVerifySuccess() {
        TipsDialog tipsDialog = getTipsDialog();
        tipsDialog.setMessage("人脸验证成功");
        tipsDialog.setIconState(0);
        tipsDialog.showDelayed(getSupportFragmentManager());

        // This null check skips the badge and user-flag update once the bound views have been
        // cleared.
        if (certificationTagIcon != null) {
            // certified badge
            certificationTagIcon.setImageResource(R.drawable.certification_tag_icon_0991);
            certificationTagTitle.setText("身份认证通过");
            certificationTagTitleTips.setText("您的信息审核已通过");
            btnCertification.setText("已认证");
            UserManager.getInstance().getUser().setIsCertification((byte) 1);
        }
        setInputsEnabled(false, true);
    }

    @Override
    public void onCertInfoLoadFailed() {
        setInputsEnabled(true, true);
        TipsDialog tipsDialog = getTipsDialog();
        tipsDialog.setMessage("获取认证信息失败");
        tipsDialog.setIconState(3);
        tipsDialog.showDelayed(getSupportFragmentManager());
    }

    @Override
    public void showError(String message) {
        setInputsEnabled(true, true);
        TipsDialog tipsDialog = getTipsDialog();
        tipsDialog.setMessage(message);
        tipsDialog.setIconState(3);
        tipsDialog.showDelayed(getSupportFragmentManager());
    }

    @Override
    public void onFaceVerifyFailed() {
        TipsDialog tipsDialog = getTipsDialog();
        tipsDialog.setMessage("人脸验证失败");
        tipsDialog.setIconState(3);
        tipsDialog.showDelayed(getSupportFragmentManager());
        setInputsEnabled(true, true);
    }

    /**
     * An empty name or ID means the user is not yet certified. The fields are unlocked but the
     * button is left alone, so the watchers decide when to enable it, and the explanatory dialog
     * opens.
     */
    @Override
    public void onCertInfoLoaded(CertificationResponse response) {
        CertificationResponse.CertBean cert = response.getCert();
        if (TextUtils.isEmpty(cert.getId_card_name()) || TextUtils.isEmpty(cert.getId_card_num())) {
            setInputsEnabled(true, false);
            showCertificationDialog(true);
        } else {
            // certified badge
            certificationTagIcon.setImageResource(R.drawable.certification_tag_icon_0991);
            certificationTagTitle.setText("身份认证通过");
            certificationTagTitleTips.setText("您的信息审核已通过");
            btnCertification.setText("已认证");
            // Setting the saved text fires the watchers, which can enable the button; for example,
            // a name plus an 18-character ID does. The setInputsEnabled call after this must stay
            // after it, so the certified screen ends with everything locked.
            nameEd.setText(cert.getId_card_name());
            idNoEd.setText(cert.getId_card_num());
            setInputsEnabled(false, true);
            showCertificationDialog(false);
        }
        // Closes the loading dialog from initView in both branches.
        getTipsDialog().dismissNow();
    }

    /**
     * With enableButton false, the button's state is left to updateSubmitState. With true, the
     * button is forced to match the fields.
     */
    private void setInputsEnabled(boolean enabled, boolean enableButton) {
        idNoEd.setEnabled(enabled);
        nameEd.setEnabled(enabled);
        if (enableButton) {
            btnCertification.setEnabled(enabled);
        }
    }

    /**
     * Only true opens UserCertificationDialog; false does nothing.
     */
    private void showCertificationDialog(boolean show) {
        if (show) {
            UserCertificationDialog.newInstance().showDialog(getSupportFragmentManager());
        }
    }

    /**
     * Entry point of submission. It asks for the camera permission group, with a rationale naming
     * the app, before any network call is made.
     */
    @OnClick(R.id.btn_certification)
    public void onViewClicked() {
        String appName = getString(R.string.app_name);
        PermissionHelper.INSTANCE.requestPermissions(getSupportFragmentManager(),
                PermissionHelper.INSTANCE.getPermissionTip(Manifest.permission_group.CAMERA, appName),
                "为了您能正常使用身份认证相关功能，" + appName + "需要向您申请摄像头权限",
                new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The inputs stay locked and the progress dialog stays up until
                        // onBizTokenReceived or showError answers.
                        if (presenter != null) {
                            setInputsEnabled(false, true);
                            TipsDialog tipsDialog = getTipsDialog();
                            tipsDialog.setMessage("认证中...");
                            tipsDialog.setIconState(1);
                            tipsDialog.showDialog(getSupportFragmentManager());
                            // Kept in a field because the verify call happens after detection,
                            // several callbacks later.
                            idNumber = idNoEd.getText().toString().trim();
                            presenter.requestBizToken(nameEd.getText().toString().trim(), idNumber);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The toast appears only if at least one permission was denied, either
                        // once or forever.
                        if (!permissionsDeniedForever.isEmpty() || !permissionsDenied.isEmpty()) {
                            ToastUtils.showShort("请开启摄像头权限");
                        }
                    }
                }, Manifest.permission_group.CAMERA);
    }

    /**
     * Detection result from MegLive. It is re-posted through getHandler() so the dialog and view
     * updates run on that handler's thread rather than inside the SDK callback.
     */
    @Override
    public void onDetectFinish(final String bizToken, final int errorCode, String errorMessage, final String data) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (errorCode == 1000) {
                    // The SDK's data string is passed on as the deskew value of the verify
                    // request.
                    submitVerification(bizToken, data);
                } else {
                    setInputsEnabled(true, true);
                    final TipsDialog tipsDialog = getTipsDialog();
                    tipsDialog.setMessage("人脸验证失败");
                    tipsDialog.setIconState(3);
                    tipsDialog.showDelayed(getSupportFragmentManager());
                }
            }
        });
    }

    /**
     * Sends the detection data, the token and the stored ID to the presenter. Without a presenter
     * it falls back to the same failure message as a failed detection.
     */
    private void submitVerification(String bizToken, String deskew) {
        if (presenter != null) {
            presenter.verifyCert(idNumber, deskew, bizToken);
        } else {
            setInputsEnabled(true, true);
            TipsDialog tipsDialog = getTipsDialog();
            tipsDialog.setMessage("人脸验证失败");
            tipsDialog.setIconState(3);
            tipsDialog.showDelayed(getSupportFragmentManager());
        }
    }

    /**
     * Hands the presenter to the base activity as its lifecycle listener.
     */
    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }
}
