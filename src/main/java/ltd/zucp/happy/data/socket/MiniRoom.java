/*
 * Holds a room's display settings: background image, cover, screen, mic type, password, title and
 * welcome text. Its snake_case field names match the JSON keys directly, so no @SerializedName is
 * needed. Renaming a field changes which key Gson reads. A missing mic_type key leaves the int at
 * 0.
 */
package ltd.zucp.happy.data.socket;

public class MiniRoom {
    private String bg_img;
    private String cover;
    private String male_screen;
    private int mic_type;
    private String password;
    private String title;
    private String welcome;

    public String getBg_img() {
        return this.bg_img;
    }

    public String getCover() {
        return this.cover;
    }

    public String getMale_screen() {
        return this.male_screen;
    }

    public int getMic_type() {
        return this.mic_type;
    }

    public String getPassword() {
        return this.password;
    }

    public String getTitle() {
        return this.title;
    }

    public String getWelcome() {
        return this.welcome;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setMale_screen(String male_screen) {
        this.male_screen = male_screen;
    }

    public void setMic_type(int mic_type) {
        this.mic_type = mic_type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }
}
