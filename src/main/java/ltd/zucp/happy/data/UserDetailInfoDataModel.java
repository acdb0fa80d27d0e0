/*
 * Wraps one user-detail response: the User itself, the relation detail, the gift and decoration
 * lists, the grouped achievements, a medal list and a kefu url. It has only getters and setters.
 * Nothing here copies medals or kefuUrl into the nested User, whose own medalList and kefu fields
 * stay separate and must be filled on their own.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;
import ltd.zucp.happy.mine.decoration.DecorationModel;
import ltd.zucp.happy.mine.userdetail.GiftInfoModel;

public class UserDetailInfoDataModel {

    private User user;
    private UserRelationModel detail;
    private List<GiftInfoModel> gifts;
    private List<DecorationModel> goods;
    private UserAchievementModel chengjiu;

    @SerializedName("medals_info")
    private List<AchievementItemDataModel> medals;

    /**
     * Read from kefu_url, which is distinct from User.kefu.
     */
    @SerializedName("kefu_url")
    private String kefuUrl;

    public List<AchievementItemDataModel> getMedals() {
        return medals;
    }

    public void setMedals(List<AchievementItemDataModel> medals) {
        this.medals = medals;
    }

    public String getKefuUrl() {
        return kefuUrl;
    }

    public void setKefuUrl(String kefuUrl) {
        this.kefuUrl = kefuUrl;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserRelationModel getDetail() {
        return detail;
    }

    public void setDetail(UserRelationModel detail) {
        this.detail = detail;
    }

    public List<GiftInfoModel> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftInfoModel> gifts) {
        this.gifts = gifts;
    }

    public List<DecorationModel> getGoods() {
        return goods;
    }

    public void setGoods(List<DecorationModel> goods) {
        this.goods = goods;
    }

    public UserAchievementModel getChengjiu() {
        return chengjiu;
    }

    public void setChengjiu(UserAchievementModel chengjiu) {
        this.chengjiu = chengjiu;
    }

}
