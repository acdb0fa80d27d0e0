/*
 * Settings screen that routes each tapped row to another screen, a URL, logout or cache clearing.
 * initView starts two jobs: loadPowerList asks the server for two optional URLs that decide
 * whether two extra rows are shown, and a worker thread sums three cache folders and posts the
 * total to cache_size_tv. onViewClicked dispatches by view id. The clear-cache row opens the
 * lazily built prompt from getClearCacheDialog, whose confirm deletes the same kinds of cache and
 * resets the label. The two URL fields are written by the network callback and read by
 * onViewClicked.
 */
package ltd.zucp.happy.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.CCApplication;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.PowerListModel;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.mine.setting.blacklist.BlackListActivity;
import ltd.zucp.happy.utils.FileUtils;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ThreadUtils;
import ltd.zucp.happy.utils.WebUrlActionUtil;

//我的 设置页面
public class MineSettingActivity extends BaseActivity {

    @BindView(R.id.mine_account_fl)
    FrameLayout mine_account_fl;
    @BindView(R.id.cache_size_tv)
    TextView cache_size_tv;
    @BindView(R.id.ic_back_btn)
    ImageView ic_back_btn;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rl_top_bar;
    @BindView(R.id.fl_personSetting)
    FrameLayout personSettingFl;
    @BindView(R.id.fl_threeSetting)
    FrameLayout threeSettingFl;

    /**
     * Built on first use by getClearCacheDialog and reused on every later tap, so its click
     * adapter is attached only once.
     */
    private PromptDialog clearCacheDialog;
    /**
     * Targets for the two optional rows; each stays null until onData receives a non-empty value
     * for it, and onViewClicked passes it to WebUrlActionUtil.openUrl as it is.
     */
    private String personalListName = null;
    private String thirdListName = null;

    /**
     * Both optional rows depend on this request: onFinish hides them, and onData shows a row only
     * when its string is non-null and non-empty, storing that string for the click handler. A null
     * or empty string leaves that row's visibility and its field untouched in onData.
     */
    private void loadPowerList() {
        ApiClient.getApi().getPowerList(new Empty())
                .enqueue(new HttpCallback2<PowerListModel>() {
                    @Override
                    protected void onFinish() {
                        personSettingFl.setVisibility(View.GONE);
                        threeSettingFl.setVisibility(View.GONE);
                    }

                    @Override
                    public void onData(PowerListModel model) {
                        if (model.getPersonal_list() != null && !model.getPersonal_list().isEmpty()) {
                            personalListName = model.getPersonal_list();
                            personSettingFl.setVisibility(View.VISIBLE);
                        }
                        if (model.getThird_list() != null && !model.getThird_list().isEmpty()) {
                            thirdListName = model.getThird_list();
                            threeSettingFl.setVisibility(View.VISIBLE);
                        }
                    }
                });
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
        return R.layout.activity_mine_system_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds MineSettingActivity_ViewBinding by name and needs the layout's
        // views already in place, since findRequiredView throws for any required id it cannot
        // find.
        ButterKnife.bind(this);
    }

