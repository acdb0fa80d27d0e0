/*
 * Bottom dialog for background music playback. In onViewCreated it registers a listener on
 * AgoraVoiceManager that shows the track title and play state, and onDismiss removes it again. A 0
 * to 100 seek bar sets the music volume, and the play button toggles pause and play using its
 * selected state. The other buttons cycle the play mode, step to the previous or next track, or
 * open the full music page.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.AgoraVoiceManager;
import ltd.zucp.happy.service.BackgroundMusicPlayer;
import ltd.zucp.happy.utils.IntentNavigator;

/**
 * 正在播放音乐
 *
 */
public class PlayMusicDialog extends BindingDialogFragment {


    /**
     * Its icon reflects the play mode and changes only when it is tapped here.
     */
    @BindView(R.id.imgPlayType)
    ImageView imgPlayType;
    @BindView(R.id.musicNameView)
    TextView musicNameView;
    @BindView(R.id.pkLeftBg)
    SeekBar mSeekBar;   //音量条

    /**
     * Selected means playing; the listener callbacks and the click handler both update it.
     */
    @BindView(R.id.m_play_btn)
    ImageView mPlayBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_play_music;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.DialogBottomAnimation;
    }

    /**
     * Clears the manager's listener so that it stops reaching this dialog's views after it closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        AgoraVoiceManager.getInstance().clearListener();
        super.onDismiss(dialog);


    }

    @OnClick({R.id.imgPlayType, R.id.imgNext, R.id.imgPrevious, R.id.imgMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgPlayType:
                // Steps the mode down with wrap-around, 3 to 2 to 1 to 3; from 1 the value 0
                // becomes 3. A stored mode of 5 steps to 4, which matches no icon case, so the
                // icon stays as it was.
                int playMode = BackgroundMusicPlayer.getInstance().getPlayMode() - 1;
                if (playMode < 1) {
                    playMode = 3;
                }
                BackgroundMusicPlayer.getInstance().setPlayMode(playMode);
                switch (playMode) {
                    case 1:
                        imgPlayType.setImageResource(R.drawable.img_play_type_0638);
                        break;
                    case 2:
                        imgPlayType.setImageResource(R.drawable.img_play_type_0637);
                        break;
                    case 3:
                        imgPlayType.setImageResource(R.drawable.img_play_type_0489);
                        break;
                }
                break;
            case R.id.imgPrevious:
                AgoraVoiceManager.getInstance().playPrevious(true);
                break;
            case R.id.imgMore:
                // Opens the full music page with an empty string argument and then closes this
                // dialog.
                IntentNavigator.openPlayMusic(getActivity(), "");
                dismissNow();
                break;
            case R.id.imgNext:
                AgoraVoiceManager.getInstance().playNext(true);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        // Registered here and cleared in onDismiss.
        AgoraVoiceManager.getInstance().setListener(new BackgroundMusicPlayer.MusicPlayerListener() {
            @Override
            public void onProgress(long current, long total) {
                HappyLog.logDebug("onMusicDuration-" + current);
            }

            @Override
            public void onFinished() {
                mPlayBtn.setSelected(false);
            }

            @Override
            public void onTitle(String title) {
                musicNameView.setText(title);
            }

            @Override
            public void onError(int error, int errorCode) {

            }

            @Override
            public void onDuration(long duration) {
                // A reported duration is taken to mean playback has begun, so the button shows the
                // playing state.
                mPlayBtn.setSelected(true);
            }
        });
        // The bar spans 0 to 100 and starts at the manager's current music volume.
        mSeekBar.setMax(100);
        mSeekBar.setProgress(AgoraVoiceManager.getInstance().getMusicVolume());
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made by the user are sent to the manager; changes set from code are
                // ignored.
                if (fromUser) {
                    AgoraVoiceManager.getInstance().setMusicVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is the only play state kept here. When selected, the tap
                // pauses mixing; otherwise it calls playMusic with null and marks the button as
                // playing.
                if (PlayMusicDialog.this.mPlayBtn.isSelected()) {
                    PlayMusicDialog.this.mPlayBtn.setSelected(false);
                    AgoraVoiceManager.getInstance().pauseMixing();
                } else {
                    AgoraVoiceManager.getInstance().playMusic(null);
                    PlayMusicDialog.this.mPlayBtn.setSelected(true);
                }
            }
        });


    }


}
