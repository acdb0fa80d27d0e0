/*
 * Like RoomDescMessage, it wraps a text string through obtainText with view type 4, but it reports
 * data type -2, so the two can be told apart.
 */
package ltd.zucp.happy.data.roommessages;

public class RoomDescNoticeMessage extends BaseNoticeMessage {
	
	public static RoomDescNoticeMessage obtainText(String msgString) {
		RoomDescNoticeMessage userMessage = new RoomDescNoticeMessage();
		userMessage.setMsgString(msgString);
		return userMessage;
	}
	
	@Override
	public int getDataType() {
		return -2;
	}
	
	@Override
	public int getViewType() {
		return 4;
	}
}
