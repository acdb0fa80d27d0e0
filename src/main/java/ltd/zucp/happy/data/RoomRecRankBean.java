/*
 * Carries a list of RecommendRankModel entries as a BaseRoomModel whose getViewType always returns
 * 4.
 */
package ltd.zucp.happy.data;

import java.util.List;

import ltd.zucp.happy.room.RecommendRankModel;

public class RoomRecRankBean extends BaseRoomModel {
    private List<RecommendRankModel> list;

    public List<RecommendRankModel> getList() {
        return list;
    }

    public void setList(List<RecommendRankModel> list) {
        this.list = list;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
