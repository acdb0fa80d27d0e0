/*
 * Edits the user's signature. The text from the "originIntro" extra prefills the field, input
 * passes through a WidthLimitFilter, and a clear icon is shown only while text is present. On the
 * title's right text, the trimmed input is compared with the original: an unchanged value closes
 * the screen and an empty one shows a toast. Any other value is sent to the server, written to the
 * cached user and returned with result code 997.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.SelfInfoChangeRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.WidthLimitFilter;

/**
 * 修改个性签名
 */
public class EdIntroductionActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView title_view;
    @BindView(R.id.clear_ed_text)
    ImageView clear_ed_text;
    @BindView(R.id.ed_introduction)
    EditText ed_introduction;

    private String originIntro = "";

    private void saveIntroduction() {
        // ed_introduction is null once bindings are cleared; in that case the screen simply
        // closes.
        if (ed_introduction != null) {
            // Because of trim, an original "hi" and an input of " hi " count as unchanged, so the
            // screen closes.
            String introduction = ed_introduction.getText().toString().trim();
            if (! originIntro.equals(introduction)){
                submitIntroduction(introduction);
                return;
            }
        }
        finish();
    }

    @OnClick({R.id.clear_ed_text})
    public void onViewClick(View view){
        ed_introduction.setText("");
    }

    private void submitIntroduction(String introduction) {
        // Empty text after trimming shows a toast and keeps the screen open without a request.
        if (TextUtils.isEmpty(introduction)){
            ToastUtils.showShort("签名不能为空!");
            return;
        }
        TipsDialog dialog = new TipsDialog();
        dialog.setMessage("修改中");
        dialog.setIconState(1);
        dialog.showDialog(getSupportFragmentManager());

        final SelfInfoChangeRequest request = new SelfInfoChangeRequest();
        request.setAutograph(introduction);
        ApiClient.getApi().changeSelfInfo(request).enqueue(new HttpCallback2<Empty>() {
            @Override
            public void onData(Empty data) {
                // The cached user is updated before the isFinishing check, so it follows the
                // server even if the screen is closing.
                UserManager.getInstance().getUser().setAutograph(request.getAutograph());
                if (isFinishing()){
                    return;
                }
                HappyLog.logError("EdIntroductionActivity finish" + request.getAutograph());
                Intent intent = new Intent();
                intent.putExtra("resultIntro", request.getAutograph());
                // The caller must match result code 997 and read the "resultIntro" extra.
                setResult(997, intent);
                finish();
            }

            @Override
            protected void onFinish() {
                // This callback only dismisses the progress dialog, so no failure toast is shown
                // here.
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_introduction;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        originIntro = getIntent().getStringExtra("originIntro");

        // The limit passed is 30*2 = 60; setFilters replaces any input filters set in the layout.
        WidthLimitFilter filter = new WidthLimitFilter(30*2);
        ed_introduction.setFilters(new InputFilter[]{filter});
        ed_introduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing through the icon sets "", which runs this watcher and hides the icon
                // again.
                if (TextUtils.isEmpty(s)){
                    clear_ed_text.setVisibility(View.GONE);
                }else {
                    clear_ed_text.setVisibility(View.VISIBLE);
                }
            }
        });
        // The watcher is already attached, so setText also runs it; setSelection puts the cursor
        // after the last character.
        if (!TextUtils.isEmpty(originIntro)){
            ed_introduction.setText(originIntro);
            ed_introduction.setSelection(originIntro.length());
            clear_ed_text.setVisibility(View.VISIBLE);
        }
        ed_introduction.requestFocus();
        showSoftInput(ed_introduction);

        title_view.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveIntroduction();
            }
        });

    }
}
