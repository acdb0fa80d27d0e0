/*
 * Pairs a user's detail model with the relation model for that user, plus a refresh time that
 * starts at 0.
 */
package ltd.zucp.happy.data.response;

import ltd.zucp.happy.data.FriendRelationModel;
import ltd.zucp.happy.data.UserRelationModel;

public class UserDetailExtResponse {
    /**
     * Stored and returned as given. No method here reads the clock or compares it, so its unit is
     * whatever setRefreshTime receives.
     */
    private long refreshTime = 0;
    // 用户详情数据
    private UserRelationModel detail;

    // 用户的关系
    private FriendRelationModel relation;

    public UserRelationModel getDetail() {
        return detail;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    /**
     * The accessor names say RelationModel, but the stored field is named relation, and Gson
     * matches by field name.
     */
    public FriendRelationModel getRelationModel() {
        return relation;
    }

    public void setDetail(UserRelationModel detail) {
        this.detail = detail;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setRelationModel(FriendRelationModel relation) {
        this.relation = relation;
    }
}
