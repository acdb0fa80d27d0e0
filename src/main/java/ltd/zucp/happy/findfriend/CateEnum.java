/*
 * Maps room categories to a display label, an icon resource and a text color, and picks a room's
 * category from its category number and recommended room id.
 */
package ltd.zucp.happy.findfriend;

import android.graphics.Color;

import ltd.zucp.happy.R;

public enum CateEnum {
    SELF_ROOM(0, "扩列小屋", R.drawable.cate_self_room_icon_im, Color.parseColor("#F1A455")),
    FM(1, "电台厅", R.drawable.cate_fm_icon_im, Color.parseColor("#508AEA")),
    GAME(2, "电竞厅", R.drawable.cate_game_icon_im, Color.parseColor("#8A7AF6")),
    SING(3, "点唱厅", R.drawable.cate_sing_icon_im, Color.parseColor("#4DB770")),
    /**
     * NONE reuses SING's icon and color. Its number 5 comes before VOICE's 4, so ordinal() differs
     * from getCate() for both.
     */
    NONE(5, "", R.drawable.cate_sing_icon_im, Color.parseColor("#4DB770")),
    VOICE(4, "声优厅", R.drawable.cate_voice_icon_im, Color.parseColor("#ED716A"));




    CateEnum(int cate, String name, int drawable, int textColor) {
        this.cate = cate;
        this.name = name;
        this.drawable = drawable;
        this.textColor = textColor;
    }

    private int cate;
    private int drawable;

    public int getTextColor() {
        return textColor;
    }

    private int textColor;

    public int getDrawable() {
        return drawable;
    }

    private String name;

    /**
     * A recommendRoomId of 0 or less gives NONE whatever cateId is. Otherwise 0 to 4 map to their
     * constants, and any other value, 5 included, gives NONE. For example, (2, 10) gives GAME and
     * (2, 0) gives NONE.
     */
    public static CateEnum getCateByValue(int cateId, long recommendRoomId) {
        if (recommendRoomId <= 0) {
            return NONE;
        }
        switch (cateId) {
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
        }
        return NONE;
    }

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
