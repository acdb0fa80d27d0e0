/*
 * Holds two lists, list of GameHomeModel and history_list of GameItemModel; both start empty, so
 * they stay non-null unless the JSON sends null or a setter stores null.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.data.GameHomeModel;
import ltd.zucp.happy.data.GameItemModel;

public class GameHomeResponse {
    private List<GameHomeModel> list = new ArrayList<>();

    public List<GameItemModel> getHistoryList() {
        return historyList;
    }

    public List<GameHomeModel> getList() {
        return list;
    }

    public void setHistoryList(List<GameItemModel> historyList) {
        this.historyList = historyList;
    }

    public void setList(List<GameHomeModel> list) {
        this.list = list;
    }

    /**
     * Declared after the accessors; the key history_list feeds historyList.
     */
    @SerializedName("history_list")
    private List<GameItemModel> historyList = new ArrayList<>();
}
