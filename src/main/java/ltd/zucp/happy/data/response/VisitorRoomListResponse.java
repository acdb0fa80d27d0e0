/*
 * Holds a visitor list of room summaries. It is initialised to an empty ArrayList, so reads before
 * any set see an empty list rather than null.
 */
package ltd.zucp.happy.data.response;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.data.RoomSimpleInfo;

public class VisitorRoomListResponse {

    public List<RoomSimpleInfo> getVisitor() {
        return visitor;
    }

    public void setVisitor(List<RoomSimpleInfo> visitor) {
        this.visitor = visitor;
    }

    private List<RoomSimpleInfo> visitor = new ArrayList<>();

}
