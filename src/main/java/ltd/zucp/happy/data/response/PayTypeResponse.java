/*
 * Holds the current payment type string from "current_type" and a list of Integer prices from
 * "price_list". Both are null when their key is absent.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayTypeResponse {

    @SerializedName("current_type")
    private String         currentType;
    @SerializedName("price_list")
    private List<Integer>  priceList;

    public String getCurrentType() { return currentType; }

    public List<Integer> getPriceList() { return priceList; }

    public void setCurrentType(String currentType) { this.currentType = currentType; }

    public void setPriceList(List<Integer> priceList) { this.priceList = priceList; }

}
