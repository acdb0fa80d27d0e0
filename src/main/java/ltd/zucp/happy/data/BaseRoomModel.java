/*
 * Base for room-list entries, holding a mutable view type and column count. The ITEM constants
 * give eight distinct codes from 1 to 8 for viewType, though setViewType accepts any int.
 */
package ltd.zucp.happy.data;

public abstract class BaseRoomModel {

    /**
     * ITEM_BASE_ROOM_TYPE 通用房间数据类型
     * ITEM_ROOM_BANNER_TYPE banner数据类型
     * ITEM_USER_RANK_TYPE 本周用户排行榜数据类型
     */
    public final static int ITEM_BASE_ROOM_TYPE = 1;
    public final static int ITEM_HALL_ROOM = 2;
    public final static int ITEM_ROOM_REC = 3;
    public final static int ITEM_USER_RANK_TYPE = 4;
    public final static int ITEM_ROOM_BANNER_TYPE = 5;
    public static final int ITEM_ROOM_REC_TYPE = 6;
    public static final int ITEM_ROOM_TOP_TYPE = 7;
    public static final int ITEM_ROOM_MORE_TYPE = 8;

    protected int viewType;

    /**
     * Stays 0 until setColumnCount is called, and nothing here checks it against a range.
     */
    protected int columnCount;

    public int getColumnCount() {
        return columnCount;
    }

    public int getViewType() {
        return this.viewType;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
