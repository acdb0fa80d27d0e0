/*
 * Receives room lists, a visitor room response, and a status change for one room id at a list
 * position.
 */
package ltd.zucp.happy.room;

import java.util.List;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.RoomSimpleInfo;
import ltd.zucp.happy.data.response.VisitorRoomListResponse;

public interface VisitorRoomView extends FragmentProvider {
    void onRoomsLoaded(List<? extends RoomSimpleInfo> rooms);

    void onVisitorRoomsLoaded(VisitorRoomListResponse rooms);

    void onRoomStatusChanged(long id, int position);
}
