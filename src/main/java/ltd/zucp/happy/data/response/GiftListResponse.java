/*
 * Wraps a gift list reply: Gson fills list with gift entries and expressList from "express_list".
 * Both start as empty lists, so a reply missing either key still yields an empty list rather than
 * null.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GiftListResponse {

    @SerializedName("express_list")
    private List<GiftExpressContentModel> expressList  = new ArrayList<>();

    /**
     * No annotation, so Gson matches the JSON key "list" by the field name.
     */
    private List<GiftListModel> list = new ArrayList<>();

    public List<GiftExpressContentModel> getExpressList() {
        return expressList;
    }

    public List<GiftListModel> getList() {
        return list;
    }

    public void setExpressList(List<GiftExpressContentModel> expressList) {
        this.expressList = expressList;
    }

    public void setList(List<GiftListModel> list) {
        this.list = list;
    }
}
