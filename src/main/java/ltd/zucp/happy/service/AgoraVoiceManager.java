/*
 * Wraps a single Agora RtcEngine for voice rooms. It creates the engine lazily, sets up audio and
 * the client role on join, and handles mic muting, sound effects and background music mixing. Song
 * choice and playback are delegated to BackgroundMusicPlayer, which is handed the engine on each
 * call. This class keeps the last mixing state the engine reported and forwards progress, title,
 * duration, finish and error to one MusicPlayerListener. Mixing-state callbacks are posted to the
 * main thread before that state is read or written. Many methods silently do nothing while engine
 * is null, so initEngine or joinChannel must run first.
 */
package ltd.zucp.happy.service;

import android.util.Log;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import ltd.zucp.happy.base.CCApplication;
import ltd.zucp.happy.data.SongBean;
import ltd.zucp.happy.event.IntPairEvent;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.utils.ThreadUtils;

public class AgoraVoiceManager {


    /**
     * Created by initEngine and set back to null by destroyEngine.
     */
    private RtcEngine engine;

    /**
     * Last state passed to onAudioMixingStateChanged. It is written after that callback's switch,
     * so the switch still sees the previous state. stopMixing and removeSong reset it to 0.
     */
    private int mixingState;

    /**
     * Own display id, passed to joinChannel as the uid and substituted for uid 0 in volume
     * reports.
     */
    private int localUid;


    /**
     * @return 单例
     */
    public static final AgoraVoiceManager getInstance() {
        // The holder class is loaded on the first call, so the instance is created lazily and only
        // once, under the JVM's class-initialisation guarantees.
        return ManagerHolder.instance;
    }

    private boolean isMixingPlaying() {
        // Compared only against 710, the same value that onAudioMixingStateChanged uses to gate
        // auto-advance.
        return mixingState == 710;
    }

    /**
     * 直播模式
     */
    public void setLiveChannelProfile() {
        engine.setChannelProfile(1);
    }

    /**
     * 设置回声消除和降噪
     *
     * @param isHQ 是否开启
     */
    public void setAudioProcessing(boolean isHQ) {
        // Echo cancellation and noise suppression are switched together, through JSON parameter
        // strings.
        if (engine == null) {
            return;
        }

        if (isHQ) {
            //音效处理
            engine.setParameters("{\"che.audio.enable.aec\":true}");
            engine.setParameters("{\"che.audio.enable.ns\":true}");
        } else {
            engine.setParameters("{\"che.audio.enable.aec\":false}");
            engine.setParameters("{\"che.audio.enable.ns\":false}");
        }

    }


    public void pauseMixing() {
        if (engine != null) {
            this.engine.pauseAudioMixing();
        }

    }


    public void reportMixingProgress() {
        // Reports whole seconds. The engine's millisecond values are divided by 1000 with
        // truncation, so 65432 ms becomes 65.
        if (isMixingPlaying() && engine != null) {
            if (listener != null) {
                listener.onProgress(engine.getAudioMixingCurrentPosition() / 1000, this.engine.getAudioMixingDuration() / 1000);
            }

        }
    }

    public void clearListener() {
        listener = null;
    }


    /**
     * 观众
     */
    public void setAudience() {
        if (engine != null) {
            engine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
            // Since isMainMic is false, this mutes the outgoing stream and restores recording
            // volume to 100.
            getInstance().muteLocalAudio(true, false);
        }

    }


    /**
     * 主播 就是主持人
     */
    public void setBroadcaster() {
        if (engine != null) {
            int setClientRole = engine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
            HappyLog.logInfoTag("setClientBroadcaster", "setClientBroadcaster  = " + setClientRole);

        }

    }

    public void stopMixing() {
        // Acts only when the last reported state is 710; otherwise neither mixingState nor the
        // player's current song is touched.
        if (isMixingPlaying()) {
            if (engine != null) {
                engine.stopAudioMixing();

            }
            mixingState = 0;
            // Clears the current song and path, so a later playSong(null) starts again from the
            // first playlist entry.
            BackgroundMusicPlayer.getInstance().reset();
        }

    }

    public void initEngine() {
        try {
            // A failed create is only logged and leaves engine null, and joinChannel then returns
            // early.
            if (engine == null) {
                engine = RtcEngine.create(CCApplication.getInstance(), "YOUR_AGORA_APP_ID", eventHandler);
            }

        } catch (Exception e) {


            HappyLog.logErrorTag("initializeEngine", "initializeEngine failed:" + e.getMessage());

        }
    }

    public void setInEarMonitor(boolean enable) {
        if (engine == null) {
            return;
        }
        if (enable) {
            // The monitoring volume is set to 80 when enabling and 0 when disabling, before the
            // switch itself is flipped.
            engine.setInEarMonitoringVolume(80);
        } else {
            engine.setInEarMonitoringVolume(0);

        }
        engine.enableInEarMonitoring(enable);

    }

