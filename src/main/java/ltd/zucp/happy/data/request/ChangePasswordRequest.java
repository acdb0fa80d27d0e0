/*
 * Carries the password fields and the kind of password operation. Gson writes the enum through its
 * SerializedName values, so passwordType goes out as the string "1", "2" or "3" rather than as the
 * constant name.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

/** Request body of changePassword: set a first password, change it, or check the old one. */
public class ChangePasswordRequest {

    /**
     * Renaming or reordering these constants does not change what is sent, but changing the
     * annotation values does.
     */
    public enum PasswordType {
        @SerializedName("1")
        setPassword,
        @SerializedName("2")
        ChangePassword,
        @SerializedName("3")
        VerifyPassword
    }

    private String password;
    @SerializedName("new_password")
    private String newPassword;
    @SerializedName("password_type")
    private PasswordType passwordType;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPasswordType(PasswordType passwordType) {
        this.passwordType = passwordType;
    }
}
