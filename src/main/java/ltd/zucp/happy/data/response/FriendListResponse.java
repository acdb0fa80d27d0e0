/*
 * Gson-mapped wrapper for a single list of FriendListWrapModel under the key list, which is null
 * when that key is absent.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

import ltd.zucp.happy.data.FriendListWrapModel;

public class FriendListResponse {

    private List<FriendListWrapModel> list;

    public List<FriendListWrapModel> getList() {
        return list;
    }

    public void setList(List<FriendListWrapModel> list) {
        this.list = list;
    }
}
