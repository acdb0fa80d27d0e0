/*
 * Room message with a hasClick flag that starts false. It has no serialized fields of its own and
 * returns the fixed data type -3 and view type 5.
 */
package ltd.zucp.happy.data.roommessages;

import ltd.zucp.happy.data.RoomMsg;

public class CollectRoomToastMessage extends RoomMsg {
    private boolean hasClick;

    public boolean isHasClick() {
        return hasClick;
    }

    public void setHasClick(boolean hasClick) {
        this.hasClick = hasClick;
    }

    @Override
    public int getDataType() {
        return -3;
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
