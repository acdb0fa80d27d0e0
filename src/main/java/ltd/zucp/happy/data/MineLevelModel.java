/*
 * Describes one level as Gson fills it from JSON: display strings for the name, icon and
 * background color, an integer id and type, and a lower and an upper bound held as longs in
 * levelMin and levelMax.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class MineLevelModel {
    @SerializedName("level_bg_color")
    private String levelBgColor;
    @SerializedName("level_icon")
    private String levelIcon;
    @SerializedName("level_id")
    private int levelId;
    /**
     * The bounds are longs and are stored as given, with no ordering enforced between them.
     */
    @SerializedName("level_max")
    private long levelMax;
    @SerializedName("level_min")
    private long levelMin;
    @SerializedName("level_name")
    private String levelName;
    @SerializedName("level_type")
    private int levelType;

    public String getLevelBgColor() {
        return levelBgColor;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public int getLevelId() {
        return levelId;
    }

    public long getLevelMax() {
        return levelMax;
    }

    public long getLevelMin() {
        return levelMin;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLevelType() {
        return levelType;
    }

    public void setLevelBgColor(String levelBgColor) {
        this.levelBgColor = levelBgColor;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelMax(long levelMax) {
        this.levelMax = levelMax;
    }

    public void setLevelMin(long levelMin) {
        this.levelMin = levelMin;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }
}
