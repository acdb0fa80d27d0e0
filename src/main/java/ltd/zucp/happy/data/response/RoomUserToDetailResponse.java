/*
 * Holds a room id and a category, both as longs under the keys "cate" and "rid"; missing keys
 * leave them 0.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

public class RoomUserToDetailResponse {

    /**
     * 分类
     */
    @SerializedName("cate")
    private long cate;
    /**
     * 房间id
     */
    @SerializedName("rid")
    private long rid;

    public long getCate() {
        return this.cate;
    }

    public long getRid() {
        return this.rid;
    }

    public void setCate(long cate) {
        this.cate = cate;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }
}
