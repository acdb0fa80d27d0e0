/*
 * Holds a room list reply with several named slots: flow, hot and the "last" entry as single
 * items, plus the gt and main lists.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ltd.zucp.happy.room.RoomListDataModel;

public class RoomListModel {

    private RoomListDataModel flow;
    private List<RoomListDataModel> gt;
    private RoomListDataModel hot;
    /**
     * alternate lets Gson fill this field from either "list" or "more"; if a reply carries both
     * keys, the one read last wins.
     */
    @SerializedName(value = "list", alternate = {"more"})
    private List<RoomListDataModel> list;
    /**
     * Read from the JSON key "last" and exposed as newItem.
     */
    @SerializedName("last")
    private RoomListDataModel newItem;

    public RoomListDataModel getFlow() {
        return flow;
    }

    public List<RoomListDataModel> getGt() {
        return gt;
    }

    public RoomListDataModel getHot() {
        return hot;
    }

    public List<RoomListDataModel> getList() {
        return list;
    }

    public RoomListDataModel getNewItem() {
        return newItem;
    }

    public void setFlow(RoomListDataModel flow) {
        this.flow = flow;
    }

    public void setGt(List<RoomListDataModel> gt) {
        this.gt = gt;
    }

    public void setHot(RoomListDataModel hot) {
        this.hot = hot;
    }

    public void setList(List<RoomListDataModel> list) {
        this.list = list;
    }

    public void setNewItem(RoomListDataModel newItem) {
        this.newItem = newItem;
    }
}
