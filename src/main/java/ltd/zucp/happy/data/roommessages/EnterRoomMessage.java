/*
 * Room message for a user entering a room. The annotated fields read snake_case keys: the user, an
 * is_new marker, four special fields, caifu_img, and an optional car model. isAnim and hasClick
 * are local flags, and from and car match keys spelled like their field names. It returns data
 * type 10001 and view type 1.
 */
package ltd.zucp.happy.data.roommessages;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.RoomMsg;

public class EnterRoomMessage extends RoomMsg {

    /**
     * Starts false, and only setAnim changes it.
     */
    private boolean isAnim = false;
    /**
     * Defaults to false until setHasClick is called.
     */
    private boolean hasClick;
    @SerializedName("is_new")
    private int isNew;
    @SerializedName("special")
    private String special;
    @SerializedName("special_key")
    private String specialKey;
    @SerializedName("special_name")
    private String specialName;
    @SerializedName("special_svga")
    private String specialSvga;
    @SerializedName("user_info")
    private MiniUser userInfo;
    /**
     * Stored and returned as given, null when the key is absent.
     */
    @SerializedName("caifu_img")
    private String caifuImg;

    public String getCaifuImg() {
        return caifuImg;
    }

    public void setCaifuImg(String caifuImg) {
        this.caifuImg = caifuImg;
    }

    public boolean isAnim() {
        return isAnim;
    }

    public boolean isHasClick() {
        return hasClick;
    }

    public void setAnim(boolean anim) {
        isAnim = anim;
    }

    public void setHasClick(boolean hasClick) {
        this.hasClick = hasClick;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Declared after its accessors. With no SerializedName, its key is "from".
     */
    private String from;

    @Override
    public int getDataType() {
        return 10001;
    }

    /**
     * Nested model read from the "car" key. It is null when the input has no car or it is never
     * set.
     */
    private CarBean car;

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getSpecialKey() {
        return specialKey;
    }

    public void setSpecialKey(String specialKey) {
        this.specialKey = specialKey;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public String getSpecialSvga() {
        return specialSvga;
    }

    public void setSpecialSvga(String specialSvga) {
        this.specialSvga = specialSvga;
    }

    public CarBean getCar() {
        return car;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    public MiniUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MiniUser miniUser) {
        userInfo = miniUser;
    }

    @Override
    public int getViewType() {
        return 1;
    }


    /**
     * Holds one goods entry: ids, name, images, animation resources, type and subtype codes, a
     * cp_left count, an end time, flags, and three prices with three time limits. price1, price2,
     * price3, sid and sort carry no SerializedName, so their keys equal their field names.
     */
    public static class CarBean {
        @SerializedName("goods_id")
        private long goodsId;
        @SerializedName("goods_name")
        private String goodsName;
        @SerializedName("big_img")
        private String bigImg;
        @SerializedName("small_img")
        private String smallImg;
        @SerializedName("small_img_lovers")
        private String smallImgLovers;
        @SerializedName("animation_resource")
        private String animationResource;
        @SerializedName("animation_small")
        private String animationSmall;
        @SerializedName("goods_type")
        private int goodsType;
        @SerializedName("goods_sub_type")
        private int goodsSubType;
        @SerializedName("cp_left")
        private int cpLeft;
        /**
         * Read from "endtime_unix" and kept as an int. Nothing here compares it with the clock.
         */
        @SerializedName("endtime_unix")
        private int endtimeUnix;
        /**
         * Unlike the outer isNew, which is an int, this is a boolean. Each is read from "is_new"
         * within its own object.
         */
        @SerializedName("is_new")
        private boolean isNew;
        /**
         * isUse is an int while isShow is a boolean, so their values arrive in different forms.
         */
        @SerializedName("is_use")
        private int isUse;
        @SerializedName("is_show")
        private boolean isShow;
        @SerializedName("user_id")
        private int userId;
        /**
         * The three prices and the three time limits are separate values. No method here links a
         * price to a limit or checks their order.
         */
        private int price1;
        private int price2;
        private int price3;

        /**
         * Declared ahead of the field it writes. It stores sort as given, with no range check.
         */
        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * sid is a long and sort an int, both matched by field name.
         */
        private long sid;
        private int sort;
        @SerializedName("time_limit1")
        private int timeLimit1;
        @SerializedName("time_limit2")
        private int timeLimit2;
        @SerializedName("time_limit3")
        private int timeLimit3;

        /**
         * The accessors below read and write fields directly without validation. Unset fields stay
         * 0, false or null.
         */
        public String getAnimationResource() {
            return animationResource;
        }

        public String getAnimationSmall() {
            return animationSmall;
        }

        public String getBigImg() {
            return bigImg;
        }

        public int getCpLeft() {
            return cpLeft;
        }

        public int getEndtimeUnix() {
            return endtimeUnix;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsSubType() {
            return goodsSubType;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getIsUse() {
            return isUse;
        }

        public int getPrice1() {
            return price1;
        }

        public int getPrice2() {
            return price2;
        }

        public int getPrice3() {
            return price3;
        }

        public long getSid() {
            return sid;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public String getSmallImgLovers() {
            return smallImgLovers;
        }

        public int getSort() {
            return sort;
        }

        public int getTimeLimit1() {
            return timeLimit1;
        }

        public int getTimeLimit2() {
            return timeLimit2;
        }

        public int getTimeLimit3() {
            return timeLimit3;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Boolean getters add an is prefix to the field names, giving isIsNew and isIsShow.
         */
        public boolean isIsNew() {
            return isNew;
        }

        public boolean isIsShow() {
            return isShow;
        }

        public void setAnimationResource(String animationResource) {
            this.animationResource = animationResource;
        }

        public void setAnimationSmall(String animationSmall) {
            this.animationSmall = animationSmall;
        }

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        public void setCpLeft(int cpLeft) {
            this.cpLeft = cpLeft;
        }

        public void setEndtimeUnix(int endtimeUnix) {
            this.endtimeUnix = endtimeUnix;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsSubType(int goodsSubType) {
            this.goodsSubType = goodsSubType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        /**
         * Writes the boolean isNew of the car only, not the outer message's int isNew.
         */
        public void setIsNew(boolean isNew) {
            this.isNew = isNew;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public void setPrice1(int price1) {
            this.price1 = price1;
        }

        public void setPrice2(int price2) {
            this.price2 = price2;
        }

        public void setPrice3(int price3) {
            this.price3 = price3;
        }

        public void setSid(long sid) {
            this.sid = sid;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }

        public void setSmallImgLovers(String smallImgLovers) {
            this.smallImgLovers = smallImgLovers;
        }

        public void setTimeLimit1(int timeLimit1) {
            this.timeLimit1 = timeLimit1;
        }

        public void setTimeLimit2(int timeLimit2) {
            this.timeLimit2 = timeLimit2;
        }

        public void setTimeLimit3(int timeLimit3) {
            this.timeLimit3 = timeLimit3;
        }

        /**
         * userId is an int here, so it is set with an int value.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
