/*
 * Holds one room-level snapshot decoded from JSON, where each @SerializedName maps a snake_case
 * key onto a camelCase field, together with nested PeakListBean, GiftInfo and PeakTopList entries.
 * All four types implement Parcelable, so a decoded snapshot can be flattened into a Parcel and
 * rebuilt, for example inside an Intent or Bundle. In each type, writeToParcel and the Parcel
 * constructor walk the fields in the same fixed order, and the top-level object hands its two
 * lists to the nested CREATORs. Getters return the stored list references, so a caller that edits
 * a returned list changes the model.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomAnimalModel implements Parcelable {

    @SerializedName("peak_number")
    private int peakNumber;
    @SerializedName("notice")
    private String notice;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("goods_icon")
    private String goodsIcon;
    /**
     * Stored as a long, so writeToParcel uses writeLong and the Parcel constructor uses readLong;
     * both sides must change together or the value is misread.
     */
    @SerializedName("diamond")
    private long diamond;
    @SerializedName("peak_list")
    private List<PeakListBean> peakList;
    @SerializedName("peak_top_list")
    private List<PeakTopList> peakTopList;

    /**
     * Leaves every field at its default of 0 or null, so both lists are null until they are set or
     * filled from JSON.
     */
    public RoomAnimalModel() {
    }

    public long getDiamond() {
        return diamond;
    }

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getNotice() {
        return notice;
    }

    public List<PeakListBean> getPeakList() {
        return peakList;
    }

    public void setPeakList(List<PeakListBean> peakList) {
        this.peakList = peakList;
    }

    public int getPeakNumber() {
        return peakNumber;
    }

    public void setPeakNumber(int peakNumber) {
        this.peakNumber = peakNumber;
    }

    public List<PeakTopList> getPeakTopList() {
        return peakTopList;
    }

    public void setPeakTopList(List<PeakTopList> peakTopList) {
        this.peakTopList = peakTopList;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }


    /**
     * One entry of peak_list, holding counts, indexes and an optional nested GiftInfo.
     * RoomAnimalOnePeakModel also uses this type, so both responses share this parcel layout.
     */
    public static class PeakListBean implements Parcelable {

        @SerializedName("cur_count")
        private int curCount;
        @SerializedName("self_count")
        private int selfCount;
        @SerializedName("sid")
        private int sid;
        @SerializedName("peak_display_index")
        private int peakDisplayIndex;
        @SerializedName("peak_id")
        private int peakId;
        @SerializedName("peak_index")
        private int peakIndex;
        @SerializedName("curr_gift_id")
        private int currGiftId;
        @SerializedName("max_count")
        private int maxCount;
        @SerializedName("gift_info")
        private GiftInfo giftInfo;

        /**
         * Reads in exactly the order writeToParcel writes, which differs from the declaration
         * order. A Parcel carries no field names, so if peakId and peakDisplayIndex were swapped
         * on only one side, a bean with peakId 7 and peakDisplayIndex 2 would come back with
         * peakId 2 and peakDisplayIndex 7.
         */
        protected PeakListBean(Parcel in) {
            curCount = in.readInt();
            selfCount = in.readInt();
            sid = in.readInt();
            peakId = in.readInt();
            peakDisplayIndex = in.readInt();
            maxCount = in.readInt();
            peakIndex = in.readInt();
            currGiftId = in.readInt();
            // readParcelable needs a class loader that can see GiftInfo; a giftInfo written as
            // null reads back as null.
            giftInfo = in.readParcelable(GiftInfo.class.getClassLoader());
        }

        /**
         * Android finds this public static field named CREATOR when unparcelling, and the outer
         * Parcel constructor passes it to createTypedArrayList to rebuild each peakList element.
         */
        public static final Creator<PeakListBean> CREATOR = new Creator<PeakListBean>() {
            @Override
            public PeakListBean createFromParcel(Parcel in) {
                return new PeakListBean(in);
            }

            @Override
            public PeakListBean[] newArray(int size) {
                return new PeakListBean[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public int getCurCount() {
            return curCount;
        }

        public int getCurrGiftId() {
            return currGiftId;
        }

        public GiftInfo getGiftInfo() {
            return giftInfo;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getPeakDisplayIndex() {
            return peakDisplayIndex;
        }

        public int getPeakId() {
            return peakId;
        }

        public int getPeakIndex() {
            return peakIndex;
        }

        public int getSelfCount() {
            return selfCount;
        }

        public int getSid() {
            return sid;
        }

        public void setCurCount(int curCount) {
            this.curCount = curCount;
        }

        public void setCurrGiftId(int currGiftId) {
            this.currGiftId = currGiftId;
        }

        public void setGiftInfo(GiftInfo giftInfo) {
            this.giftInfo = giftInfo;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public void setPeakDisplayIndex(int peakDisplayIndex) {
            this.peakDisplayIndex = peakDisplayIndex;
        }

        public void setPeakId(int peakId) {
            this.peakId = peakId;
        }

        public void setPeakIndex(int peakIndex) {
            this.peakIndex = peakIndex;
        }

        public void setSelfCount(int selfCount) {
            this.selfCount = selfCount;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        /**
         * Must mirror the Parcel constructor field for field, so a new field has to go in at the
         * same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(curCount);
            dest.writeInt(selfCount);
            dest.writeInt(sid);
            dest.writeInt(peakId);
            dest.writeInt(peakDisplayIndex);
            dest.writeInt(maxCount);
            dest.writeInt(peakIndex);
            dest.writeInt(currGiftId);
            // Writes the class name ahead of the GiftInfo fields, or a null marker when giftInfo
            // is null; readParcelable uses that name to pick GiftInfo.CREATOR.
            dest.writeParcelable(giftInfo, flags);
        }

        /**
         * Gift details nested under gift_info. RoomAnimalMyPeakListModel.MyPeakList.GiftInfo maps
         * the same four keys but is a separate class that is not Parcelable.
         */
        public static class GiftInfo implements Parcelable {

            @SerializedName("gift_id")
            private int giftId;
            @SerializedName("gift_name")
            private String giftName;
            @SerializedName("gift_icon")
            private String giftIcon;
            @SerializedName("gift_price")
            private int giftPrice;

            /**
             * Reads giftId, giftName, giftIcon, giftPrice, the same order writeToParcel uses;
             * either string may be null and comes back as null.
             */
            protected GiftInfo(Parcel in) {
                giftId = in.readInt();
                giftName = in.readString();
                giftIcon = in.readString();
                giftPrice = in.readInt();
            }

            public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
                @Override
                public GiftInfo createFromParcel(Parcel in) {
                    return new GiftInfo(in);
                }

                @Override
                public GiftInfo[] newArray(int size) {
                    return new GiftInfo[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            public String getGiftIcon() {
                return giftIcon;
            }

            public int getGiftId() {
                return giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public int getGiftPrice() {
                return giftPrice;
            }

            public void setGiftIcon(String giftIcon) {
                this.giftIcon = giftIcon;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public void setGiftPrice(int giftPrice) {
                this.giftPrice = giftPrice;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(giftId);
                dest.writeString(giftName);
                dest.writeString(giftIcon);
                dest.writeInt(giftPrice);
            }
        }
    }

    /**
     * One entry of peak_top_list holding only two names; RoomAnimalOnePeakTopModel.PeakTopList is
     * a separate class with different keys.
     */
    public static class PeakTopList implements Parcelable {

        @SerializedName("gift_name")
        private String giftName;
        @SerializedName("user_name")
        private String userName;

        protected PeakTopList(Parcel in) {
            giftName = in.readString();
            userName = in.readString();
        }

        public static final Creator<PeakTopList> CREATOR = new Creator<PeakTopList>() {
            @Override
            public PeakTopList createFromParcel(Parcel in) {
                return new PeakTopList(in);
            }

            @Override
            public PeakTopList[] newArray(int size) {
                return new PeakTopList[size];
            }
        };

        public String getGiftName() {
            return giftName;
        }

        public String getUserName() {
            return userName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(giftName);
            dest.writeString(userName);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Writes peakNumber, then both lists, then the three strings, then diamond; this differs from
     * the declaration order and must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(peakNumber);
        // writeTypedList flattens each element through its own writeToParcel without a class name,
        // which is why the reader must be given the element CREATOR.
        dest.writeTypedList(peakList);
        dest.writeTypedList(peakTopList);
        dest.writeString(notice);
        dest.writeString(goodsName);
        dest.writeString(goodsIcon);
        dest.writeLong(diamond);
    }

    /**
     * Rebuilds each list as a new ArrayList through the nested CREATORs; a list written as null
     * comes back null, not empty.
     */
    protected RoomAnimalModel(Parcel in) {
        peakNumber = in.readInt();
        peakList = in.createTypedArrayList(PeakListBean.CREATOR);
        peakTopList = in.createTypedArrayList(PeakTopList.CREATOR);
        notice = in.readString();
        goodsName = in.readString();
        goodsIcon = in.readString();
        diamond = in.readLong();
    }

    public static final Creator<RoomAnimalModel> CREATOR = new Creator<RoomAnimalModel>() {
        @Override
        public RoomAnimalModel createFromParcel(Parcel in) {
            return new RoomAnimalModel(in);
        }

        @Override
        public RoomAnimalModel[] newArray(int size) {
            return new RoomAnimalModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
