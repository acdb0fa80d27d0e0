/*
 * Lets the user pick local songs to add to the song repository held in ObjectBox. On view init it
 * requests storage permission. Only when that is granted does it scan the device, drop songs
 * already stored, and list the rest. Tapping an item saves that one song and removes it from the
 * list. The add-all button saves every song still listed and closes the screen.
 */
package ltd.zucp.happy.chatroom;

import android.Manifest;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;

import java.util.List;

import ltd.zucp.happy.adapter.SelectMusicAdapter;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.ObjectBox;
import ltd.zucp.happy.chatroom.music.MusicScanner;
import ltd.zucp.happy.data.SongBean;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.view.TitleView;

public class SelectMusicActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.add_all)
    TextView addAll;
    @BindView(R.id.ry_root)
    RelativeLayout ry_root;

    /**
     * Stays null until loadLocalSongs builds it. That happens only after permission is granted and
     * the scan finds at least one song, which is why onViewClicked checks for null.
     */
    private SelectMusicAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_music;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initView() {
        // Song loading is deferred to the permission callback rather than done here.
        requestStoragePermission();

    }

    private void loadLocalSongs() {
        List<SongBean> songs = MusicScanner.scanLocalSongs(this);
        // An empty scan shows a toast and returns before the adapter is created. The adapter
        // therefore stays null, and add-all does nothing.
        if (songs.size() <= 0) {
            ToastUtils.showShort("未扫描到本地音乐文件!");
            return;
        }

        // Filtering depends on SongBean equality to match repository entries. A failure here is
        // only printed, and loading continues with songs as they stand.
        try {
            // 过滤掉已经在数据库中的歌曲
            songs.removeAll(ObjectBox.INSTANCE.getSongRepository().getList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The click handler saves the song first, then removes it from the adapter. Rebinding from
        // position to the end refreshes the rows below, so their positions stay correct. The
        // lambda reads adapter only when clicked, by which time the field is assigned.
        adapter = new SelectMusicAdapter(this, (view, data, position) -> {
            ObjectBox.INSTANCE.getSongRepository().save(data);
            adapter.removeItem(data);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
        });
        recyclerview.setAdapter(adapter);
        adapter.setItemsAndNotify(songs);
    }

    void requestStoragePermission() {
        String appName = getString(R.string.app_name);
        String permName = PermissionHelper.INSTANCE.getPermissionTip(Manifest.permission_group.STORAGE, appName);
        String permTip = "为了您能正常体验主持音乐播放功能相关，"+appName+"需要向您申请手机音乐媒体文件读取";
        // The callback reports forever-denied and denied permissions separately. The toast shows
        // if either list is non-empty.
        PermissionHelper.INSTANCE.requestPermissions(getSupportFragmentManager(), permName, permTip, new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@androidx.annotation.NonNull List<String> granted) {
                loadLocalSongs();
            }

            @Override
            public void onDenied(@androidx.annotation.NonNull List<String> deniedForever, @androidx.annotation.NonNull List<String> denied) {
                if (!deniedForever.isEmpty() || !denied.isEmpty()) {
                    ToastUtils.showShort("请打开存储权限!");
                }
            }
        }, Manifest.permission_group.STORAGE);

    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @OnClick(R.id.add_all)
    public void onViewClicked() {
        if (adapter != null) {
            // Saves only what is still in the adapter, which excludes songs already added one by
            // one, then closes the screen.
            List<SongBean> songs = adapter.getData();
            ObjectBox.INSTANCE.getSongRepository().save(songs);
            finish();
        }

    }
}
