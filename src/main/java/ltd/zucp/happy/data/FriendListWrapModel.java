/*
 * Wraps one friend list entry. It keeps the category as a raw int together with a room id and
 * translates both into a CateEnum whenever the category is read. The relation, tag, user and
 * applying flag are passed through unchanged.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class FriendListWrapModel {
    /**
     * Stored as the raw number so that JSON can fill it directly; getCate and setCate convert to
     * and from CateEnum.
     */
    private int cate;
    private FriendRelationModel relation;
    private String tag;
    private User user;
    private long rid;

    @SerializedName("is_applying")
    private boolean isApplying;

    /**
     * Builds the enum from both the stored int and rid, so changing rid can change the category
     * that is returned.
     */
    public CateEnum getCate() {
        return CateEnum.getCateByValue(cate, rid);
    }

    public FriendRelationModel getRelation() {
        return relation;
    }

    public long getRid() {
        return rid;
    }

    public String getTag() {
        return tag;
    }

    public User getUser() {
        return user;
    }

    public boolean isApplying() {
        return isApplying;
    }

    public void setApplying(boolean applying) {
        isApplying = applying;
    }

    /**
     * Stores only the enum's numeric value; passing null throws NullPointerException.
     */
    public void setCate(CateEnum cate) {
        this.cate = cate.getCate();
    }

    public void setRelation(FriendRelationModel relation) {
        this.relation = relation;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
