/*
 * Holds the JSON data that a room message carries about its sender, plus an expression sent in a
 * room, and trims the sender's medal list before display. AttrInfoBean groups the sender's head
 * decoration, chat bubble, user info and medals. Gson fills each field from its @SerializedName
 * key or, where there is none, from the field name itself. Calling filterAttrInfo after
 * deserialization moves the type-5 medal into vMedal. It also replaces medalsInfo with a filtered
 * list whose entries carry a display width scaled by the chat room adapter's MEDIUM_PADDING.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.chatroom.ChatRoomMsgAdapter;

/**
 * Container only: the nested classes hold all fields and logic, and it has no state of its own.
 */
public class RoomIm {
    /**
     * Sender attributes attached to a room message; medalsInfo arrives raw from JSON and only
     * becomes display-ready after filterAttrInfo rewrites it.
     */
    public static class AttrInfoBean {
        @SerializedName("attr_head")
        private AttrHeadBean attrHead;
        @SerializedName("attr_bubble")
        private AttrBubbleBean attrBubble;
        @SerializedName("user_info")
        private MiniUser userInfo;

        private UserMedalMedal vMedal;
        /**
         * Before filtering this may hold medals of any type, including expired or zero-id ones;
         * after filtering it is a different list object holding only the kept medals.
         */
        @SerializedName("medals_info")
        private List<UserMedalMedal> medalsInfo;

        public AttrHeadBean getAttrHead() {
            return attrHead;
        }

        public void setAttrHead(AttrHeadBean attrHead) {
            this.attrHead = attrHead;
        }

        public AttrBubbleBean getAttrBubble() {
            return attrBubble;
        }

        public void setAttrBubble(AttrBubbleBean attrBubble) {
            this.attrBubble = attrBubble;
        }

        public MiniUser getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(MiniUser userInfo) {
            this.userInfo = userInfo;
        }

        public List<UserMedalMedal> getMedalsInfo() {
            return medalsInfo;
        }

        public void setMedalsInfo(List<UserMedalMedal> medalsInfo) {
            this.medalsInfo = medalsInfo;
        }

        public UserMedalMedal getvMedal() {
            return vMedal;
        }

        public void setvMedal(UserMedalMedal vMedal) {
            this.vMedal = vMedal;
        }

        /**
         * Pulls the type-5 medal out as vMedal and keeps only valid, non-type-10, unexpired medals,
         * computing their display width.
         */
        public static void filterAttrInfo(AttrInfoBean attrInfoBean) {
            // A null bean, a null list or an empty list returns with nothing changed, so an empty
            // medalsInfo stays the same list object and vMedal keeps whatever it held.
            if (attrInfoBean != null &&
                    attrInfoBean.getMedalsInfo() != null && attrInfoBean.getMedalsInfo().size() > 0) {
                // A fresh list replaces the old one rather than removing in place, so the list
                // being iterated is never modified. The medal objects themselves are the same
                // references, not copies.
                List<UserMedalMedal> newList = new ArrayList<>();
                for (UserMedalMedal medal : attrInfoBean.getMedalsInfo()) {
                    // Type 5 is checked first, so such a medal is never kept in the list whatever
                    // its id or expiry. With several type-5 medals, the last one in list order
                    // wins. Because it is dropped from medalsInfo, a second call finds no type-5
                    // medal and leaves vMedal as the first call set it.
                    if (medal.getMedalType() == 5) {
                        attrInfoBean.setvMedal(medal);
                    } else if (medal.getMedalID() > 0
                            && medal.getMedalType() != 10
                            && (medal.getExprieTimeUnix() <= 0 || medal.getExprieTimeUnix() >= (System.currentTimeMillis() / 1000))) {
                        // Reaching here needs a positive id, a type other than 10, and an expiry
                        // that is 0 or less (kept regardless of time) or not earlier than the
                        // current time in seconds. Example: with now at 1000 s, expiry 1000 is
                        // kept, 999 is dropped and 0 is kept.
                        newList.add(medal);
                        // Scales the width so the medal's height maps to MEDIUM_PADDING while
                        // keeping its aspect ratio. Width 60 and height 30 give 60 *
                        // MEDIUM_PADDING / 30, twice MEDIUM_PADDING. Multiplying before dividing
                        // keeps precision with integer sizes. When either dimension is 0 or
                        // negative, the fixed width 132 is used, which also avoids dividing by
                        // zero.
                        medal.setCurrentWidth(medal.getMedalWidth() > 0 && medal.getMedalHeight() > 0
                                ? (medal.getMedalWidth() * ChatRoomMsgAdapter.MEDIUM_PADDING / medal.getMedalHeight()):132);
                    }
                }
                // Assigned only after the loop, so the bean's list is swapped in one step; kept
                // medals stay in their input order.
                attrInfoBean.setMedalsInfo(newList);
            }
        }

