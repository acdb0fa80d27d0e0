/*
 * Lets the user edit their nickname. The screen pre-fills the field from the "originName" extra
 * and shows the clear button only while the field has text. The title's right action trims the
 * input and rejects it if empty. An unchanged name just closes the screen; any other name is
 * posted as a message to NameHandler. The handler shows a progress dialog and sends a change
 * request. On success it updates the cached user and returns the name with result code 999; on a
 * server message it shows that message in the inline tip view.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.SelfInfoChangeRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.WidthLimitFilter;

public class EdNameActivity extends BaseActivity {

    // Submits the new nickname and reports the result back to the activity
    private static class NameHandler extends Handler {
        /**
         * Held weakly so a pending message or network call does not keep a closed activity alive;
         * every use checks get() for null before touching the screen.
         */
        private WeakReference<EdNameActivity> activityRef;

        public NameHandler(EdNameActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only code 1 is acted on, which is the code the save click sends; any other code
            // falls through and does nothing.
            if (msg.what == 1) {
                if (activityRef == null || activityRef.get() == null) {
                    return;
                }
                String nick_name = (String) msg.obj;
                // The dialog is a local that the callback captures, so onFinish can dismiss it
                // whichever way the request ends.
                TipsDialog dialog = new TipsDialog();
                dialog.setMessage("修改中");
                dialog.setIconState(1);
                dialog.showDialog(activityRef.get().getSupportFragmentManager());
                SelfInfoChangeRequest request = new SelfInfoChangeRequest();
                request.setNickName(nick_name);
                ApiClient.getApi().changeSelfInfo(request).enqueue(new HttpCallback2<Empty>() {
                    @Override
                    public void onData(Empty data) {
                        // The cached user is updated before the activity check, so the stored
                        // nickname changes even if the screen has already gone away.
                        UserManager.getInstance().getUser().setNickName(request.getNickName());
                        if(activityRef!=null&&activityRef.get()!=null) {
                            activityRef.get().tips_name.setVisibility(View.GONE);
                            activityRef.get().finishWithResult(request.getNickName());
                        }
                    }

                    @Override
                    public boolean shouldShowMessage(HttpResponse<Empty> response) {
                        // The server's text goes to the inline tip rather than to a toast;
                        // showTips swaps in a default text when that message is empty.
                        if(activityRef!=null&&activityRef.get()!=null&&response!=null){
                            activityRef.get().showTips(response.getMsg());
                        }
                        return true;
                    }

                    @Override
                    protected void onFinish() {
                        // isAdded skips a dialog that is not attached, and the state-loss variant
                        // avoids an exception if the activity has already saved its state.
                        if (dialog.isAdded()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
            }
        }
    }

    @BindView(R.id.name_ed)
    EditText name_ed;
    @BindView(R.id.title_view)
    TitleView title_view;
    @BindView(R.id.clear_ed_text)
    ImageView clear_ed_text;
    @BindView(R.id.tips_name)
    TextView tips_name;
    /**
     * Overwritten in initView by the intent extra, which can be null; the isEmpty and equals
     * checks below both tolerate null.
     */
    private String originName = "";
    private NameHandler nameHandler;

    /**
     * The caller receives result code 999 and reads the new name from the "resultName" extra.
     */
    private void finishWithResult(String name) {
        HappyLog.logError("EdNameActivity finish" + name);
        Intent intent = new Intent();
        intent.putExtra("resultName", name);
        setResult(999, intent);
        finish();
    }

    /**
     * Null and empty messages both fall back to a fixed default text, and the tip is always shown
     * in the error colour.
     */
    private void showTips(String msg) {
        tips_name.setVisibility(View.VISIBLE);
        tips_name.setTextColor(getResources().getColor(R.color.name_tips_error));
        if(TextUtils.isEmpty(msg)){
            msg = "当前昵称不可用";
        }
        tips_name.setText(msg);
    }

    @Override
    protected void initView() {
        originName = getIntent().getStringExtra("originName");
        nameHandler = new NameHandler(this);
        WidthLimitFilter widthFilter = new WidthLimitFilter(16);
        name_ed.setFilters(new InputFilter[]{widthFilter});
        name_ed.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText below and the clear click, so the
                // button's visibility always follows the field's content.
                if (TextUtils.isEmpty(s)) {
                    clear_ed_text.setVisibility(View.GONE);
                } else {
                    clear_ed_text.setVisibility(View.VISIBLE);
                }
            }
        });
        // The cursor is moved to the end so typing appends to the old name.
        if (!TextUtils.isEmpty(originName)) {
            name_ed.setText(originName);
            int pos = name_ed.getText().length();
            name_ed.setSelection(pos);
            clear_ed_text.setVisibility(View.VISIBLE);
        }
        name_ed.requestFocus();
        showSoftInput(name_ed);
        title_view.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty. For example, "  Bob " with
                // original "Bob" matches and closes without a request.
                String nick_name = name_ed.getText().toString().trim();
                if (nick_name.isEmpty()) {
                    ToastUtils.showShort("昵称不可为空");
                } else {
                    // nick_name is never null here, so a null originName simply compares unequal
                    // and the request is sent.
                    if(!nick_name.equals(originName)){
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = nick_name;
                        nameHandler.sendMessage(msg);
                    }else{
                        finish();
                    }
                }
            }
        });
    }

    @OnClick(R.id.clear_ed_text)
    public void onViewClick(View v) {
        // Clearing fires afterTextChanged, which hides the clear button again.
        name_ed.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ed_name;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
