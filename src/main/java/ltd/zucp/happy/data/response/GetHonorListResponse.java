/*
 * Seven lists of AchievementItemDataModel plus an int count, each read from the JSON key equal to
 * its field name. count is stored on its own and is neither derived from nor checked against any
 * list size.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;

public class GetHonorListResponse {

    public List<AchievementItemDataModel> getActive() {
        return active;
    }

    /**
     * A single declaration covers all seven lists; each stays null when its key is absent, because
     * none has an initializer.
     */
    private List<AchievementItemDataModel> active, caifu, caiyi, davuser, meili, special, task;

    public List<AchievementItemDataModel> getCaifu() {
        return caifu;
    }

    public List<AchievementItemDataModel> getCaiyi() {
        return caiyi;
    }

    public int getCount() {
        return count;
    }

    public List<AchievementItemDataModel> getDavuser() {
        return davuser;
    }

    /**
     * Defaults to 0 when the key is absent, so a missing count cannot be told apart from a zero.
     */
    private int count;

    public List<AchievementItemDataModel> getMeili() {
        return meili;
    }

    public List<AchievementItemDataModel> getSpecial() {
        return special;
    }

    public List<AchievementItemDataModel> getTask() {
        return task;
    }

    public void setActive(List<AchievementItemDataModel> active) {
        this.active = active;
    }

    public void setCaifu(List<AchievementItemDataModel> caifu) {
        this.caifu = caifu;
    }

    public void setCaiyi(List<AchievementItemDataModel> caiyi) {
        this.caiyi = caiyi;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDavuser(List<AchievementItemDataModel> davuser) {
        this.davuser = davuser;
    }

    public void setMeili(List<AchievementItemDataModel> meili) {
        this.meili = meili;
    }

    public void setSpecial(List<AchievementItemDataModel> special) {
        this.special = special;
    }

    public void setTask(List<AchievementItemDataModel> task) {
        this.task = task;
    }
}
