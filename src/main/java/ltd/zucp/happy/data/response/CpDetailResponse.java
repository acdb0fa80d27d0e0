/*
 * Holds a FriendRelationModel and a list of MineLevelModel levels, and works out from them which
 * level the relation score falls into.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

import ltd.zucp.happy.data.FriendRelationModel;
import ltd.zucp.happy.data.MineLevelModel;

public class CpDetailResponse {

    private FriendRelationModel cpinfo;
    private List<MineLevelModel> list;

    /**
     * Computed lazily and cached in currentLevelId. Zero means "not found", so a score that
     * matches no level is recomputed on every call, and the setters never clear a value once it is
     * found. Only entries whose levelMax exceeds every earlier one are tested. Example: levels
     * (0–100, id 1) and (101–300, id 2) with a score of 150 give id 2.
     */
    public int getCurrentLevelId() {
        if (currentLevelId == 0 && cpinfo != null && list != null) {
            long max = 0;
            long relationScore = cpinfo.getRelationScore();
            for (MineLevelModel model : list) {
                if (model.getLevelMax() > max) {
                    max = model.getLevelMax();
                    if (relationScore >= model.getLevelMin() && relationScore <= model.getLevelMax()) {
                        currentLevelId = model.getLevelId();
                    }
                }
            }
        }
        return currentLevelId;
    }

    private int currentLevelId;

    public FriendRelationModel getCpinfo() {
        return cpinfo;
    }

    public List<MineLevelModel> getList() {
        return list;
    }

    public void setCpinfo(FriendRelationModel cpinfo) {
        this.cpinfo = cpinfo;
    }

    public void setList(List<MineLevelModel> list) {
        this.list = list;
    }
}
