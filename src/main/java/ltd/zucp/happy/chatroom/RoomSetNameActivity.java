/*
 * Edits a room's name and hands the new one back to the caller. The intent supplies the room id
 * under "id", a label under "data" and the current name under "source"; the name field is limited
 * by WidthLimitFilter(20) and prefilled with the current name. On commit a non-empty trimmed title
 * is sent in a RoomSetRequest, and on success the activity returns RESULT_OK with the title under
 * "data" and finishes; otherwise it shows the server message and stays open.
 */
package ltd.zucp.happy.chatroom;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

public class RoomSetNameActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText edName;
    @BindView(R.id.tvTagName)
    TextView tvTagName;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private long roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_set_name;
    }

    @Override
    protected void setListeners() {
        roomId = getIntent().getLongExtra("id", 0);
    }

    @Override
    protected void initData() {
        tvTagName.setText(getIntent().getStringExtra("data"));

        String name = getIntent().getStringExtra("source");
        edName.setText(name);
        // Posting defers the focus and cursor move until after the current UI work, with the
        // prefilled text already in place; e.g. a current name "Lobby" puts the cursor at 5 so
        // typing appends.
        if (!TextUtils.isEmpty(name)){
            edName.post(new Runnable() {
                @Override
                public void run() {

                    edName.requestFocus();
                    int len = edName.getText().length();
                    edName.setSelection(len);
                }
            });
        }
    }

    @Override
    protected void initView() {
        // setFilters replaces any filters declared in the layout with this single one.
        edName.setFilters(new InputFilter[]{new WidthLimitFilter(20)});
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declared final so the callback can return this exact title to the caller.
                final String title = edName.getText().toString().trim();

                // Only emptiness is checked here: "   " trims to an empty string and is rejected,
                // while longer input is held back by the filter above.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showShort("请输入名称!");
                } else {
                    RoomSetRequest request = new RoomSetRequest();
                    request.setTitle(title);
                    request.setIncrId(roomId);
                    ApiClient.getApi().roomSet(request).enqueue(new HttpCallback<HttpResponse<RoomSetResponse>>() {
                        @Override
                        public void onSuccess(HttpResponse<RoomSetResponse> response) {
                            if (isFinishing()) {
                                return;
                            }

                            if (response.isSuccess()) {
                                ToastUtils.showShort("设置成功!");
                                Intent intent = new Intent();
                                // The caller reads the new name from the "data" extra, the same
                                // key this activity reads its label from on entry.
                                intent.putExtra("data", title);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A network failure is only logged; no result is set and the screen
                            // stays open.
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
