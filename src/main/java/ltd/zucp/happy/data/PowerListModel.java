/*
 * Holds two strings that Gson fills from the "personal_list" and "third_list" JSON keys. The
 * getters and setters only read and write those fields and do no checks.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class PowerListModel {

    @SerializedName("personal_list")
    private String personal_list;
    @SerializedName("third_list")
    private String third_list;

    public String getPersonal_list() {
        return personal_list;
    }

    public String getThird_list() {
        return third_list;
    }

    public void setPersonal_list(String personal_list) {
        this.personal_list = personal_list;
    }

    public void setThird_list(String third_list) {
        this.third_list = third_list;
    }
}
