package ltd.zucp.happy.data;

/**
 * Extends User with is_follow, rid, cate and tag, which Gson reads by field name. getCate turns
 * the raw cate and rid into a CateEnum.
 */
public class UserWrapInfo extends User{
    private int is_follow;
    private long rid;
    private int cate;
    private String tag;

    public CateEnum getCate() {
        return CateEnum.getCateByValue(cate, rid);
    }

    public int getIs_follow() {
        return is_follow;
    }

    public long getRid() {
        return rid;
    }

    public String getTag() {
        return tag;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setCate(CateEnum cate) {
        // A null enum throws NullPointerException here; the int overload above stores any code
        // without checking it.
        this.cate = cate.getCate();
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
