/*
 * Maps a room category code to a display name, drawable and text color. getCateByValue chooses the
 * constant by code, but it returns NONE first for any room id of 0 or below. getCateName gives a
 * separate short label for each code.
 */
package ltd.zucp.happy.data;

import android.graphics.Color;

import ltd.zucp.happy.R;

public enum CateEnum {
    SELF_ROOM(0, "扩列小屋", R.drawable.icon_create_room, Color.parseColor("#F7B500")),
    FM(1, "电台厅", R.drawable.icon_room_list_tel, Color.parseColor("#508AEA")),
    GAME(2, "娱乐厅", R.drawable.icon_room_list_game, Color.parseColor("#FE4371")),
    SING(3, "电竞厅", R.drawable.icon_room_list_single, Color.parseColor("#806DFF")),
    /**
     * NONE is declared before VOICE, so ordinal and values() order (NONE, then VOICE) differ from
     * cate order (VOICE 4, NONE 5).
     */
    NONE(5, "", R.drawable.icon_create_room, Color.parseColor("#F1A455")),
    VOICE(4, "声优厅", R.drawable.icon_room_list_audio, Color.parseColor("#FF6363")),
    ;
    private int cate;
    private String name;
    private int drawable;
    private int textColor;

    CateEnum(int cate, String name, int drawable, int textColor) {
        this.cate = cate;
        this.name = name;
        this.drawable = drawable;
        this.textColor = textColor;
    }

    /**
     * Example: v 4 with roomId 10 gives VOICE; v 4 with roomId 0 gives NONE; v 7 with roomId 10
     * gives NONE through default. A v of 5 also reaches NONE only through default.
     */
    public static CateEnum getCateByValue(int v, long roomId) {
        if (roomId <= 0) {
            return NONE;
        }
        switch (v) {
            case 0:
                return SELF_ROOM;
            case 1:
                return FM;
            case 2:
                return GAME;
            case 3:
                return SING;
            case 4:
                return VOICE;
            default:
                return NONE;
        }
    }

    public int getCate() {
        return cate;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Enum constants are single shared instances, so these setters change the value seen
     * everywhere for the rest of the process.
     */
    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unlike getCateByValue, this has no NONE case: codes 0, 1, 5 and any unknown code all fall to
     * the default label, which is the same label code 1 gets.
     */
    public static String getCateName(int cate) {
        switch (cate) {
            case 2:
                return "娱乐";
            case 3:
                return "点唱";
            case 4:
                return "声优";
            default:
                return "电台";
        }
    }
}
