/*
 * The room from the intent seeds the title field, the cover image and the chosen tag and category,
 * and the screen closes at once if the room has no room info. The tag grid starts empty; one
 * tag-list request fills it and marks the tag that matches the room's current one. Tapping a tag
 * overwrites selectedTag and selectedCate, and these two values with the edited title are what
 * openRoom sends, one request at a time behind the opening flag.
 */
package ltd.zucp.happy.room.openroom;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.data.RoomInfo;
import ltd.zucp.happy.data.request.OpenRoomRequest;
import ltd.zucp.happy.data.request.RoomTagsRequest;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.OpenRoom;
import ltd.zucp.happy.data.response.RoomTagsResponse;
import ltd.zucp.happy.findfriend.RoomTagAdapter;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;

/**
 * Opens the user's own room again after entering it found it closed (ChatRoomManager, code 12214,
 * through IntentNavigator.openMineRoomSetup with the room under "data"). The owner can change the
 * title and pick a room tag; "open" sends api/room/roomOpen with the room's other settings as they
 * are, then enters the room (with the game id the entry carried, if any).
 */
public class OpenMineRoomActivity extends BaseActivity {

    private RichChatRoom chatRoom;
    private EditText edTitle;
    private RoomTagAdapter tagAdapter;
    /**
     * One list is shared with tagAdapter; loadRoomTags refills it in place and hands it over
     * again.
     */
    private final List<RoomTypeModel> roomTypes = new ArrayList<>();
    /**
     * Starts as the room's own tag, so opening without a tap keeps the current tag and category.
     */
    private String selectedTag = "";
    private int selectedCate;
    private boolean opening;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_mine_room;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        edTitle = findViewById(R.id.edTitle);
        RecyclerView tagsView = findViewById(R.id.tags_rc);
        tagsView.setLayoutManager(new GridLayoutManager(this, 4));
        tagAdapter = new RoomTagAdapter();
        tagAdapter.setItemsAndNotify(roomTypes);
        // The category comes from the item at the tapped position, which keeps tag and cate from
        // one entry.
        tagAdapter.setOnTagSelectedListener((tag, position) -> {
            selectedTag = tag;
            selectedCate = tagAdapter.getItem(position).getCate();
        });
        tagsView.setAdapter(tagAdapter);
        findViewById(R.id.btnOpen).setOnClickListener(v -> openRoom());
    }

    @Override
    protected void initData() {
        chatRoom = getIntent().getParcelableExtra("data");
        RoomInfo info = chatRoom == null ? null : chatRoom.getRoominfo();
        // Without room info there is nothing to reopen; the return keeps the rest of setup from
        // touching a null info.
        if (info == null) {
            finish();
            return;
        }
        // A null tag becomes "", which can match a tag entry whose text is empty.
        selectedTag = info.getTag() == null ? "" : info.getTag();
        selectedCate = info.getCate();
        edTitle.setText(info.getTitle());
        GlideImageEngine.getInstance().loadUrlImage(this, info.getCover(), (ImageView) findViewById(R.id.imgCover));
        loadRoomTags();
    }

    private void loadRoomTags() {
        ApiClient.getApi().getRoomTags(new RoomTagsRequest(0)).enqueue(new HttpCallback<HttpResponse<RoomTagsResponse>>() {
            @Override
            public void onSuccess(HttpResponse<RoomTagsResponse> response) {
                // Results that arrive after the screen starts finishing, or that carry no list,
                // are dropped, and the grid keeps what it had.
                if (isFinishing() || !response.isSuccess() || response.getData() == null
                        || response.getData().getList() == null) {
                    return;
                }
                roomTypes.clear();
                roomTypes.addAll(response.getData().getList());
                // Index of the first tag equal to selectedTag; e.g. tags "", "music", "chat" with
                // selectedTag "music" give 1. No match leaves -1, which is passed on as is.
                int selected = -1;
                for (int i = 0; i < roomTypes.size(); i++) {
                    if (TextUtils.equals(roomTypes.get(i).getTag(), selectedTag)) {
                        selected = i;
                        break;
                    }
                }
                tagAdapter.setItemsAndNotify(roomTypes);
                tagAdapter.setSelectedPosition(selected);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failure is only logged; the seeded tag and category still go out on open.
                HappyLog.logErrorTag("OpenMineRoomActivity", "roomTagList failed:" + throwable.getMessage());
            }
        });
    }

    private void openRoom() {
        if (opening) {
            return;
        }
        // Trimming means a title of only spaces counts as empty and is refused with a toast.
        String title = edTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入房间名称");
            return;
        }
        RoomInfo info = chatRoom.getRoominfo();
        // Cover, id, intro, mic type, notice, tone and welcome are copied from the room info
        // unchanged.
        OpenRoomRequest request = new OpenRoomRequest(info.getCover(), info.getIncr_id(), info.getIntro(),
                info.getMic_type(), info.getNotice(), selectedTag, title, info.getTone(), info.getWelcome(),
                selectedCate);
        opening = true;
        ApiClient.getApi().roomOpen(request).enqueue(new HttpCallback<HttpResponse<OpenRoom>>() {
            @Override
            public void onSuccess(HttpResponse<OpenRoom> response) {
                // Cleared before the finishing check, so the flag is reset even when the result is
                // dropped; onError clears it too, so another tap can retry.
                opening = false;
                if (isFinishing()) {
                    return;
                }
                // A failed or empty answer shows the server's message and keeps the screen open.
                if (!response.isSuccess() || response.getData() == null) {
                    ToastUtils.showShort(response.getMsg());
                    return;
                }
                OpenRoom openRoom = response.getData();
                if (!TextUtils.isEmpty(openRoom.getToast())) {
                    ToastUtils.showShort(openRoom.getToast());
                }
                // A positive local game id is passed as a string, e.g. 7 becomes "7"; zero or less
                // enters the room without one.
                if (chatRoom.getLocalGid() > 0) {
                    ChatRoomManager.enterRoom(OpenMineRoomActivity.this, openRoom.getRid(), "",
                            String.valueOf(chatRoom.getLocalGid()));
                } else {
                    ChatRoomManager.enterRoom(OpenMineRoomActivity.this, openRoom.getRid());
                }
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                opening = false;
                ToastUtils.showShort("开启房间失败");
                HappyLog.logErrorTag("OpenMineRoomActivity", "roomOpen failed:" + throwable.getMessage());
            }
        });
    }
}
