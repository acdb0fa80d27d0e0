/*
 * Holds one share card whose JSON can come from a room, a user or a trends response, because each
 * mapped field accepts several key names. When reading, Gson takes rid, user_id or trends_id into
 * id, and handles the other three fields the same way. When writing, it uses the value names rid,
 * title, bg_img and intro.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class HallShareModel {

    /** 用户ID json字段名：{"user_id", "trends_id"} */
    /** 房间ID json字段名：{"rid"} */
    @SerializedName(alternate = {"user_id", "trends_id"}, value = "rid")
    private long id;
    /** 用户昵称 json字段名:nick_name */
    @SerializedName(alternate = {"nick_name"}, value = "title")
    private String title;
    /** 用户头像 json字段名:{"avatar_url","resource_cover"} */
    /** 房间背景 json字段名:"bg_img */
    @SerializedName(alternate = {"avatar_url", "resource_cover"}, value = "bg_img")
    private String imgBg;
    /** 用户签名 json字段名:{"autograph","content"} */
    /** 房间简介 json字段名:intro */
    @SerializedName(alternate = {"autograph","content"}, value = "intro")
    private String desc;

    /**
     * This field has no annotation, so it is bound only by its field name or set through
     * setUrlTitle.
     */
    private String urlTitle;



    public String getDesc() {
        return desc;
    }

    public long getId() {
        return id;
    }

    public String getImgBg() {
        return imgBg;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgBg(String imgBg) {
        this.imgBg = imgBg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlTitle(String urlTitle) {
        this.urlTitle = urlTitle;
    }
}
