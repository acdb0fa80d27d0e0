/*
 * Empty item type for the list adapter. @Keep stops code shrinking from removing or renaming it.
 */
package ltd.zucp.happy.room.roomrank;

import androidx.annotation.Keep;

@Keep
public class RoomRankModel {
}
