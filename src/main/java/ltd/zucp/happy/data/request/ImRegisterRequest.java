/*
 * Carries a display name sent as nickname, an icon and an apply_new_token int, all set in the only
 * constructor. The constructor always replaces the 0 initializer, and the package-private fields
 * have no accessors.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class ImRegisterRequest {
    @SerializedName("nickname")
    String name;
    String icon;
    @SerializedName("apply_new_token")
    int applyNewToken = 0;

    public ImRegisterRequest(String name, String icon, int applyNewToken) {
        this.name = name;
        this.icon = icon;
        this.applyNewToken = applyNewToken;
    }
}
