/*
 * Permission settings screen where each of five rows maps to a code from 2 to 6, and
 * showPermissionDialog decides what to do by that code. Codes 3 to 5 first show a confirm prompt
 * with a title and message for that permission; any other code opens the app's system details
 * settings at once. Confirming the prompt also opens those settings, so every path ends on the
 * same system page unless the user cancels.
 */
package ltd.zucp.happy.mine.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.view.TitleView;

public class PowerSettingActivity extends BaseActivity {

    @BindView(R.id.title_view_setting)
    TitleView titleViewSetting;

    /**
     * 3 到 5 先弹出提示框，其余直接打开应用详情设置页
     * @param viewId 2: 存储权限 3: 位置权限 4: 相机权限  5:麦克风权限 6:其他权限
     */
    private void showPermissionDialog(int viewId) {
        // The range test sends 2, 6 and any code outside 3 to 5 straight to settings. For example,
        // storage (2) never sees a prompt, while camera (4) gets the camera title and message.
        if (viewId < 3 || viewId >= 6) {
            PermissionUtils.launchAppDetailsSettings();
        } else {
            // Both would stay null only if a code inside 3 to 5 matched none of the branches,
            // which the three branches rule out.
            String titleTips = null;
            String message = null;
            if (viewId == 3) {
                titleTips = "位置权限";
                message = "关闭后，将无法为你推荐位置相关的服务。";
            } else {
                if (viewId == 4) {
                    titleTips = "相机权限";
                    message = "关闭后，将无法使用嗨皮星球拍摄或录制。";
                } else {
                    if (viewId == 5) {
                        titleTips = "麦克风权限";
                        message = "关闭后，将无法使用麦克风功能。";
                    }
                }
            }

            // A new prompt is built on every tap rather than cached, so each one carries the text
            // chosen above.
            PromptDialog promptDialog = new PromptDialog();
            promptDialog.setMessageText(message);
            promptDialog.setTitleText(titleTips);
            promptDialog.setConfirmText("去设置");
            promptDialog.setCancelText("再想想");
            promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                @Override
                public boolean onCancelRequested(PromptDialog dialog, View view) {
                    // Each handler dismisses the dialog itself before delegating to the adapter's
                    // default.
                    dialog.dismiss();
                    return super.onCancelRequested(dialog, view);
                }

                @Override
                public boolean onConfirmRequested(PromptDialog dialog, View view) {
                    dialog.dismiss();
                    PermissionUtils.launchAppDetailsSettings();
                    return super.onConfirmRequested(dialog, view);
                }
            });
            promptDialog.setFullscreen(true);
            promptDialog.showDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_54BEFF)
                .init();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_power_setting;
    }

    @Override
    protected void initView() {
        fitsBar(titleViewSetting);
    }

    @OnClick({
            R.id.storage_permission_rl,
            R.id.location_permission_rl,
            R.id.camera_permission_rl,
            R.id.microphone_permission_rl,
            R.id.other_permission_rl
    })
    public void onClick(View view) {
        // The numbers passed here are the only codes in use, and they must match the ranges
        // checked in showPermissionDialog.
        switch (view.getId()) {
            case R.id.storage_permission_rl: {
                showPermissionDialog((2));
                break;
            }

            case R.id.location_permission_rl: {
                showPermissionDialog((3));
                break;
            }

            case R.id.camera_permission_rl: {
                showPermissionDialog((4));
                break;
            }

            case R.id.microphone_permission_rl: {
                showPermissionDialog((5));
                break;
            }

            case R.id.other_permission_rl: {
                showPermissionDialog((6));
                break;
            }
        }
    }
}
