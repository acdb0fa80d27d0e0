/*
 * Keeps the background music playlist and current song, and starts songs on the RtcEngine that
 * AgoraVoiceManager passes in. The playlist is filled from the song repository only by
 * loadPlaylist, which playSong calls when neither a song nor a current song is given. playNext and
 * playPrevious pick an index by the static playMode and route through playSong, which skips files
 * that do not exist. currentSong and currentPath are set together when mixing starts and cleared
 * together by reset. Stopping and listener registration go back through AgoraVoiceManager.
 */
package ltd.zucp.happy.service;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.base.ObjectBox;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.data.SongBean;

public class BackgroundMusicPlayer {

    public static final BackgroundMusicPlayer getInstance() {
        return PlayerHolder.instance;
    }

    /**
     * 播放模式：
     * 1： 单曲播放 list
     *      音乐1 -> 播放 ->结束 -> 重复
     *      音乐2 -> 播放 ->结束 -> 重复
     *      音乐3 -> 播放 ->结束 -> 重复
     * 2：列表播放
     *      音乐1 -> 播放 ->结束 -> 音乐2 -> 播放 -> 结束 -> 音乐3 -> 播放 -> 结束 -> 重新开始播放
     * 3：随机播放
     */
    public static int playMode = 2;

    private BackgroundMusicPlayer() {
    }

    /**
     * Stays empty until loadPlaylist runs; next and previous then show a toast instead of playing.
     */
    private ArrayList<SongBean> playlist = new ArrayList<>();
    /**
     * The current song's position is found via indexOf on a new SongBean built from this path.
     */
    public static String currentPath = "";
    SongBean currentSong;
    /**
     * Stored even when it is not applied, so applyVolume and onJoinChannelSuccess can use it
     * later.
     */
    int volume = 50;

    public void setVolume(RtcEngine engine, int value) {
        volume = value;
        if (engine != null) {
            RichChatRoom infoBean = ChatRoomManager.getInstance().getRoom();

            // The engine's mixing volume changes only when the room's trumpet flag is 1.
            if (infoBean != null && infoBean.getIsTrumpetOn() == 1) {
                engine.adjustAudioMixingVolume(value);
            }
        }

    }


    public void playSong(RtcEngine engine, SongBean song) {
        // With nothing given and nothing current, the playlist is reloaded and its first song
        // chosen.
        if (song == null && currentSong == null) {
            List<SongBean> localSongNodes = loadPlaylist();
            if (localSongNodes.isEmpty()) {
                ToastUtils.showShort("请先添加歌曲!");
                return;
            } else {
                if (localSongNodes != null && localSongNodes.size() > 0) {
                    song = localSongNodes.get(0);
                }
            }
        }
        if (song == null) {
            return;
        }
        File file = new File(song.path);
        // A missing file is ignored silently, and the current song stays as it was.
        if (!file.exists()) {
            return;
        }
        startPlaying(song, engine);
    }

    private void startPlaying(SongBean song, RtcEngine engine) {
        if (engine != null) {
            currentPath = song.path;
            currentSong = song;
            // Plays once (cycle 1), so a track end reaches the manager's state callback, which
            // drives auto-advance.
            engine.startAudioMixing(song.path, false, false, 1);
        }
    }


    public int getPlayMode() {
        return playMode;
    }

    public void applyVolume(RtcEngine engine) {
        if (engine == null) {
            return;
        }
        RichChatRoom infoBean = ChatRoomManager.getInstance().getRoom();
        // A null room falls to the else branch, so the volume is applied.
        if (infoBean != null && infoBean.getIsTrumpetOn() != 1) {
            //关闭播放音量
            engine.adjustAudioMixingPlayoutVolume(0);
        } else {
            //开启
            engine.adjustAudioMixingVolume(volume);
        }
    }


