/*
 * Shows the background music playlist with playback controls and forwards user actions to
 * AgoraVoiceManager. The playlist comes from BackgroundMusicPlayer. Playback feedback comes back
 * through a listener that onStart registers on BackgroundMusicPlayer. That listener sets the
 * title, play state, total time and seek bar. Progress is polled once a second: onDuration posts
 * progressRunnable, which asks AgoraVoiceManager for a progress report, and each onProgress
 * callback schedules the next run. The listener is registered before super.onStart and cleared in
 * onStop.
 */
package ltd.zucp.happy.chatroom;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.SelectMusicAdapter;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.ObjectBox;
import ltd.zucp.happy.data.SongBean;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.AgoraVoiceManager;
import ltd.zucp.happy.service.BackgroundMusicPlayer;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.TimeFormatUtils;
import ltd.zucp.happy.view.TitleView;

public class PlayMusicActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private SelectMusicAdapter adapter;
    @BindView(R.id.addAll)
    TextView addAll;
    @BindView(R.id.musicNameView)
    TextView musicNameView;
    @BindView(R.id.musicTimeView)
    TextView musicTimeView;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;
    @BindView(R.id.musicTotalTime)
    TextView musicTotalTime;
    @BindView(R.id.mPreviousBtn)
    ImageView mPreviousBtn;
    @BindView(R.id.mPlayBtn)
    ImageView mPlayBtn;
    @BindView(R.id.mNextBtn)
    ImageView mNextBtn;


    /**
     * Every time label goes through TimeFormatUtils.formatMinutesSeconds, so the current time and
     * the total time share one format.
     */
    private String formatTime(long time) {
        return TimeFormatUtils.formatMinutesSeconds(time);
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_music;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        // The list is read once here and again in onRestart, so rows reflect the playlist only as
        // of those two moments.
        List<SongBean> songList = BackgroundMusicPlayer.getInstance().loadPlaylist();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // This listener handles removal, not playback. It drops the song from the adapter, from
        // the ObjectBox song repository by id, and from AgoraVoiceManager, so the row, the stored
        // playlist and the player stay in step.
        adapter = new SelectMusicAdapter(this, new SelectMusicAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, SongBean songBean, int position) {
                adapter.removeItem(songBean);
                adapter.notifyItemRemoved(position);
                // Rows after the removed one shift up and must rebind with their new positions.
                // With 5 rows, removing position 1 leaves 4 items, so positions 1 to 3 (3 rows)
                // are refreshed.
                adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
                ObjectBox.INSTANCE.getSongRepository().remove(songBean.id);
                AgoraVoiceManager.getInstance().removeSong(songBean);
            }
        }, true);
        recyclerview.setAdapter(adapter);
        adapter.setItemsAndNotify(songList);
        addAll.setText("添加音乐");

        // A tap on the row body plays that song. The list is then rebound in full so every row is
        // redrawn after the playback change.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SongBean songBean = (SongBean) adapter.getItem(position);
                AgoraVoiceManager.getInstance().playMusic(songBean);
                adapter.notifyDataSetChanged();
            }
        });
        // the seek bar only shows progress and ignores touches
        mSeekBar.setOnTouchListener((view, motionEvent) -> true);
        // A selected play button means playing. It is set in onDuration and cleared on pause or in onFinished.
        mPlayBtn.setOnClickListener(view -> {
            if (mPlayBtn.isSelected()) {
                AgoraVoiceManager.getInstance().pauseMixing();
                mPlayBtn.setSelected(false);
            } else {
                // Passes null rather than a song, leaving the choice of what to resume or start to
                // AgoraVoiceManager; the button becomes selected only when onDuration arrives.
                AgoraVoiceManager.getInstance().playMusic(null);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // adapter is created in initView, so the check skips the reload whenever initView has not
        // run. The reload picks up playlist changes made while the activity was stopped.
        if (null != adapter) {
            adapter.setItemsAndNotify(BackgroundMusicPlayer.getInstance().loadPlaylist());
        }
    }

    @Override
    protected void onStart() {
        // The listener is set before super.onStart, so callbacks can reach the views as soon as
        // the activity starts. It touches views directly and is detached in onStop.
        BackgroundMusicPlayer.getInstance().setListener(new BackgroundMusicPlayer.MusicPlayerListener() {
            @Override
            public void onTitle(String title) {
                musicNameView.setText(title);
            }

            @Override
            public void onError(int errorCode, int extra) {

            }

            @Override
            public void onFinished() {
                mPlayBtn.setSelected(false);
            }

            @Override
            public void onDuration(long duration) {
                // Starts the progress loop: the posted runnable triggers a report, and onProgress
                // keeps it going.
                getHandler().post(progressRunnable);
                mPlayBtn.setSelected(true);
                musicTotalTime.setText(formatTime(duration));
                // The max is duration divided by 1000, so a duration of 245000 gives a max of 245.
                // onProgress sets progress straight from currentSeconds on that scale.
                mSeekBar.setMax((int) duration / 1000);
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onProgress(long currentSeconds, long totalSeconds) {
                HappyLog.logDebug("onMusicDuration-" + currentSeconds);
                musicTotalTime.setText(formatTime(totalSeconds));
                musicTimeView.setText(formatTime(currentSeconds));
                mSeekBar.setProgress((int) currentSeconds);
                // Removing pending callbacks before posting again keeps only one scheduled run,
                // even if reports arrive early. A null handler ends the loop.
                Handler handler = getHandler();
                if (null != handler) {
                    handler.removeCallbacks(progressRunnable);
                    handler.postDelayed(progressRunnable, 1000);
                }
            }
        });
        super.onStart();
    }

    /**
     * Only asks for a progress report; the UI update happens when the listener's onProgress fires.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            AgoraVoiceManager.getInstance().reportMixingProgress();
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches the playback listener so no callbacks reach this activity's views after it
        // stops.
        AgoraVoiceManager.getInstance().clearListener();
    }

    /**
     * Bound to the addAll view by the generated binding; opens the music selector with an empty
     * argument.
     */
    @OnClick
    public void onViewClicked() {
        IntentNavigator.openMusicSelector(this, "");
    }

    /**
     * Shared by the next and previous buttons through the binding; the view id picks the
     * direction, and any other id does nothing.
     */
    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mNextBtn:
                AgoraVoiceManager.getInstance().playNext(true);
                break;
            case R.id.mPreviousBtn:
                AgoraVoiceManager.getInstance().playPrevious(true);
                break;
        }
    }
}
