/*
 * Wraps one ExpandRoomModel list from the key list; the field is package-private.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

import ltd.zucp.happy.findfriend.ExpandRoomModel;

public class ExpandRoomResponse {
    List<ExpandRoomModel> list;

    public List<ExpandRoomModel> getList() {
        return list;
    }

    public void setList(List<ExpandRoomModel> list) {
        this.list = list;
    }
}