    /**
     * @param isManual 是否手动播放上一首
     */
    public void playPrevious(RtcEngine engine, boolean isManual) {

        if (playlist == null || playlist.isEmpty()) {
            ToastUtils.showShort("请先添加歌曲!");
            return;
        }
        SongBean songNode;
        int index;
        // indexOf gives -1 when currentPath is not listed (for example after reset), which is
        // treated as index 0.
        int playIndex = playlist.indexOf(new SongBean(currentPath));
        playIndex = playIndex < 0 ? 0 : playIndex;
        switch (playMode) {
            case 1:
                if (isManual) {

                    // Wraps backwards: from index 0 in a three-song list, this plays index 2.
                    index = playIndex - 1;
                    if (index < 0) {
                        index = playlist.size() - 1;
                    }
                    songNode = playlist.get(index);
                    playSong(engine, songNode);

                } else {

                    // Automatic previous in mode 1 replays currentSong. If that is null, playSong
                    // loads the playlist and starts its first song.
                    playSong(engine, currentSong);

                }

                break;
            case 2:

                index = playIndex - 1;
                if (index < 0) {
                    index = playlist.size() - 1;
                }
                songNode = playlist.get(index);
                playSong(engine, songNode);

                break;
            case 3:
                //单曲随机
                int next = (int) (Math.random() * playlist.size());
                songNode = playlist.get(next);
                playSong(engine, songNode);
                break;

        }


    }

    /**
     * @param isManual 是否手动播放下一首
     */
    public void playNext(RtcEngine engine, boolean isManual) {
        if (playlist == null || playlist.isEmpty()) {
            ToastUtils.showShort("请先添加歌曲!");
            return;
        }

        SongBean songNode;
        int index;
        int playIndex = playlist.indexOf(new SongBean(currentPath));
        playIndex = playIndex < 0 ? 0 : playIndex;
        switch (playMode) {
            case 1:
                //单曲循环
                if (isManual) {
                    index = playIndex + 1;
                    // Wraps forwards: from index 2 in a three-song list, index 3 becomes 0.
                    index = index >= playlist.size() ? 0 : index;
                    songNode = playlist.get(index);
                    playSong(engine, songNode);
                } else {
                    playSong(engine, currentSong);
                }
                break;
            case 2:

                //列表播放
                index = playIndex + 1;
                index = index >= playlist.size() ? 0 : index;
                songNode = playlist.get(index);
                playSong(engine, songNode);

                break;
            case 3:
                //单曲随机
                int next = (int) (Math.random() * playlist.size());
                songNode = playlist.get(next);
                playSong(engine, songNode);
                break;

        }


    }

    public int getVolume() {
        return volume;
    }

    public SongBean getCurrentSong() {
        return currentSong;
    }

    public boolean isCurrentPath(String path) {
        return TextUtils.equals(path, currentPath);
    }


    public void setListener(MusicPlayerListener listener) {
        AgoraVoiceManager.getInstance().setListener(listener);
    }

    public String getCurrentTitle() {
        return currentSong == null ? "添加歌曲" : currentSong.getTitle();
    }

    public void setPlayMode(int mode) {
        playMode = mode;
    }

    /**
     * @param songNode
     * @return 删除后列表是否已清空
     */
    public boolean removeSong(RtcEngine engine, SongBean songNode) {
        // Advancing happens before removal. With a one-song list, index 1 wraps to 0 and the same
        // song restarts; it is then removed and reset runs.
        if (songNode.equals(currentSong)) {
            playNext(engine, true);
        }
        playlist.remove(songNode);
        boolean isRemoved = playlist.size() == 0;
        if (isRemoved) {
            reset();
        }
        return isRemoved;
    }

    public List<SongBean> loadPlaylist() {
        // Contents are replaced in place, and the same list object is returned.
        playlist.clear();
        playlist.addAll(ObjectBox.INSTANCE.getSongRepository().getList());
        return playlist;
    }

    public void stopMusic() {
        // Routed through the manager so its mixing state is reset along with the current song.
        AgoraVoiceManager.getInstance().stopMixing();
    }

    public void reset() {
        currentSong = null;
        currentPath = "";
    }

    private static class PlayerHolder {
        private static final BackgroundMusicPlayer instance = new BackgroundMusicPlayer();
    }

    /**
     * The manager passes durations and positions in whole seconds.
     */
    public interface MusicPlayerListener {


        void onError(int state, int code);

        void onFinished();

        void onDuration(long duration);

        void onProgress(long now, long duration);


        void onTitle(String title);

    }
}
