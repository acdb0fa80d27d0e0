/*
 * Holds one song as an ObjectBox entity, storing its title, its path, the artist name in their and
 * the added flag. Two songs are equal when their paths are equal, and two null paths also count as
 * equal.
 */
package ltd.zucp.happy.chatroom.musicplayer;

import io.objectbox.annotation.Entity;

@Entity
public class SongBean {
    public long id;

    public String title;
    public String path;
    public boolean added;
    public String their;

    /**
     * This field is not among the stored properties, so its value is not saved with the entity.
     */
    private boolean isPlay = false;

    public SongBean() {
    }

    public SongBean(String data) {
        path = data;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setArtist(String name) {
        this.their = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && SongBean.class == obj.getClass()) {
            SongBean t = (SongBean) obj;
            return (this.path != null ? this.path.equals(t.path) : t.path == null);
        } else {
            return false;
        }
    }
}