    public int getEffectId() {
        return effectId;
    }

    public void playMusic(SongBean bean) {
        if (engine != null) {

            // With state 711 and no song, mixing resumes. playSong(null) then returns at once if a
            // current song exists; otherwise it loads the playlist and starts its first song.
            if (mixingState == 711 && bean == null) {
                engine.resumeAudioMixing();
            }
            BackgroundMusicPlayer.getInstance().playSong(engine, bean);
        }
    }

    /**
     * @param mute 要求true为禁麦，麦上用 false则是开启麦上 ，true 为禁麦 开关麦其实是设置音量大小
     * @return
     */
    public int muteLocalAudio(boolean mute, boolean isMainMic) {

        if (engine != null) {

            int muteLocalAudioStream;

            // On the main mic, muting drops the recording volume to 0 and keeps the stream
            // published. Otherwise the volume goes back to 100 and the stream itself is muted. The
            // returned code comes from whichever call carries the mute.
            if (isMainMic) {
                muteLocalAudioStream = engine.adjustRecordingSignalVolume(mute ? 0 : 100);
                engine.muteLocalAudioStream(false);
            } else {
                engine.adjustRecordingSignalVolume(100);
                muteLocalAudioStream = engine.muteLocalAudioStream(mute);
            }
            HappyLog.logInfoTag("muteLocalAudioStream", "禁麦开麦结果 = " + muteLocalAudioStream + " param = " + mute + " isMainMic = " + isMainMic);

            return muteLocalAudioStream;
        }
        // -1 signals that no engine exists.
        return -1;
    }

    public int muteRemoteAudio(boolean mute) {
        if (engine != null) {

            int muteAllRemoteAudioStreams = engine.muteAllRemoteAudioStreams(mute);
            // While mixing, the music's local playout volume follows the remote mute: 0 or the
            // player's volume. Otherwise it is reset to 100.
            if (isMixingPlaying()) {
                engine.adjustAudioMixingPlayoutVolume(mute ? 0 : BackgroundMusicPlayer.getInstance().getVolume());

            } else {
                engine.adjustAudioMixingPlayoutVolume(100);
            }
            HappyLog.logInfoTag("AllRemoteAudioStreams", "声音开关结果 = " + muteAllRemoteAudioStreams + " param = " + mute);

            return muteAllRemoteAudioStreams;

        }
        return -1;

    }


    /**
     * 注销渠道
     */
    public void leaveChannel() {
        if (engine != null) {
            // The effect id is cleared so the next playEffect does not stop a stale id.
            effectId = -1;
            // stopMusic calls back into stopMixing, which stops the engine's mixing only when the
            // last state is 710.
            BackgroundMusicPlayer.getInstance().stopMusic();
            engine.leaveChannel();
        }

    }

    /**
     * 销毁
     */
    public void destroyEngine() {

        // Engine is cleared so the next initEngine creates a new one.
        RtcEngine.destroy();
        engine = null;
    }


    /**
     * Engine may be null here; the player then changes nothing and starts nothing.
     */
    public void playPrevious(boolean isManual) {
        BackgroundMusicPlayer.getInstance().playPrevious(engine, isManual);
    }


    public int getMusicVolume() {
        return BackgroundMusicPlayer.getInstance().volume;
    }

    public void joinChannel(String token, String channelName, int tone, int cate) {

        // Setup order: create, then audio processing and in-ear monitoring from preferences,
        // profiles, audience role, volume reports, and finally the join.
        initEngine();
        if (engine == null) {
            return;
        }
        effectId = -1;

        // A stored value of 0 (or an absent one, if the store defaults to 0) turns processing on.
        boolean isHQ = (PreferenceStore.getInstance().getInt("agroa_volume_type") == 0);
        setAudioProcessing(isHQ);
        boolean audioHeadphones = PreferenceStore.getInstance().getBoolean("accent_volume_type");
        setInEarMonitor(audioHeadphones);  // 耳返


        engine.setAudioProfile(5, 3);
        setLiveChannelProfile();

        // Every join starts in the audience role with the local stream muted.
        setAudience();

        localUid = (int) UserManager.getInstance().getUser().getDisplayId();

        // Reports every 400 ms feed onAudioVolumeIndication, which marks speaking users.
        engine.enableAudioVolumeIndication(400, 3, true);

        engine.joinChannel(token, channelName, UserManager.getInstance().getUser().getNickName(), localUid);

        engine.adjustPlaybackSignalVolume(100); //调节播放信号音量


    }

