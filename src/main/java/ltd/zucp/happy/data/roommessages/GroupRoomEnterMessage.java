/*
 * Room message holding a family group and a user read from JSON, and reported as data type 7 with
 * view type 1.
 */
package ltd.zucp.happy.data.roommessages;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.FamilyGroupChatModel;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.User;

public class GroupRoomEnterMessage extends RoomMsg {
	@SerializedName("group_info_basic")
	private FamilyGroupChatModel familyGroupChatModel;

	/**
	 * The "user_info_mini" key is parsed into the full User type here, whereas
	 * GroupEnterToastMessage reads "user_info".
	 */
	@SerializedName("user_info_mini")
	private User userInfo;

	public FamilyGroupChatModel getFamilyGroupChatModel() {
		return familyGroupChatModel;
	}

	public User getUserInfo() {
		return userInfo;
	}

	public void setFamilyGroupChatModel(FamilyGroupChatModel familyGroupChatModel) {
		this.familyGroupChatModel = familyGroupChatModel;
	}

	public void setUserInfo(User userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	public int getDataType() {
		return 7;
	}

	@Override
	public int getViewType() {
		return 1;
	}
}