    /**
     * Lazily creates the clear-cache prompt. On confirm it shows a TipsDialog, then a worker
     * thread deletes the default cache dir, the temp dir and Glide's disk cache. Glide requires
     * clearDiskCache off the main thread and clearMemory on it, which is why the memory clear is
     * posted back through getHandler.
     */
    public PromptDialog getClearCacheDialog() {
        if (clearCacheDialog == null) {
            PromptDialog promptDialog = new PromptDialog();
            promptDialog.setCancelText("取消");
            promptDialog.setConfirmText("确定");
            promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                @Override
                public boolean onConfirmRequested(PromptDialog dialog, View view) {
                    TipsDialog tipsDialog = getTipsDialog();
                    tipsDialog.setIconState(1);
                    tipsDialog.showDialog(getSupportFragmentManager());
                    ThreadUtils.execute(() -> {
                        File file = FileUtils.getTempDir(CCApplication.getInstance());
                        FileUtils.deleteDirectory(FileUtils.getDefaultCacheDir());
                        FileUtils.deleteDirectory(file);
                        Glide.get(AppInitializer.getAppContext()).clearDiskCache();
                        getHandler().post(() -> {
                            Glide.get(AppInitializer.getAppContext()).clearMemory();
                            // The post may run after the user has left the screen; the label,
                            // toast and dismiss happen only while the activity is not finishing,
                            // but the files are already deleted either way.
                            if (!isFinishing()) {
                                // Set straight to 0B instead of measuring the folders again.
                                cache_size_tv.setText("0B");
                                ToastUtils.showShort("清理成功");
                                TipsDialog dialogMain = getTipsDialog();
                                dialogMain.dismiss();
                            }
                        });
                    });
                    // The deletion keeps running on the worker thread after this returns.
                    return super.onConfirmRequested(dialog, view);
                }
            });
            promptDialog.setMessageText("是否清理缓存");
            promptDialog.setTitleText("提示");
            clearCacheDialog = promptDialog;
        }
        return clearCacheDialog;
    }

    @Override
    protected void initView() {
        fitsBar(rl_top_bar);
        // 调接口获取是否有数据
        loadPowerList();

        // Sizes are read on a worker thread because walking folders can be slow, then the
        // formatted text is posted to the main thread for the TextView. The total adds the default
        // cache dir, the temp dir and image_manager_disk_cache under the app cache dir, which is
        // Glide's default disk cache folder name. For example, 1048576 + 524288 + 2097152 bytes
        // reach formatFileSize as one count of 3670016.
        ThreadUtils.execute(() -> {
            File defaultTempDir = FileUtils.getTempDir(CCApplication.getInstance());
            File defaultCacheDir = FileUtils.getDefaultCacheDir();
            File imageCache = new File(AppInitializer.getAppContext().getCacheDir() + "/image_manager_disk_cache");
            // 计算缓存大小
            long defaultCacheDirSize = FileUtils.getFileSize(defaultCacheDir);
            long imageCacheSize = FileUtils.getFileSize(imageCache);
            String cacheSize = FileUtils.formatFileSize(defaultCacheDirSize + FileUtils.getFileSize(defaultTempDir) + imageCacheSize);
            getHandler().post(() -> cache_size_tv.setText(cacheSize));
        });

        ic_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({
            R.id.mine_account_fl,
            R.id.fl_aboutOurs,
            R.id.fl_systemSetting,
            R.id.fl_privacySetting,
            R.id.fl_blackListSetting,
            R.id.fl_exitLogin,
            R.id.fl_clearCache,
            R.id.fl_permissionSetting,
            R.id.fl_personSetting,
            R.id.fl_threeSetting
    })
    public void onViewClicked(View view) {
        // Each id here must also be listed in the @OnClick set and wired in
        // MineSettingActivity_ViewBinding, or the tap never reaches this switch.
        switch (view.getId()) {
            case R.id.mine_account_fl:
                startActivity(new Intent(this, MineAccountSettingActivity.class));
                break;
            case R.id.fl_aboutOurs:
                IntentNavigator.openYoungstersMode(this);
                break;
            case R.id.fl_systemSetting:
                Intent intent = new Intent(this, SystemSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.fl_privacySetting:
                Intent hideSetting = new Intent(this, HideSettingActivity.class);
                startActivity(hideSetting);
                break;
            case R.id.fl_blackListSetting:
                Intent blackListSetting = new Intent(this, BlackListActivity.class);
                startActivity(blackListSetting);
                break;
            // Logs out at once, with no confirmation step.
            case R.id.fl_exitLogin:
                UserManager.getInstance().logout();
                break;
            case R.id.fl_clearCache:
                getClearCacheDialog().showDialog(getSupportFragmentManager());
                break;
            case R.id.fl_permissionSetting:
                IntentNavigator.openAgroaProfile(this);
                break;
            case R.id.fl_personSetting:
                // Uses the URL stored by loadPowerList's onData.
                WebUrlActionUtil.openUrl(personalListName);
                break;
            case R.id.fl_threeSetting:
                WebUrlActionUtil.openUrl(thirdListName);
                break;
        }
    }
}
