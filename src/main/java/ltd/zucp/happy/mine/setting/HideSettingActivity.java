/*
 * Screen for the hide-location setting: initView fetches the current value from the server into
 * the switch, the switch listener records the choice, and finish sends it back. locationKnown
 * gates the save, so nothing is written unless a value was loaded or the user toggled. A row also
 * opens PowerSettingActivity.
 */
package ltd.zucp.happy.mine.setting;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.SetHiddenLocationRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.view.TitleView;

public class HideSettingActivity extends BaseActivity {
    @BindView(R.id.switch_check)
    Switch switch_check;
    /**
     * Value sent on finish as 1 when true and 0 when false; it follows the switch through the
     * listener and onStop.
     */
    boolean locationHidden = false;
    /**
     * True once the server value has arrived or the user has toggled the switch.
     */
    boolean locationKnown = false;
    @BindView(R.id.title_view)
    TitleView title_view;
    @BindView(R.id.power_rl)
    RelativeLayout power_rl;
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public void finish() {
        super.finish();
        // With no server value and no user change there is nothing known to save, so the request
        // is skipped instead of writing the default false to the server.
        if (!locationKnown) {
            return;
        }
        ApiClient.getApi().setHiddenLocation(new SetHiddenLocationRequest(locationHidden ? 1 : 0))
                .enqueue(new HttpCallback2<Empty>() {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onData(Empty empty) {

                    }
                });
    }

    @Override
    protected void initView() {
        fitsBar(title_view);
        ApiClient.getApi().getHiddenLocation(new Empty())
                .enqueue(new HttpCallback2<SetHiddenLocationRequest>() {
                    @Override
                    public void onData(SetHiddenLocationRequest hiddenLocationRequest) {
                        // setChecked fires the change listener only if the state changes. Example:
                        // switch off and server says hidden, so the listener sets locationHidden
                        // true; if the server says not hidden, nothing fires and locationHidden
                        // keeps its default false, which still matches.
                        locationKnown = true;
                        switch_check.setChecked(hiddenLocationRequest.isHidden());
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
        switch_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                locationHidden = isChecked;
                locationKnown = true;
            }
        });
        power_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HideSettingActivity.this,PowerSettingActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hide_setting;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Re-reads the switch so locationHidden matches what is shown when finish later sends it.
        locationHidden = switch_check.isChecked();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
