/*
 * Holds one entry of a relation ranking between two users, parsed by Gson. Each side has an id and
 * a UserBean that pairs a decoration model with a MiniUser. dataType has no SerializedName and
 * stays 0 unless it is set. topData lets one entry carry a nested list of further entries of the
 * same type. No method does more than read or write its field.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ltd.zucp.happy.mine.decoration.DecorationModel;

public class RelationRankModel {


    private int dataType = 0; //0是普通类型,1是topdata类型，2是bottomdata

    @SerializedName("level_icon")
    private String levelIcon;
    @SerializedName("level_name")
    private String levelName;
    /**
     * Gson accepts either "relation_score" or "score" as the key for this value, so both response
     * shapes fill the same field.
     */
    @SerializedName(value = "relation_score", alternate = {"score"})
    private long relationScore;
    @SerializedName("relation_state")
    private int relationState;
    @SerializedName("user_id_l")
    private long userIdL;
    @SerializedName("user_id_s")
    private long userIdS;
    @SerializedName("user_l")
    private UserBean userL;
    @SerializedName("user_s")
    private UserBean userS;
    /**
     * Has no SerializedName, so Gson fills it only from a "topData" key. Otherwise it stays null
     * until setTopData is called, and callers must handle null.
     */
    private List<RelationRankModel> topData;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public String getLevelName() {
        return levelName;
    }

    public long getRelationScore() {
        return relationScore;
    }

    public int getRelationState() {
        return relationState;
    }

    public long getUserIdL() {
        return userIdL;
    }

    public long getUserIdS() {
        return userIdS;
    }

    public UserBean getUserL() {
        return userL;
    }

    public UserBean getUserS() {
        return userS;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setRelationScore(long relationScore) {
        this.relationScore = relationScore;
    }

    public void setRelationState(int relationState) {
        this.relationState = relationState;
    }

    public void setUserIdL(long userIdL) {
        this.userIdL = userIdL;
    }

    public void setUserIdS(long userIdS) {
        this.userIdS = userIdS;
    }

    public void setUserL(UserBean userL) {
        this.userL = userL;
    }

    public void setUserS(UserBean userS) {
        this.userS = userS;
    }

    public List<RelationRankModel> getTopData() {
        return topData;
    }

    public void setTopData(List<RelationRankModel> topData) {
        this.topData = topData;
    }

    /**
     * Groups one side's head decoration from "attr_head" with its profile data from "user_info".
     * Either one stays null when its key is absent.
     */
    public static class UserBean {

        @SerializedName("attr_head")
        private DecorationModel attrHead;
        @SerializedName("user_info")
        private MiniUser userInfo;

        public DecorationModel getAttrHead() {
            return attrHead;
        }

        public MiniUser getUserInfo() {
            return userInfo;
        }

        public void setAttrHead(DecorationModel attrHead) {
            this.attrHead = attrHead;
        }

        public void setUserInfo(MiniUser userInfo) {
            this.userInfo = userInfo;
        }
    }
}
