/*
 * Wraps a goods reply: Gson reads the "goods" array into DecorationModel entries. The list starts
 * empty, so a missing key gives an empty list.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.mine.decoration.DecorationModel;

public class GoodListResponse {

    @SerializedName("goods")
    private List<DecorationModel> goodsList = new ArrayList<>();

    public List<DecorationModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<DecorationModel> goodsList) {
        this.goodsList = goodsList;
    }
}
