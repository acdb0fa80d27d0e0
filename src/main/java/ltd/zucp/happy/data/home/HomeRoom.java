/*
 * Home-list model holding a list of HomeRoomItem entries and reporting data type 3 through
 * getDataType; the list stays null until setListRoom is called.
 */
package ltd.zucp.happy.data.home;

import java.util.List;

import kotlin.Metadata;

import ltd.zucp.happy.data.BaseHomeModel;

@Metadata
public final class HomeRoom extends BaseHomeModel {

    private List<HomeRoomItem> listRoom;

    public final List<HomeRoomItem> getListRoom() {
        return this.listRoom;
    }

    public final void setListRoom(List<HomeRoomItem> list) {
        this.listRoom = list;
    }

    @Override // ltd.zucp.happy.data.BaseHomeModel
    public int getDataType() {
        return 3;
    }
}
