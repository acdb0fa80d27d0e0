/*
 * Holds one song's metadata, mostly in public fields that are also reachable through getters and
 * setters. Two songs are equal when their paths are equal. Whether a song is playing is not stored
 * here: it is asked of the BackgroundMusicPlayer singleton each time.
 */
package ltd.zucp.happy.data;

import java.util.Objects;

import ltd.zucp.happy.service.BackgroundMusicPlayer;

public class SongBean {

    public String title;
    public String their;
    public boolean added;
    public String singer;
    public String path;
    public Long id;
    public int duration;
    public long size;

    private boolean isPlay = false;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so subclass instances never compare equal; only path is
        // compared, so beans with different ids but the same path are equal, and two beans whose
        // path is null are also equal.
        if (o == null || SongBean.class != o.getClass()) return false;
        SongBean songBean = (SongBean) o;
        return Objects.equals(path, songBean.path);
    }

    /**
     * Returns the same field as isAdded(); both exist so either accessor naming works.
     */
    public boolean getAdded() {
        return added;
    }

    public int getDuration() {
        return duration;
    }

    public Long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getSinger() {
        return singer;
    }

    public long getSize() {
        return size;
    }

    public String getTheir() {
        return their;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAdded() {
        return added;
    }

    /**
     * Checks the player's current track against this path on every call, so the answer follows the
     * player's state without this bean being updated.
     */
    public boolean isPlay() {
        return BackgroundMusicPlayer.getInstance().isCurrentPath(path);
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTheir(String their) {
        this.their = their;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SongBean() {

    }

    /**
     * Sets only path, which is all equals() looks at, so this is enough to build a lookup key.
     */
    public SongBean(String path) {
        this.path = path;
    }

    public SongBean(Long id, String title, String their, boolean added, String singer, String path, int duration, long size) {
        this.id = id;
        this.title = title;
        this.their = their;
        this.added = added;
        this.singer = singer;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

}