    public void playEffect(String path, int id) {
        if (engine == null) {
            return;
        }
        // A running effect is stopped and posted with 1 before the new id is stored and posted
        // with 0. The pan argument is -1, 0 or 1 at random, because nextInt's upper bound is
        // exclusive.
        if (effectId >= 0) {
            engine.getAudioEffectManager().stopEffect(effectId);
            IntPairEvent.post(effectId, 1);
        }
        effectId = id;
        engine.getAudioEffectManager().playEffect(id, path, 0, 1, kotlin.random.Random.Default.nextInt(-1, 2), 100, true);

        IntPairEvent.post(effectId, 0);
    }


    public void playNext(boolean isManual) {
        BackgroundMusicPlayer.getInstance().playNext(engine, isManual);
    }

    public void setMusicVolume(int volume) {
        BackgroundMusicPlayer.getInstance().setVolume(engine, volume);
    }

    private static class ManagerHolder {
        private static final AgoraVoiceManager instance = new AgoraVoiceManager();
    }

    private AgoraVoiceManager() {
        new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinished();
                }
            }
        };
    }

    /**
     * Single listener, set by setListener and cleared by clearListener. Callbacks check it for
     * null before use.
     */
    BackgroundMusicPlayer.MusicPlayerListener listener;


    public void removeSong(SongBean songNode) {
        if (engine == null) {
            return;
        }
        // The player returns true when the removal empties the playlist. The listener is reset and
        // mixing stopped only when a listener is registered.
        boolean empty = BackgroundMusicPlayer.getInstance().removeSong(engine, songNode);
        if (empty && listener != null) {
            listener.onProgress(0, 0);
            listener.onTitle("添加歌曲");
            listener.onFinished();
            engine.stopAudioMixing();
            mixingState = 0;
        }
    }


    /**
     * -1 means no effect is tracked. It is reset on join, on leave and when an effect finishes.
     */
    private int effectId = -1;
    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            super.onError(err);
            // The error code is logged on the main thread and not otherwise handled.
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {

                    Log.i("agora", "------------- " + err);

                }
            });


        }

        @Override
        public void onAudioEffectFinished(int soundId) {
            super.onAudioEffectFinished(soundId);
            // The id is cleared before the event is posted, so handlers already see no active
            // effect.
            int oldId = effectId;
            effectId = -1;
            IntPairEvent.post(oldId, 1);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            if (engine != null) {
                // The music volume is reapplied after joining.
                engine.adjustAudioMixingVolume(BackgroundMusicPlayer.getInstance().getVolume());
            }


        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
        }


        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);

        }

        @Override
        public void onRtcStats(RtcStats stats) {
            super.onRtcStats(stats);
            // Delay is capped, so 820 ms is reported as 500.
            final int delay = Math.min(stats.lastmileDelay, 500);
            ChatRoomManager.getInstance().onNetworkDelayChanged(delay);
        }


        @Override
        public void onAudioMixingStateChanged(int state, int errorCode) {
            //混音状态改变回调
            super.onAudioMixingStateChanged(state, errorCode);
            Log.e("onAudioMixingState", state + ":" + errorCode);
            ThreadUtils.postToMain(() -> {

                switch (state) {

                    case 710: {
                        if (listener != null) {
                            // The volume is reapplied and the title and duration pushed only when
                            // a listener exists.
                            BackgroundMusicPlayer.getInstance().applyVolume(engine);
                            listener.onTitle(BackgroundMusicPlayer.getInstance().getCurrentTitle());
                            listener.onDuration(engine.getAudioMixingDuration() / 1000);
                        }

                    }

                    break;
                    case 711: {

                        if (listener != null) {
                            listener.onFinished();

                        }

                    }


                    break;

                    case 713: { //当前音乐播完了  ，没有设置循环时的回调
                        //播放下一首
                        if (mixingState == 710) {
                            BackgroundMusicPlayer.getInstance().playNext(engine, false);
                        }
                    }
                    break;
                    case 714: { //出错啦
                        if (listener != null) {
                            listener.onError(state, errorCode);
                        }

                    }

                    break;


                }
                mixingState = state;

            });

        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);

            // The engine reports the local speaker as uid 0, which is mapped to localUid.
            for (AudioVolumeInfo speaker : speakers) {
                if (speaker.volume > 0) {
                    ChatRoomManager.getInstance().reportSpeakingUser(speaker.uid == 0 ? localUid : speaker.uid);
                }
            }

        }

    };


    /**
     * The listener is stored first, then immediately given the current progress and title. It gets
     * nothing more if no song is current.
     */
    public void setListener(BackgroundMusicPlayer.MusicPlayerListener listener) {
        this.listener = listener;
        if (engine != null) {
            SongBean currentSong = BackgroundMusicPlayer.getInstance().getCurrentSong();
            if (currentSong == null) {
                return;
            }
            listener.onProgress(engine.getAudioMixingCurrentPosition() / 1000, engine.getAudioMixingDuration() / 1000);
            listener.onTitle(currentSong.getTitle());
            if (isMixingPlaying()) {
                listener.onDuration(engine.getAudioMixingDuration() / 1000);
            }

        }
    }
}
