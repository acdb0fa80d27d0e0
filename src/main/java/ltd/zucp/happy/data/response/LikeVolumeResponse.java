/*
 * Holds a like reply made of a msg string and a MiniUser, both matched by field name and null when
 * their keys are absent.
 */
package ltd.zucp.happy.data.response;

import ltd.zucp.happy.data.MiniUser;

public class LikeVolumeResponse {

    private String msg;
    private MiniUser user;

    public String getMsg() {
        return msg;
    }

    public MiniUser getUser() {
        return user;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUser(MiniUser user) {
        this.user = user;
    }
}
