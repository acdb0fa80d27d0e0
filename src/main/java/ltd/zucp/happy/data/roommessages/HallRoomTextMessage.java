/*
 * Hall text message holding the message text, an optional @-mention by nickname and user id, a
 * send time, a diamond count and an optional share payload. As in the other hall messages, its
 * data type and view type are settable fields rather than constants.
 */
package ltd.zucp.happy.data.roommessages;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.HallShareModel;

public class HallRoomTextMessage extends BaseUserMessage {
	
	/**
	 * Three public int codes for share kinds, with the values 3 to 5.
	 */
	public static final int HALL_SHARE_USER_CARD = 3;
	public static final int HALL_SHARE_DISCOVER = 4;
	public static final int HALL_SHARE_ROOM = 5;
	
	@SerializedName("at_nick_name")
	private String atNickName;
	@SerializedName("at_user_id")
	private long atUserId;
	private int dataType;
	@SerializedName("msg_text")
	private String msgText;
	private long sendTime;
	private HallShareModel shareModel;
	@SerializedName("use_diamond")
	private int useDiamond;
	private int viewType;
	
	public String getAtNickName() {
		return atNickName;
	}
	
	public long getAtUserId() {
		return atUserId;
	}
	
	@Override
	public int getDataType() {
		return dataType;
	}
	
	public String getMsgText() {
		return msgText;
	}
	
	public long getSendTime() {
		return sendTime;
	}
	
	public HallShareModel getShareModel() {
		return shareModel;
	}
	
	public int getUseDiamond() {
		return useDiamond;
	}
	
	@Override
	public int getViewType() {
		return viewType;
	}
	
	public void setAtNickName(String atNickName) {
		this.atNickName = atNickName;
	}
	
	public void setAtUserId(long atUserId) {
		this.atUserId = atUserId;
	}
	
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
	
	public void setMsgText(String msgText) {
		this.msgText = msgText;
	}
	
	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}
	
	public void setShareModel(HallShareModel shareModel) {
		this.shareModel = shareModel;
	}
	
	public void setUseDiamond(int useDiamond) {
		this.useDiamond = useDiamond;
	}
	
	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
}
