/*
 * Describes a blind-box gift to several users in a room: a list of recipient ids plus box id, box
 * count, group id, source and rid, all set through setters before serialization.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiveBoxGiftRequest {

    /**
     * 'to_uids' => 'require|arr|6:用户id',
     * 'box_id' => 'require|int|6:盲盒ID',
     * 'box_count' => 'require|int|0:盲盒数量',
     * 'group_id' => 'require|int|0:房间礼物分组id',
     * 'source' => 'int|0:房间排序',
     * 'rid' => 'intval|1:房间id',
     */

    private long rid;
    /**
     * source and rid are keyed by their field names; every other field is renamed to a snake_case
     * key.
     */
    private int source;
    @SerializedName("group_id")
    private long groupId;
    @SerializedName("box_count")
    private int boxCount;
    @SerializedName("box_id")
    private long boxId;

    public int getBoxCount() {
        return boxCount;
    }

    public long getBoxId() {
        return boxId;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getRid() {
        return rid;
    }

    public int getSource() {
        return source;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it appear in the request.
     */
    public List<Long> getToUids() {
        return toUids;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    public void setBoxId(long boxId) {
        this.boxId = boxId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setToUids(List<Long> toUids) {
        this.toUids = toUids;
    }

    /**
     * Declared after the accessors, but Gson maps it through the annotation, so its position does
     * not affect the to_uids key. A null list is left out under Gson's default settings.
     */
    @SerializedName("to_uids")
    private List<Long> toUids;
}
