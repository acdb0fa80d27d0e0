/*
 * Carries two integer values, banner_type and room_cate. Both default to 0 until their setters are
 * called.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class BannerRequest {
    @SerializedName("banner_type")
    private int bannerType;
    @SerializedName("room_cate")
    private int roomCate;

    public int getBannerType() {
        return bannerType;
    }

    public int getRoomCate() {
        return roomCate;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setRoomCate(int roomCate) {
        this.roomCate = roomCate;
    }
}
