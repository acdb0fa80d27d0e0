/*
 * The ITEM_TYPE constants are five distinct int codes, 1 to 5, that subclasses can return from
 * getDataType to tag their kind of home item.
 */
package ltd.zucp.happy.data;

public abstract class BaseHomeModel {
    public static final int ITEM_TYPE_PAGE_ACTION = 1;
    public static final int ITEM_TYPE_DM = 2;
    public static final int ITEM_TYPE_ROOM_LIST = 3;
    public static final int ITEM_TYPE_LOVE = 4;
    public static final int ITEM_TYPE_DM_AND_LOVE = 5;

    public abstract int getDataType();

}
