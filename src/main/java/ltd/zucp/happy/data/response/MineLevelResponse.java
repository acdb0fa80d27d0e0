/*
 * Holds level data: the user's own values from the "caifu" and "meili" keys, plus a list of
 * MineLevelModel entries. Nothing here relates the two values to the entries in the list.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.data.MineLevelModel;

public class MineLevelResponse {

    /**
     * 表示用户自身的财富值
     */
    @SerializedName("caifu")
    private long caiFu;

    /**
     * Starts as an empty list (the 2 is only the starting capacity), so it is empty rather than
     * null when "list" is absent.
     */
    private List<MineLevelModel> list = new ArrayList<>(2);

    /**
     * 表示用户自身的魅力值
     */
    @SerializedName("meili")
    private long meiLi;

    public long getCaiFu() {
        return caiFu;
    }

    public List<MineLevelModel> getList() {
        return list;
    }

    public long getMeiLi() {
        return meiLi;
    }

    public void setCaiFu(long caiFu) {
        this.caiFu = caiFu;
    }

    public void setList(List<MineLevelModel> list) {
        this.list = list;
    }

    public void setMeiLi(long meiLi) {
        this.meiLi = meiLi;
    }
}
