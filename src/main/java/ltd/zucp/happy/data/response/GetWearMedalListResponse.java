package ltd.zucp.happy.data.response;

import java.util.List;

import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;

/** The medals a user wears. */
public class GetWearMedalListResponse {
    private List<AchievementItemDataModel> list;

    public List<AchievementItemDataModel> getList() {
        return list;
    }
}
