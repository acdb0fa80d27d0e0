/*
 * Holds a lucky draw balance reply. Gson fills the values from annotated snake_case keys, and
 * notice and list from their field names. Every getter and setter passes its field through
 * unchanged. The list starts empty, so a missing "list" key gives an empty list.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.data.LuckyRankInfoModel;

public class LuckyBalanceResponse {

    /**
     * The 2 only sets the starting capacity; the list can hold any number of entries.
     */
    private List<LuckyRankInfoModel> list  = new ArrayList<>(2);

    /**
     * cur_value and max_value are floats; nothing in this class compares them or derives a ratio
     * from them.
     */
    @SerializedName("cur_value")
    private float curValue;

    /**
     * A long, while the unit price and hammer count below are ints.
     */
    @SerializedName("diamond_balance")
    private long diamondBalance;

    @SerializedName("diamond_unit_price")
    private int diamondUnitPrice;

    @SerializedName("hammer_number")
    private int hammerNumber;

    /**
     * Read from "show_hammer_rank" as a raw int and kept under the name isShowRank; nothing here
     * converts it to a boolean.
     */
    @SerializedName("show_hammer_rank")
    private int isShowRank;


    @SerializedName("max_value")
    private float maxValue;

    /**
     * No annotation, so Gson matches the key "notice" by the field name, unlike show_url below.
     */
    private String notice;

    @SerializedName("show_url")
    private String showUrl;

    public float getCurValue() {
        return curValue;
    }

    public long getDiamondBalance() {
        return diamondBalance;
    }

    public int getDiamondUnitPrice() {
        return diamondUnitPrice;
    }

    public int getHammerNumber() {
        return hammerNumber;
    }

    public int getIsShowRank() {
        return isShowRank;
    }

    public List<LuckyRankInfoModel> getList() {
        return list;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public String getNotice() {
        return notice;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setCurValue(float curValue) {
        this.curValue = curValue;
    }

    public void setDiamondBalance(long diamondBalance) {
        this.diamondBalance = diamondBalance;
    }

    public void setDiamondUnitPrice(int diamondUnitPrice) {
        this.diamondUnitPrice = diamondUnitPrice;
    }

    public void setHammerNumber(int hammerNumber) {
        this.hammerNumber = hammerNumber;
    }

    public void setIsShowRank(int isShowRank) {
        this.isShowRank = isShowRank;
    }

    public void setList(List<LuckyRankInfoModel> list) {
        this.list = list;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }
}
