/*
 * Lets the user lock a room with a four-character password. setListeners reads the room id from
 * the "id" intent extra, 0 if absent, and initView wires the commit button, which checks the input
 * and sends a RoomSetRequest carrying the password and room id. On success the activity shows a
 * confirmation and finishes; a server refusal shows its message and stays open.
 */
package ltd.zucp.happy.chatroom;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.RoomSetRequest;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomSetResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;

public class RoomLockActivity extends BaseActivity {

    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private long roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_lock;
    }

    @Override
    protected void setListeners() {
        roomId = getIntent().getLongExtra("id", 0);
    }

    @Override
    protected void initView() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = edPassword.getText().toString().trim();

                // Length is the only check here: " 12345 " trims to five characters and is
                // rejected, while " 1234" trims to "1234" and is sent.
                if (TextUtils.isEmpty(password) || password.length() != 4) {
                    ToastUtils.showShort("请输入4位数密码!");
                }else {
                    RoomSetRequest request = new RoomSetRequest();
                    request.setPassword(password);
                    request.setIncrId(roomId);
                    ApiClient.getApi().roomSet(request).enqueue(new HttpCallback<HttpResponse<RoomSetResponse>>() {
                        @Override
                        public void onSuccess(HttpResponse<RoomSetResponse> response) {
                            // The response can arrive after the activity started finishing;
                            // returning early skips the toast and a second finish.
                            if (isFinishing()) {
                                return;
                            }
                            if (response.isSuccess()) {
                                ToastUtils.showShort("房间已上锁");
                                finish();
                            }else {
                                ToastUtils.showShort(response.getMsg());
                            }

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A network failure is only logged: no toast appears and the screen
                            // stays open with the input intact.
                            HappyLog.logInfoTag("roomSet", "roomSet failed:" + throwable.getMessage());
                        }
                    });
                }
            }
        });
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
