/*
 * Holds four int fields (rid, role, type, user_id) read by Gson under keys equal to the field
 * names. Absent keys leave 0, so a zero value cannot be told apart from a missing one.
 */
package ltd.zucp.happy.data.socket;

public class RoleChange {
    private int rid;
    private int role;
    private int type;
    private int user_id;

    public int getRid() {
        return this.rid;
    }

    public int getRole() {
        return this.role;
    }

    public int getType() {
        return this.type;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
