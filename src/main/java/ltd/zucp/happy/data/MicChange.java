/*
 * Carries a change for one room and position as a Gson-mapped object. rid and pos are primitives
 * that default to 0, while uid, mode and confirm are boxed and stay null when unset.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class MicChange {
    private long rid;
    private int pos;
    /**
     * The field uid reads and writes the JSON key "user_id".
     */
    @SerializedName("user_id")
    private Long uid;
    private Integer mode;
    private Boolean confirm;

    public Boolean getConfirm() {
        return confirm;
    }

    public Integer getMode() {
        return mode;
    }

    public int getPos() {
        return pos;
    }

    public long getRid() {
        return rid;
    }

    public Long getUid() {
        return uid;
    }

    public void setConfirm(Boolean confirm) {
        this.confirm = confirm;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    /**
     * Unset boxed fields print as null.
     */
    @Override
    public String toString() {
        return "MicChange{" +
                "rid=" + rid +
                ", pos=" + pos +
                ", uid=" + uid +
                ", mode=" + mode +
                ", confirm=" + confirm +
                '}';
    }
}