        public static class AttrBubbleBean {
            private long sid;
            private long user_id;
            private long goods_id;
            private String goods_name;
            private int goods_type;
            private int goods_sub_type;
            private int price1;
            private int price2;
            private int price3;
            private int time_limit1;
            private int time_limit2;
            private int time_limit3;
            private String big_img;
            private String small_img;
            private String small_img_lovers;
            private String animation_small;
            private String animation_resource;
            private int endtime_unix;
            private int cp_left;
            private int sort;
            private boolean is_show;
            private boolean is_new;
            private int is_use;

            public long getSid() {
                return sid;
            }

            public void setSid(long sid) {
                this.sid = sid;
            }

            public long getUser_id() {
                return user_id;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }

            public long getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(long goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public int getGoods_sub_type() {
                return goods_sub_type;
            }

            public void setGoods_sub_type(int goods_sub_type) {
                this.goods_sub_type = goods_sub_type;
            }

            public int getPrice1() {
                return price1;
            }

            public void setPrice1(int price1) {
                this.price1 = price1;
            }

            public int getPrice2() {
                return price2;
            }

            public void setPrice2(int price2) {
                this.price2 = price2;
            }

            public int getPrice3() {
                return price3;
            }

            public void setPrice3(int price3) {
                this.price3 = price3;
            }

            public int getTime_limit1() {
                return time_limit1;
            }

            public void setTime_limit1(int time_limit1) {
                this.time_limit1 = time_limit1;
            }

            public int getTime_limit2() {
                return time_limit2;
            }

            public void setTime_limit2(int time_limit2) {
                this.time_limit2 = time_limit2;
            }

            public int getTime_limit3() {
                return time_limit3;
            }

            public void setTime_limit3(int time_limit3) {
                this.time_limit3 = time_limit3;
            }

            public String getBig_img() {
                return big_img;
            }

            public void setBig_img(String big_img) {
                this.big_img = big_img;
            }

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public String getSmall_img_lovers() {
                return small_img_lovers;
            }

            public void setSmall_img_lovers(String small_img_lovers) {
                this.small_img_lovers = small_img_lovers;
            }

            public String getAnimation_small() {
                return animation_small;
            }

            public void setAnimation_small(String animation_small) {
                this.animation_small = animation_small;
            }

            public String getAnimation_resource() {
                return animation_resource;
            }

            public void setAnimation_resource(String animation_resource) {
                this.animation_resource = animation_resource;
            }

            public int getEndtime_unix() {
                return endtime_unix;
            }

            public void setEndtime_unix(int endtime_unix) {
                this.endtime_unix = endtime_unix;
            }

            public int getCp_left() {
                return cp_left;
            }

            public void setCp_left(int cp_left) {
                this.cp_left = cp_left;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public boolean isIs_show() {
                return is_show;
            }

            public void setIs_show(boolean is_show) {
                this.is_show = is_show;
            }

            public boolean isIs_new() {
                return is_new;
            }

            public void setIs_new(boolean is_new) {
                this.is_new = is_new;
            }

            public int getIs_use() {
                return is_use;
            }

            public void setIs_use(int is_use) {
                this.is_use = is_use;
            }
        }

        public static class AttrHeadBean {
            private long sid;
            private long user_id;
            @SerializedName("goods_id")
            private long goodsId;
            @SerializedName("goods_name")
            private String goodsName;
            @SerializedName("goods_type")
            private int goodsType;
            @SerializedName("goods_sub_type")
            private int goodsSubType;
            private int price1;
            private int price2;
            private int price3;
            private int time_limit1;
            private int time_limit2;
            private int time_limit3;
            @SerializedName("big_img")
            private String bigImg;
            @SerializedName("small_img")
            private String smallImg;
            @SerializedName("small_img_lovers")
            private String smallImgLovers;
            @SerializedName("animation_small")
            private String animationSmall;
            @SerializedName("animation_resource")
            private String animationResource;
            private long endtime_unix;
            private int cp_left;
            private int sort;
            @SerializedName("is_show")
            private boolean isShow;
            @SerializedName("is_new")
            private boolean isNew;
            private int is_use;

            public long getSid() {
                return sid;
            }

            public void setSid(long sid) {
                this.sid = sid;
            }

            public long getUser_id() {
                return user_id;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }

            public long getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(long goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public int getGoodsSubType() {
                return goodsSubType;
            }

            public void setGoodsSubType(int goodsSubType) {
                this.goodsSubType = goodsSubType;
            }

            public int getPrice1() {
                return price1;
            }

            public void setPrice1(int price1) {
                this.price1 = price1;
            }

            public int getPrice2() {
                return price2;
            }

            public void setPrice2(int price2) {
                this.price2 = price2;
            }

            public int getPrice3() {
                return price3;
            }

            public void setPrice3(int price3) {
                this.price3 = price3;
            }

            public int getTime_limit1() {
                return time_limit1;
            }

            public void setTime_limit1(int time_limit1) {
                this.time_limit1 = time_limit1;
            }

            public int getTime_limit2() {
                return time_limit2;
            }

            public void setTime_limit2(int time_limit2) {
                this.time_limit2 = time_limit2;
            }

            public int getTime_limit3() {
                return time_limit3;
            }

            public void setTime_limit3(int time_limit3) {
                this.time_limit3 = time_limit3;
            }

            public String getBigImg() {
                return bigImg;
            }

            public void setBigImg(String bigImg) {
                this.bigImg = bigImg;
            }

            public String getSmallImg() {
                return smallImg;
            }

            public void setSmallImg(String smallImg) {
                this.smallImg = smallImg;
            }

            public String getSmallImgLovers() {
                return smallImgLovers;
            }

            public void setSmallImgLovers(String smallImgLovers) {
                this.smallImgLovers = smallImgLovers;
            }

            public String getAnimationSmall() {
                return animationSmall;
            }

            public void setAnimationSmall(String animationSmall) {
                this.animationSmall = animationSmall;
            }

            public String getAnimationResource() {
                return animationResource;
            }

            public void setAnimationResource(String animationResource) {
                this.animationResource = animationResource;
            }

            public long getEndtime_unix() {
                return endtime_unix;
            }

            public void setEndtime_unix(long endtime_unix) {
                this.endtime_unix = endtime_unix;
            }

            public int getCp_left() {
                return cp_left;
            }

            public void setCp_left(int cp_left) {
                this.cp_left = cp_left;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * The getter name takes the isIsShow form because the field is isShow; Gson reads and
             * writes the field directly, not these accessors.
             */
            public boolean isIsShow() {
                return isShow;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }

            public boolean isIsNew() {
                return isNew;
            }

            public void setIsNew(boolean isNew) {
                this.isNew = isNew;
            }

            public int getIs_use() {
                return is_use;
            }

            public void setIs_use(int is_use) {
                this.is_use = is_use;
            }
        }
    }

    /**
     * Expression sent in a room. incrId, userId and randValue come from snake_case keys. Name,
     * Icon and Animation have no annotation, so under Gson's default naming they match keys
     * spelled with the same capital letters.
     */
    public static class Expression {
        @SerializedName("incr_id")
        private long incrId;
        @SerializedName("user_id")
        private long userId;
        @SerializedName("rand_value")
        private int randValue;

        private String Name;
        private String Icon;
        private String Animation;
        private int iconResId;

        public String getAnimation() {
            return Animation;
        }

        public String getIcon() {
            return Icon;
        }

        public int getIconResId() {
            return iconResId;
        }

        public long getIncrId() {
            return incrId;
        }

        public String getName() {
            return Name;
        }

        public int getRandValue() {
            return randValue;
        }

        public long getUserId() {
            return userId;
        }

        public void setAnimation(String animation) {
            Animation = animation;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public void setIconResId(int iconResId) {
            this.iconResId = iconResId;
        }

        public void setIncrId(long incrId) {
            this.incrId = incrId;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setRandValue(int randValue) {
            this.randValue = randValue;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
