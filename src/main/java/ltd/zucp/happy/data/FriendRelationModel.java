/*
 * Describes a close-friend relation between two user ids. The values are filled from the
 * snake_case JSON keys listed in the Javadoc. getRelationScore scales the raw score down when it
 * is read, and every other getter returns its field unchanged.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

/**
 * 密友关系
 */
public class FriendRelationModel {

    /**
     * relation_score : 0
     * friend_hours : 0
     * user_id_l : 1000000000000000033
     * relation_state : 0
     * user_id_s : 1000000000000000033
     */
    @SerializedName("relation_score")
    private long relationScore;
    /**
     * The remaining fields map one-to-one onto the JSON keys shown in the sample above.
     */
    @SerializedName("friend_hours")
    private int friendHours;
    @SerializedName("user_id_l")
    private long userIDl;
    @SerializedName("relation_state")
    private int relationState;
    @SerializedName("user_id_s")
    private long userIDs;

    public int getFriendHours() {
        return friendHours;
    }

    /**
     * 接口返回的分值需除以180
     */
    public long getRelationScore() {
        // Uses long integer division, so any remainder is dropped; for example, a raw score of 400
        // returns 2, and any raw score below 180 returns 0.
        return relationScore / 180;
    }

    public int getRelationState() {
        return relationState;
    }

    public long getUserIDl() {
        return userIDl;
    }

    public long getUserIDs() {
        return userIDs;
    }

    public void setFriendHours(int friendHours) {
        this.friendHours = friendHours;
    }

    /**
     * Stores the value unscaled, so calling setRelationScore(360) makes getRelationScore return 2.
     */
    public void setRelationScore(long relationScore) {
        this.relationScore = relationScore;
    }

    public void setRelationState(int relationState) {
        this.relationState = relationState;
    }

    public void setUserIDl(long userIDl) {
        this.userIDl = userIDl;
    }

    public void setUserIDs(long userIDs) {
        this.userIDs = userIDs;
    }
}
