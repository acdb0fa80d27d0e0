/*
 * Home-list model that pairs a list of HomeDmItem entries with one HallRoomTopMessage. Both are
 * plain fields, null until their setters run, and getDataType reports 2.
 */
package ltd.zucp.happy.data.home;

import java.util.List;

import kotlin.Metadata;

import ltd.zucp.happy.data.BaseHomeModel;
import ltd.zucp.happy.data.roommessages.HallRoomTopMessage;

@Metadata
public final class HomeDM extends BaseHomeModel {

    private List<HomeDmItem> listDm;
    private HallRoomTopMessage topUser;

    public final List<HomeDmItem> getListDm() {
        return this.listDm;
    }

    public final HallRoomTopMessage getTopUser() {
        return this.topUser;
    }

    public final void setListDm(List<HomeDmItem> list) {
        this.listDm = list;
    }

    public final void setTopUser(HallRoomTopMessage hallRoomTopMessage) {
        this.topUser = hallRoomTopMessage;
    }

    /**
     * Returns 2, while HomeDmAndLove has the same topUser field but reports 5, so this value, not
     * the fields present, tells the two apart.
     */
    @Override // ltd.zucp.happy.data.BaseHomeModel
    public int getDataType() {
        return 2;
    }
}
