/*
 * Shows the background images available for a room in a three-column grid. setListeners reads the
 * room id from the "id" extra, initView sets up the grid, and initData requests the image list for
 * that room and, on success, builds a RoomBgImageAdapter from the list and the room id and
 * installs it. Errors are only logged.
 */
package ltd.zucp.happy.chatroom;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.RoomBgImageAdapter;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.RoomBackImageRequest;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.SetRoomBgImageResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;

public class RoomSetBgImageActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private long roomId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_set_bg_image;
    }

    @Override
    protected void setListeners() {
        roomId = getIntent().getLongExtra("id", 0);
    }

    @Override
    protected void initData() {
        ApiClient.getApi().getRoomBgImages(new RoomBackImageRequest(roomId)).enqueue(new HttpCallback<HttpResponse<SetRoomBgImageResponse>>() {

            @Override
            public void onSuccess(HttpResponse<SetRoomBgImageResponse> response) {
                if (response.isSuccess()) {
                    // Skips creating the adapter when the activity is already finishing.
                    if (isFinishing()) {
                        return;
                    }

                    RoomBgImageAdapter adapter = new RoomBgImageAdapter(RoomSetBgImageActivity.this,
                            (ArrayList) response.getData().getList(), roomId);
                    recyclerView.setAdapter(adapter);
                }else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                HappyLog.logInfoTag("getRoomBgImages", "getRoomBgImages failed:" + throwable.getMessage());
            }
        });
    }

    @Override
    protected void initView() {
        // Three cells per row; removing the item animator makes item changes redraw without
        // animation.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setItemAnimator(null);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
