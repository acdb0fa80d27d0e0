package ltd.zucp.happy.room.openroom;

/**
 * One room tag of api/room/roomTagList (RoomTagsResponse): the tag text and its room category,
 * the values OpenRoomRequest sends as tag and cate. The placeholder RoomTypeModel("", 0) stands
 * for "any tag".
 */
public class RoomTypeModel {
    private String tag;
    private int cate;

    public RoomTypeModel(String tag, int cate) {
        this.tag = tag;
        this.cate = cate;
    }

    public String getTag() {
        return tag;
    }

    public int getCate() {
        return cate;
    }
}
