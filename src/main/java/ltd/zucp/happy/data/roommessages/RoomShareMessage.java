/*
 * Room message holding the user read from "user_info", reported as data type 16 with view type 2.
 */
package ltd.zucp.happy.data.roommessages;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.RoomMsg;

public class RoomShareMessage extends RoomMsg {
	@SerializedName("user_info")
	private MiniUser userInfo;
	
	public MiniUser getUserInfo() {
		return userInfo;
	}
	
	public void setUserInfo(MiniUser userInfo) {
		this.userInfo = userInfo;
	}
	
	@Override
	public int getDataType() {
		return 16;
	}
	
	@Override
	public int getViewType() {
		return 2;
	}
}
