/*
 * Gson fills a list of achievement items and a count, and both are only read. The list is null
 * when the JSON lacks it.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;

/** The medals a user wears. */
public class GetWearMedalListResponse {
    private List<AchievementItemDataModel> list;
    private int count;

    public List<AchievementItemDataModel> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
