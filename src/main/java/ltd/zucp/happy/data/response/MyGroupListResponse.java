/*
 * Describes the user's group chats in three lists: family groups, rooms under the key
 * "manager_room", and rooms under the plain key "room". Gson fills the fields by JSON key. Keys
 * without a @SerializedName annotation use the field name. The two room lists share RoomGroupBean,
 * which pairs group chat data with room data. The family list uses FamilyGroupBean, which pairs
 * family data with the same group chat model. A list whose key is absent from the JSON stays null,
 * so callers should check before iterating.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ltd.zucp.happy.data.BasicRoomInfo;
import ltd.zucp.happy.data.FamilyDataModel;
import ltd.zucp.happy.data.FamilyGroupChatModel;

public class MyGroupListResponse {
    private List<FamilyGroupBean>  family;
    /**
     * Only this list needs an annotation, because its JSON key differs from the field name.
     */
    @SerializedName(value = "manager_room")
    private List<RoomGroupBean>   managerRoom;
    private List<RoomGroupBean>   room;

    public List<FamilyGroupBean> getFamily() { return family; }

    public List<RoomGroupBean> getManagerRoom() { return managerRoom; }

    public List<RoomGroupBean> getRoom() { return room; }

    public void setFamily(List<FamilyGroupBean> family) { this.family = family; }

    public void setManagerRoom(List<RoomGroupBean> managerRoom) { this.managerRoom = managerRoom; }

    public void setRoom(List<RoomGroupBean> room) { this.room = room; }

    /**
     * The group chat data comes from the key "group_chat_basic" and the room info from the key
     * "room". Either part stays null when its key is missing.
     */
    public static class RoomGroupBean{
        @SerializedName(value = "group_chat_basic")
        private FamilyGroupChatModel familyGroupChatModel;
        private BasicRoomInfo room;

        public FamilyGroupChatModel getFamilyGroupChatModel() { return familyGroupChatModel; }

        public BasicRoomInfo getRoom() { return room; }

        public void setFamilyGroupChatModel(FamilyGroupChatModel familyGroupChatModel) { this.familyGroupChatModel = familyGroupChatModel; }

        public void setRoom(BasicRoomInfo room) { this.room = room; }

    }

    /**
     * The key "family" fills familyDataModel and "group_chat_basic" fills the chat model, so a
     * family entry and a room entry carry group chat data in the same form.
     */
    public static class FamilyGroupBean{
        @SerializedName(value = "family")
        private FamilyDataModel familyDataModel;
        @SerializedName(value = "group_chat_basic")
        private FamilyGroupChatModel familyGroupChatModel;

        public FamilyDataModel getFamilyDataModel() { return familyDataModel; }

        public FamilyGroupChatModel getFamilyGroupChatModel() { return familyGroupChatModel; }

        public void setFamilyDataModel(FamilyDataModel familyDataModel) { this.familyDataModel = familyDataModel; }

        public void setFamilyGroupChatModel(FamilyGroupChatModel familyGroupChatModel) { this.familyGroupChatModel = familyGroupChatModel; }
    }
}
