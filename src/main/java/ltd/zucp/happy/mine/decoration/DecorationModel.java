/*
 * Holds one decoration goods item as parsed from JSON by Gson and passed between screens as a
 * Parcelable. It carries three price and time-limit tiers, mall text and link, image and animation
 * names, and a couple pairing flag. Fields without SerializedName, such as price1, sid and sort,
 * map to JSON keys of the same name. Parcel writing and reading use one fixed field order that
 * both sides must keep.
 */
package ltd.zucp.happy.mine.decoration;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DecorationModel implements Parcelable {
    @SerializedName("goods_type")
    private int goodsType;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("endtime_unix")
    private long endTimeUnix;//到期时间
    @SerializedName("is_show")
    private boolean isShow;
    private int price1;
    private int sid;
    @SerializedName("goods_id")
    private int goodsId;

    @SerializedName("goods_sub_type")
    private int goodsSubType;
    @SerializedName("small_img_lovers")
    private String smallImgLovers;
    @SerializedName("animation_resource")
    private String animationResource;//动画文件
    @SerializedName("is_new")
    private int isNew;
    @SerializedName("time_limit2")
    private int timeLimit2;
    @SerializedName("goods_name")
    private String goodsName;//道具名称
    @SerializedName("mall_text")
    private String mall_text;
    @SerializedName("mall_jump")
    private String mall_jump;
    @SerializedName("animation_small")
    private String animationSmall; //小图
    private int price2;
    @SerializedName("time_limit3")
    private int timeLimit3;
    @SerializedName("small_img")
    private String smallImg;//小图
    @SerializedName("big_img")
    private String bigImg;//大图
    private int sort;
    @SerializedName("time_limit1")
    private int timeLimit1;
    private int price3;
    @SerializedName("gold_limit")
    private int goldLimit;
    @SerializedName("gold_price")
    private int goldPrice;//单价
    @SerializedName("gold_is_show")
    private int goldIsShow;
    /**
     * Read from JSON as a plain int. setCpLeft stores 2 for true and 1 for false, and isCpLeftTwo
     * tests only for 2.
     */
    @SerializedName("cp_left")
    private int cpLeft;

    /**
     * Converts the flag to the stored int: true gives 2, false gives 1.
     */
    public void setCpLeft(boolean cpLeft) {
        this.cpLeft = cpLeft?2:1;
    }



    public int getCpLeft() {
        return cpLeft;
    }

    public long getEndTimeUnix() {
        return endTimeUnix;
    }


    public int getGoldLimit() {
        return goldLimit;
    }

    public int getGoldPrice() {
        return goldPrice;
    }

    public int getGoodsId() {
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


    public int getIsNew() {
        return isNew;
    }

    public String getMallJump() {
        return mall_jump;
    }

    public String getMallText() {
        return mall_text;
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


    public String getSmallImg() {
        return smallImg;
    }

    public String getSmallImgLovers() {
        return smallImgLovers;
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


    /**
     * The write order must match the Parcel constructor field for field; a field added to one side
     * must be added to the other at the same position. isShow goes out as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsType);
        dest.writeLong(this.userId);
        dest.writeLong(this.endTimeUnix);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.price1);
        dest.writeInt(this.sid);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.goodsSubType);
        dest.writeString(this.smallImgLovers);
        dest.writeString(this.animationResource);
        dest.writeInt(this.isNew);
        dest.writeInt(this.timeLimit2);
        dest.writeString(this.goodsName);
        dest.writeString(this.mall_text);
        dest.writeString(this.mall_jump);
        dest.writeString(this.animationSmall);
        dest.writeInt(this.price2);
        dest.writeInt(this.timeLimit3);
        dest.writeString(this.smallImg);
        dest.writeString(this.bigImg);
        dest.writeInt(this.sort);
        dest.writeInt(this.timeLimit1);
        dest.writeInt(this.price3);
        dest.writeInt(this.goldLimit);
        dest.writeInt(this.goldPrice);
        dest.writeInt(this.goldIsShow);
        dest.writeInt(this.cpLeft);
    }

    public DecorationModel() {
    }



    public boolean isCpLeftTwo() {
        return cpLeft == 2;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any byte other than 0 is read
     * as isShow true.
     */
    protected DecorationModel(Parcel in) {
        this.goodsType = in.readInt();
        this.userId = in.readLong();
        this.endTimeUnix = in.readLong();
        this.isShow = in.readByte() != 0;
        this.price1 = in.readInt();
        this.sid = in.readInt();
        this.goodsId = in.readInt();
        this.goodsSubType = in.readInt();
        this.smallImgLovers = in.readString();
        this.animationResource = in.readString();
        this.isNew = in.readInt();
        this.timeLimit2 = in.readInt();
        this.goodsName = in.readString();
        this.mall_text = in.readString();
        this.mall_jump = in.readString();
        this.animationSmall = in.readString();
        this.price2 = in.readInt();
        this.timeLimit3 = in.readInt();
        this.smallImg = in.readString();
        this.bigImg = in.readString();
        this.sort = in.readInt();
        this.timeLimit1 = in.readInt();
        this.price3 = in.readInt();
        this.goldLimit = in.readInt();
        this.goldPrice = in.readInt();
        this.goldIsShow = in.readInt();
        this.cpLeft = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Required by Parcelable so the Parcel constructor can rebuild items; newArray only allocates
     * an empty array of the given size.
     */
    public static final Creator<DecorationModel> CREATOR = new Creator<DecorationModel>() {
        public DecorationModel createFromParcel(Parcel source) {
            return new DecorationModel(source);
        }

        public DecorationModel[] newArray(int size) {
            return new DecorationModel[size];
        }
    };

    public String getAnimationResource() {
        return animationResource;
    }
}
