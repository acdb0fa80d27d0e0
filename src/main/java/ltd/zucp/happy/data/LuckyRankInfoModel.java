/*
 * Holds one Gson-parsed rank entry: a prize record plus the avatar, nick_name and hammer_name of
 * the user it belongs to. Fields map to JSON keys through @SerializedName; avatar has no
 * annotation and reads the "avatar" key. Missing keys leave numbers at 0 and strings at null, and
 * the setters only store values.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class LuckyRankInfoModel {

    private String avatar;
    @SerializedName("create_unix")
    private long createUnix;
    /**
     * day_limit is a long here, while LuckyPrizeHistoryModel and LuckyPrizeModel hold it as an
     * int, so copying between them needs a cast.
     */
    @SerializedName("day_limit")
    private long dayLimit;
    @SerializedName("hammer_name")
    private String hammerName;
    @SerializedName("hammer_type")
    private int hammerType;
    @SerializedName("image")
    private String image;
    @SerializedName("item_count")
    private int itemCount;
    @SerializedName("item_id")
    private int itemId;
    @SerializedName("item_price")
    private int itemPrice;
    @SerializedName("item_type")
    private int itemType;
    @SerializedName("name")
    private String name;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("request_id")
    private int requestId;
    /**
     * sid is a long here but an int in LuckyPrizeHistoryModel.
     */
    @SerializedName("sid")
    private long sid;
    /**
     * user_id is a long while item_id and request_id are ints.
     */
    @SerializedName("user_id")
    private long userId;
    /**
     * The JSON key "hammerType" lands in this String field, while "hammer_type" lands in the int
     * hammerType above; the Java names and keys cross over, so editing either annotation changes
     * which value goes where.
     */
    @SerializedName("hammerType")
    private String hammer_type;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCreateUnix() {
        return createUnix;
    }

    public void setCreateUnix(long createUnix) {
        this.createUnix = createUnix;
    }

    public long getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(long dayLimit) {
        this.dayLimit = dayLimit;
    }

    public String getHammerName() {
        return hammerName;
    }

    public void setHammerName(String hammerName) {
        this.hammerName = hammerName;
    }

    public int getHammerType() {
        return hammerType;
    }

    public void setHammerType(int hammerType) {
        this.hammerType = hammerType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(int itemPrice) {
        this.itemPrice = itemPrice;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
