/*
 * Plain JSON holder pairing a room group item with an int status; unlike the room messages beside
 * it, it extends nothing and reports no data or view type.
 */
package ltd.zucp.happy.data.roommessages;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.RoomGroupItem;

public class GroupShowHideMessage {

	@SerializedName("group_info_basic")
	private RoomGroupItem familyGroupChatModel;

	private int status;

	public RoomGroupItem getFamilyGroupChatModel() {
		return familyGroupChatModel;
	}

	public int getStatus() {
		return status;
	}

	public void setFamilyGroupChatModel(RoomGroupItem familyGroupChatModel) {
		this.familyGroupChatModel = familyGroupChatModel;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
