/*
 * Room view contract that adds nothing beyond what ActivityProvider declares.
 */
package ltd.zucp.happy.room;

import ltd.zucp.happy.base.ActivityProvider;

public interface RoomBaseView extends ActivityProvider {
}
