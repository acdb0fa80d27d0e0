/*
 * Edits either a group chat's name or its notice on one screen, chosen by the intent's
 * groupNameOrNotice extra. initView reads the group id, the current text and the mode, then sets
 * the input limit, hint, title and button label. Tapping the button validates the trimmed text,
 * shows a progress dialog and sends the matching request. When the request's onData runs, the
 * activity posts a DownloadEvent, returns the new text in its result intent and finishes.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.GroupChatSetNameRequest;
import ltd.zucp.happy.data.request.GroupChatSetNoticeRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.event.DownloadEvent;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.WidthLimitFilter;

import org.greenrobot.eventbus.EventBus;

public class EdGroupChatNameActivity extends BaseActivity {

    @BindView(R.id.changeEdName)
    EditText changeEdName;
    @BindView(R.id.applyChangeBtn)
    TextView applyChangeBtn;
    @BindView(R.id.titleViewGroup)
    TitleView titleViewGroup;
    private int editMode;//编辑模式： 1：修改群名 其他：发布公告
    private long groupId;
    private String groupName;



    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edgroupchat_name_activity;
    }

    @Override
    protected void initView() {
        groupName = getIntent().getStringExtra("groupName");
        // Without a groupId extra, the id defaults to 1.
        groupId = getIntent().getLongExtra("groupId", 1L);
        // A missing mode extra gives 0, which selects the notice branch.
        editMode = getIntent().getIntExtra("groupNameOrNotice", 0);
        if (editMode == 1) {
            changeEdName.setFilters(new InputFilter[]{new WidthLimitFilter(16)});
            // Here groupName is dereferenced directly, so name mode needs the groupName extra to
            // be present; the notice branch below accepts null through TextUtils.isEmpty.
            if (groupName.isEmpty()) {
                changeEdName.setHint("请输入群名称～最多8字符～");
            } else {
                changeEdName.setText(groupName);
            }
        } else {
            changeEdName.setFilters(new InputFilter[]{new WidthLimitFilter(200)});
            applyChangeBtn.setText("发布");
            titleViewGroup.setTitle("发布群公告");
            if (TextUtils.isEmpty(groupName)) {
                changeEdName.setHint("请输入群公告～最多200字符～");
            } else {
                changeEdName.setText(groupName);
            }
        }
    }

    @OnClick(R.id.applyChangeBtn)
    public void onClick() {

        // Surrounding whitespace is trimmed before both the empty check and the comparison with
        // the current text.
        String newGroupName = changeEdName.getText().toString().trim();
        if (newGroupName.isEmpty()) {
            ToastUtils.showShort("不可为空");
        } else {
            if (newGroupName.equals(groupName)) {
                ToastUtils.showShort(editMode == 1 ? "名称未修改" : "公告未修改");
            } else {
                if (editMode == 1) {
                    // The progress dialog is dismissed when the request finishes.
                    TipsDialog tipsDialog = getTipsDialog();
                    tipsDialog.setMessage("更改中");
                    tipsDialog.showDialog(getSupportFragmentManager());
                    changeGroupName(groupId, newGroupName);
                } else {
                    TipsDialog tipsDialog = getTipsDialog();
                    tipsDialog.setMessage("发布中");
                    tipsDialog.showDialog(getSupportFragmentManager());
                    publishNotice(groupId, newGroupName);
                }
            }
        }
    }

    /**
     * Sends the new name for groupId. The progress dialog shown by onClick is dismissed in
     * onFinish and again in onData, and each of these is skipped once the activity is finishing.
     */
    private void changeGroupName(long groupId, final String content) {

        ApiClient.getApi().onGroupChatRoomSetName(new GroupChatSetNameRequest(groupId, content)).enqueue(
                new HttpCallback2<Empty>() {


                    @Override
                    protected void onFinish() {
                        // Returning early keeps dialog work off an activity that is already
                        // closing.
                        if (isFinishing()) {
                            return;
                        }
                        getTipsDialog().dismissNow();
                    }

                    @Override
                    public void onData(Empty data) {


                        // The event is posted before the isFinishing check, so subscribers learn
                        // of the new text even if the activity is closing. Names use code 5 and
                        // notices use code 1.
                        EventBus.getDefault().post(new DownloadEvent(5, groupId, 0L, content));
                        if (isFinishing()) {
                            return;
                        }

                        getTipsDialog().dismissNow();

                        Intent intent = new Intent();
                        intent.putExtra("groupNameNew", content);
                        // Result code 1 with the extra groupNameNew returns the new name to the
                        // caller; the notice path uses 4 and groupNoticeNew.
                        setResult(1, intent);
                        finish();
                    }
                }
        );


    }

    /**
     * Follows the same flow as changeGroupName but sends the text as the group notice.
     */
    public void publishNotice(long groupId, final String content) {

        ApiClient.getApi().onGroupChatRoomSetNotice(new GroupChatSetNoticeRequest(groupId, content)).enqueue(
                new HttpCallback2<Empty>() {


                    @Override
                    protected void onFinish() {
                        if (isFinishing()) {
                            return;
                        }
                        getTipsDialog().dismissNow();
                    }

                    @Override
                    public void onData(Empty data) {

                        EventBus.getDefault().post(new DownloadEvent(1, groupId, 0L, content));
                        if (isFinishing()) {
                            return;
                        }
                        getTipsDialog().dismissNow();


                        Intent intent = new Intent();
                        intent.putExtra("groupNoticeNew", content);
                        setResult(4, intent);
                        finish();
                    }
                }
        );
    }
}
