/*
 * Gift wall reply that Gson fills by exact field names, since no field has @SerializedName. The
 * keys are therefore mixed: "hasUserGifts" and "noUserGifts" in camelCase, "map_count" and
 * "map_user" in snake_case. None of the collections has a default value, so each one is null when
 * its key is absent, and callers must check before iterating.
 */
package ltd.zucp.happy.data.response;

import java.util.List;
import java.util.Map;

import ltd.zucp.happy.data.User;
import ltd.zucp.happy.mine.userdetail.GiftInfoModel;

public class GiftWallResponse {
    private List<GiftInfoModel> gifts;
    private List<GiftInfoModel> hasUserGifts;
    /**
     * Both keys and values are strings, so any count arrives as text and must be parsed by the
     * caller.
     */
    private Map<String,String> map_count;
    /**
     * Values are full User objects keyed by string; nothing here links these keys to the gift
     * lists.
     */
    private Map<String,User> map_user;
    private List<GiftInfoModel> noUserGifts;

    public List<GiftInfoModel> getGifts() {
        return gifts;
    }

    public List<GiftInfoModel> getHasUserGifts() {
        return hasUserGifts;
    }

    public Map<String, String> getMap_count() {
        return map_count;
    }

    public Map<String, User> getMap_user() {
        return map_user;
    }

    public List<GiftInfoModel> getNoUserGifts() {
        return noUserGifts;
    }

    public void setGifts(List<GiftInfoModel> gifts) {
        this.gifts = gifts;
    }

    public void setHasUserGifts(List<GiftInfoModel> hasUserGifts) {
        this.hasUserGifts = hasUserGifts;
    }

    public void setMap_count(Map<String, String> map_count) {
        this.map_count = map_count;
    }

    public void setMap_user(Map<String, User> map_user) {
        this.map_user = map_user;
    }

    public void setNoUserGifts(List<GiftInfoModel> noUserGifts) {
        this.noUserGifts = noUserGifts;
    }
}
