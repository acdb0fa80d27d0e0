/*
 * Notice message wrapping a plain text string, created through obtainText and reported as data
 * type -1 with view type 4.
 */
package ltd.zucp.happy.data.roommessages;

public class RoomDescMessage extends BaseNoticeMessage {
	public static RoomDescMessage obtainText(String msgString) {
		RoomDescMessage userMessage = new RoomDescMessage();
		userMessage.setMsgString(msgString);
		return userMessage;
	}
	
	@Override
	public int getDataType() {
		return -1;
	}
	
	@Override
	public int getViewType() {
		return 4;
	}
}
