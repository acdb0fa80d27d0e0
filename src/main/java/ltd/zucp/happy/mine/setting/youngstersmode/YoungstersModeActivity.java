/*
 * Runs the youngsters-mode flow as a series of fragments in R.id.content, with the YOUNGSTER_MODE
 * preference as its state. With the mode off, the flow goes from screen 1 to code entry (4), then
 * to confirmation (3, style 1), which turns the mode on and shows screen 2. With the mode on,
 * screen 2 leads to a check (3, style 2) that clears the mode and closes the activity. Fragments
 * call the public methods here, and each one writes preferences before switchFragment so the title
 * bar matches the new state.
 */
package ltd.zucp.happy.mine.setting.youngstersmode;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.view.TitleView;

public class YoungstersModeActivity extends BaseActivity {

    @BindView(ltd.zucp.happy.R.id.title_view)
    TitleView titleView;
    /**
     * The fragment last created by createFragment; switchFragment removes it before adding the
     * next one.
     */
    private Fragment currentFragment;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youngsters_mode;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        fitsBar(titleView);
        initFragment();

    }

    private void initFragment() {
        // The stored flag picks the start screen, so reopening the activity while the mode is on
        // lands on screen 2.
        boolean youngsterMode = PreferenceStore.getInstance().getBooleanOrDefault("YOUNGSTER_MODE", false);
        if (youngsterMode) {
            //青少年模式已开启
            switchFragment(2, 0);
        } else {
            switchFragment(1, 0);
        }

    }

    public void showOpenFragment() {
        switchFragment(3, 2);
    }

    public void showCloseFragment() {
        switchFragment(4, 0);

    }

    /**
     * While the mode is on, the back icon is hidden and its listener removed, so the title bar
     * offers no way out. Otherwise the icon finishes the activity.
     */
    public void updateTitleBar() {
        if (PreferenceStore.getInstance().getBooleanOrDefault("YOUNGSTER_MODE", false)){
            titleView.getIbtLeft().setVisibility(View.INVISIBLE);
            titleView.setLeftIconOnClickListener(null);
        }else {
            titleView.getIbtLeft().setVisibility(View.VISIBLE);
            titleView.setLeftIconOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void onPasswordSet() {
        // Records that a code exists, then shows the confirm step in style 1.
        PreferenceStore.getInstance().putBoolean("HAS_SET_PASSWORD", true);
        switchFragment(3, 1);
    }

    public void onCloseVerified() {
        // The flag is cleared before the switch so updateTitleBar restores the back icon. The
        // switch still runs because finish() comes after it, while isFinishing() is still false.
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", false);
        switchFragment(1, 0);
        finish();
    }

    public void onOpenVerified() {
        // Set before switching so updateTitleBar hides the back icon for the new state.
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", true);
        switchFragment(2, 0);
    }


    public void switchFragment(int index, int style) {
        // Skips all work once the activity is finishing, so no transaction is started on a closing
        // activity.
        if (isFinishing()) {
            return;
        }

        updateTitleBar();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            if (currentFragment.isAdded()) {
                transaction.remove(currentFragment);
            }
        }
        // An index outside 1–4 leaves currentFragment as it was.
        createFragment(index, style);
        transaction.replace(R.id.content, currentFragment);
        // commitAllowingStateLoss lets the switch go through even after state has been saved,
        // though such a change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    private void createFragment(int index, int style) {
        // Maps each index to a screen: 1 and 2 are the mode-off and mode-on screens, 3 is the code
        // check using style, and 4 is code entry. Style is ignored except for index 3.
        switch (index) {
            case 1:
                currentFragment = CloseYoungstersModeFragment.newInstance();
                break;
            case 2:
                currentFragment = OpenYoungstersModeFragment.newInstance();
                break;

            case 3:
                currentFragment = CheckPasswordFragment.newInstance(style);
                break;
            case 4:
                currentFragment = SetPasswordFragment.newInstance();
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the mode is on, every key, including back, is consumed here, so the activity
        // cannot be left by key press. With the mode off, keys get the default handling.
        boolean youngsterMode = PreferenceStore.getInstance().getBooleanOrDefault("YOUNGSTER_MODE", false);
        if (youngsterMode){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
