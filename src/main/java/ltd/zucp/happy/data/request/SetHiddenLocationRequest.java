/*
 * Wraps one int flag. isHidden() is true only for 1, so 0, 2 or -1 all read as not hidden.
 */
package ltd.zucp.happy.data.request;

public class SetHiddenLocationRequest {

    private int isHidden;

    public SetHiddenLocationRequest(int isHidden) {
        this.isHidden = isHidden;
    }

    public boolean isHidden() {
        return isHidden == 1;
    }

    public void setHidden(int hidden) {
        isHidden = hidden;
    }
}
