/*
 * Shows an about screen: initView fills in the version label and sets up long-press copy actions,
 * and onViewClicked handles taps on the privacy, user-protocol and customer-service rows.
 * AbortActivity_ViewBinding fills the view fields before initView reads them. That binding also
 * sends taps on those three rows to onViewClicked. The customer-service row opens AbortWebActivity
 * and passes the chat URL under the "webViewUrl" extra, which is the key that activity reads.
 */
package ltd.zucp.happy.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;

import java.text.MessageFormat;

import ltd.zucp.happy.BuildFlags;
import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.AppInfoUtils;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.UrlConstants;
import ltd.zucp.happy.view.TitleView;

/**
 * 说明：关于
 *
 */
public class AbortActivity extends BaseActivity {
    @BindView(R.id.versionTv)
    TextView versionTv;
    @BindView(R.id.abort_title_view)
    TitleView abort_title_view;
    @BindView(R.id.qunhao)
    TextView qunhao;
    @BindView(R.id.youxiang)
    RelativeLayout youxiang;
    @BindView(R.id.gongzhonghao)
    RelativeLayout gongzhonghao;
    @BindView(R.id.kf_rl)
    RelativeLayout kf_rl;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.primary).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abort;
    }

    @Override
    protected void initView() {
        fitsBar(abort_title_view);

        String versionName = AppInfoUtils.getVersionName(AppInitializer.getAppContext());
        String versionCode = AppInfoUtils.getVersionCode(AppInitializer.getAppContext());
        // MessageFormat puts the version name in {0} and the version code in {1}, so name "1.2.0"
        // and code "15" are shown as "V1.2.0_15".
        String versionCodeVal = MessageFormat.format("V{0}_{1}", versionName, versionCode);

        versionTv.setText(versionCodeVal);
        // Tapping the version label only writes a log line; nothing visible changes.
        versionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = AppInfoUtils.getVersionCode(AppInitializer.getAppContext());
                Log.e("message", "code:" + code + ",IS_PRODUCT:" + BuildFlags.RELEASE_MODE + ",BUILD_TYPE:release");
            }
        });

        // A long press copies the support email to the clipboard. Returning true marks the long
        // press as consumed, so no ordinary click fires after it.
        youxiang.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String email = "support@mail.example";
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // getSystemService can return null. In that case there is no toast and no copy,
                // but the long press is still consumed.
                if (clipboardManager != null) {
                    ToastUtils.showShort("复制邮箱成功");
                    ClipData clipData = ClipData.newPlainText("Label", email);
                    clipboardManager.setPrimaryClip(clipData);
                }
                return true;
            }
        });

        // Uses the same copy pattern as the email row, and the toast text includes the copied
        // account name.
        gongzhonghao.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String apex = "示例公众号";
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    ToastUtils.showShort("复制公众号:" + apex + " 成功");
                    ClipData clipData = ClipData.newPlainText("Label", apex);
                    clipboardManager.setPrimaryClip(clipData);
                }
                return true;
            }
        });
    }

    /**
     * AbortActivity_ViewBinding attaches this handler to all three rows. The switch picks the
     * action by view id, and any other id does nothing.
     */
    @OnClick({R.id.kf_rl, R.id.privacy, R.id.user_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy:
                // The privacy page URL comes from a shared constant, while the user-protocol page
                // below uses a fixed URL.
                IntentNavigator.openWebUrl(this, UrlConstants.AgreementUrlHolder.agreementUrl);
                break;
            case R.id.user_protocol:
                IntentNavigator.openWebUrl(this, "http://web.example/web/user_protocol.html");
                break;
            case R.id.kf_rl:
                // getUser() is called on each line with no null check, so this branch relies on
                // UserManager already holding a user.
                long displayId = UserManager.getInstance().getUser().getDisplayId();
                String nickname = UserManager.getInstance().getUser().getNickName();
                HappyLog.logErrorTag("czs", "krfu" + UserManager.getInstance().getUser().getKefuUrl());
                // The appended parameters start with "&", so the stored kefu URL is expected to
                // already contain a query string. The nickname is used twice: in urlTitle with
                // "Android" appended, and inside otherParams. For example, displayId 1001 and
                // nickname "Tom" give "…&clientId=1001&fromUrl=&urlTitle=\"TomAndroid\"…".
                String kefuUrl = UserManager.getInstance().getUser().getKefuUrl() + "&clientId=" + displayId + "&fromUrl=&urlTitle=\"" + nickname + "Android\"&language=ZHCN&otherParams={\"nickName\" :\"" + nickname + "\"}";
                Intent intent = new Intent(AbortActivity.this, AbortWebActivity.class);
                // This key must match the getStringExtra call in AbortWebActivity.initView.
                intent.putExtra("webViewUrl", kefuUrl);
                startActivity(intent);
                break;
        }
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
