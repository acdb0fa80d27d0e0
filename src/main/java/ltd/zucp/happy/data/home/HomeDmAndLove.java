/*
 * Home-list model that pairs a list of HomeLoveItem entries with a HallRoomTopMessage. It holds
 * the same item type as HomeLove (type 4) but reports data type 5.
 */
package ltd.zucp.happy.data.home;

import java.util.List;

import kotlin.Metadata;

import ltd.zucp.happy.data.BaseHomeModel;
import ltd.zucp.happy.data.roommessages.HallRoomTopMessage;

@Metadata
public final class HomeDmAndLove extends BaseHomeModel {
    /**
     * The setter stores the caller's list reference as given, with no copy or check, and the field
     * stays null until it is set.
     */
    private List<HomeLoveItem> listLove;
    private HallRoomTopMessage topUser;

    public final List<HomeLoveItem> getListLove() {
        return this.listLove;
    }

    public final HallRoomTopMessage getTopUser() {
        return this.topUser;
    }

    public final void setListLove(List<HomeLoveItem> list) {
        this.listLove = list;
    }

    public final void setTopUser(HallRoomTopMessage hallRoomTopMessage) {
        this.topUser = hallRoomTopMessage;
    }

    @Override
    public int getDataType() {
        return 5;
    }
}
