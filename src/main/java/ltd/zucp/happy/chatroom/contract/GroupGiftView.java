/*
 * Contract tied to an activity through ActivityProvider for listing room group items and for
 * reporting group status changes and gift-change requests, each with the list position it affects.
 */
package ltd.zucp.happy.chatroom.contract;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.RoomGroupItem;
import ltd.zucp.happy.data.request.GroupGiftChangeRequest;

public interface GroupGiftView extends ActivityProvider {
    void showGroupItems(List<? extends RoomGroupItem> groupItems);

    void onGroupStatusChanged(int status, long groupId, int position);

    void submitGroupGiftChange(GroupGiftChangeRequest request, int position);
}
