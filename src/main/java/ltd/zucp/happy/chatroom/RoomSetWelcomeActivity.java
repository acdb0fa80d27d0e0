/*
 * Lets the user edit a room's welcome text and send it to the server. The current text arrives in
 * the "data" extra and the room id in "id". The commit button trims the input, rejects empty text,
 * and sends a room-set request carrying only the welcome text and id. On a successful reply it
 * returns the text to the caller as RESULT_OK with a "data" extra and finishes; server rejections
 * show the reply message, and transport errors are only logged while the screen stays open.
 */
package ltd.zucp.happy.chatroom;

import android.content.Intent;
import android.text.InputFilter;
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
import ltd.zucp.happy.view.WidthLimitFilter;

public class RoomSetWelcomeActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText edName;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private long roomId;

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra("data");
        edName.setText(name);

        if (!TextUtils.isEmpty(name)) {
            // Focus and caret placement are deferred with post so they run after the current setup
            // finishes; with a prefilled text of length 5 the caret lands at index 5, the end.
            edName.post(new Runnable() {
                @Override
                public void run() {
                    edName.requestFocus();
                    int length = edName.getText().length();
                    edName.setSelection(length);
                }
            });
        }
    }

    @Override
    protected void setListeners() {
        // roomId defaults to 0 when the "id" extra is absent; the click handler sends whatever
        // value it holds at click time.
        roomId = getIntent().getLongExtra("id", 0);
    }

    @Override
    protected void initView() {
        // setFilters replaces the whole filter array, so any filters from the layout are dropped;
        // 100 is passed to WidthLimitFilter as its limit.
        edName.setFilters(new InputFilter[]{new WidthLimitFilter(100)});
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edName.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input counts as empty, and the
                // trimmed value is both sent and returned.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入欢迎语!");
                } else {
                    RoomSetRequest request = new RoomSetRequest();
                    request.setWelcome(text);
                    request.setIncrId(roomId);
                    ApiClient.getApi().roomSet(request).enqueue(new HttpCallback<HttpResponse<RoomSetResponse>>() {
                        @Override
                        public void onSuccess(HttpResponse<RoomSetResponse> data) {
                            // The reply can arrive after the user has left; isFinishing stops the
                            // toast and setResult on a closing activity.
                            if (isFinishing()) {
                                return;
                            }
                            if (data.isSuccess()) {
                                ToastUtils.showShort("设置成功!");
                                Intent intent = new Intent();
                                intent.putExtra("data", text);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.showShort(data.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            HappyLog.logInfoTag("roomSet", "roomSet failed:" + e.getMessage());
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_set_welcome;
    }
}
