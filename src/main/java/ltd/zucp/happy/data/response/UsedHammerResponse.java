/*
 * Gson-mapped result with a current and a maximum float value, a list of prize models, and a map
 * from long keys to prize models. The map starts as an empty HashMap with initial capacity 8, but
 * the list has no default. Getters return the stored collections themselves, so callers that
 * change them change this object's state.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

import ltd.zucp.happy.data.LuckyPrizeModel;

public class UsedHammerResponse {

    @SerializedName("cur_value")
    private float curValue;
    private HashMap<Long, LuckyPrizeModel> itemMap = new HashMap<>(8);
    private List<LuckyPrizeModel> list;
    @SerializedName("max_value")
    private float maxValue;

    public float getCurValue() {
        return curValue;
    }

    public HashMap<Long, LuckyPrizeModel> getItemMap() {
        return itemMap;
    }

    public List<LuckyPrizeModel> getList() {
        return list;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setCurValue(float curValue) {
        this.curValue = curValue;
    }

    public void setItemMap(HashMap<Long, LuckyPrizeModel> itemMap) {
        this.itemMap = itemMap;
    }

    public void setList(List<LuckyPrizeModel> list) {
        this.list = list;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }
}
