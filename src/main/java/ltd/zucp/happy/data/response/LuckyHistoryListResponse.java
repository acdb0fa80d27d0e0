/*
 * Wraps a list of lucky prize history entries. The list starts empty, with an initial capacity of
 * 2, so a missing "list" key gives an empty list.
 */
package ltd.zucp.happy.data.response;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.data.LuckyPrizeHistoryModel;

public class LuckyHistoryListResponse {

    private List<LuckyPrizeHistoryModel> list  = new ArrayList<>(2);

    public List<LuckyPrizeHistoryModel> getList() {
        return list;
    }

    public void setList(List<LuckyPrizeHistoryModel> list) {
        this.list = list;
    }
}
