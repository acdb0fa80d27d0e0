/*
 * Carries six numeric show flags read from the JSON keys can_show_1 to can_show_6 and exposes each
 * one as a boolean.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class UserActionShowModel {

    @SerializedName("can_show_1")
    private int canShow1;
    @SerializedName("can_show_2")
    private int canShow2;
    @SerializedName("can_show_3")
    private int canShow3;
    @SerializedName("can_show_4")
    private int canShow4;
    @SerializedName("can_show_5")
    private int canShow5;
    @SerializedName("can_show_6")
    private int canShow6;

    /**
     * Each getter is true only when its stored int is exactly 1. A value of 0 or 2, or a missing
     * key that leaves the field at 0, reads as false. Setters take the raw int, not a boolean.
     */
    public boolean getCanShow1() {
        return canShow1 == 1;
    }

    public void setCanShow1(int canShow1) {
        this.canShow1 = canShow1;
    }

    public boolean getCanShow2() {
        return canShow2 == 1;
    }

    public void setCanShow2(int canShow2) {
        this.canShow2 = canShow2;
    }

    public boolean getCanShow3() {
        return canShow3 == 1;
    }

    public void setCanShow3(int canShow3) {
        this.canShow3 = canShow3;
    }

    public boolean getCanShow4() {
        return canShow4 == 1;
    }

    public void setCanShow4(int canShow4) {
        this.canShow4 = canShow4;
    }

    public boolean getCanShow5() {
        return canShow5 == 1;
    }

    public void setCanShow5(int canShow5) {
        this.canShow5 = canShow5;
    }

    public boolean getCanShow6() {
        return canShow6 == 1;
    }

    public void setCanShow6(int canShow6) {
        this.canShow6 = canShow6;
    }
}
