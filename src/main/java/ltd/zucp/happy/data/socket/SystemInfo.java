/*
 * Holds a room system event: ban and black type codes, a confirm flag, the manager and target
 * user, a position string, rid and an sn_type code. Gson fills these from JSON, and
 * @SerializedName maps the snake_case keys wherever a key differs from the field name.
 */
package ltd.zucp.happy.data.socket;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.MiniUser;

public class SystemInfo {
    @SerializedName("ban_type")
    private int banType;
    @SerializedName("black_type")
    private int blackType;
    private boolean confirm;
    @SerializedName("manager_info")
    private MiniUser managerUser;
    /**
     * pos and rid are kept as strings, so their values are used as received, with no numeric
     * parsing.
     */
    private String pos;
    private String rid;
    @SerializedName("sn_type")
    private int snType;
    @SerializedName("user_info")
    private MiniUser user;

    public int getBanType() {
        return this.banType;
    }

    public int getBlackType() {
        return this.blackType;
    }

    public MiniUser getManagerUser() {
        return this.managerUser;
    }

    public String getPos() {
        return this.pos;
    }

    public String getRid() {
        return this.rid;
    }

    public int getSnType() {
        return this.snType;
    }

    public MiniUser getUser() {
        return this.user;
    }

    public boolean isConfirm() {
        return this.confirm;
    }

    public void setBanType(int banType) {
        this.banType = banType;
    }

    public void setBlackType(int blackType) {
        this.blackType = blackType;
    }

    public void setConfirm(boolean confirm) {
        this.confirm = confirm;
    }

    public void setManagerUser(MiniUser miniUser) {
        this.managerUser = miniUser;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setSnType(int snType) {
        this.snType = snType;
    }

    public void setUser(MiniUser miniUser) {
        this.user = miniUser;
    }

    /**
     * Prints only rid, managerUser, user, pos and confirm, so banType, blackType and snType never
     * appear. The two user objects print through their own toString.
     */
    @Override
    public String toString() {
        return "SystemInfo{rid='" + this.rid + '\'' + ", managerUser=" + this.managerUser + ", user=" + this.user + ", pos='" + this.pos + '\'' + ", confirm=" + this.confirm + '}';
    }
}
