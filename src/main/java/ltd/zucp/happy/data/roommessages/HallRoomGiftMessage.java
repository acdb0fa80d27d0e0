/*
 * Hall message for a plain gift: the gift's icon, name, number and price, plus the receiver's
 * nickname and uid. Its data type and view type are stored fields that default to 0, so whoever
 * builds or parses the message decides how the list treats it.
 */
package ltd.zucp.happy.data.roommessages;

public class HallRoomGiftMessage extends BaseUserMessage {
	
	/**
	 * Returned by getDataType; a message built in code needs setDataType before it is shown, or it
	 * reports 0.
	 */
	private int dataType;
	private String gift_icon;
	private String gift_name;
	private int gift_num;
	private int gift_price;
	private String to_nick_name;
	private long to_uid;
	private int viewType;
	
	@Override
	public int getDataType() {
		return dataType;
	}
	
	public String getGift_icon() {
		return gift_icon;
	}
	
	public String getGift_name() {
		return gift_name;
	}
	
	public int getGift_num() {
		return gift_num;
	}
	
	public int getGift_price() {
		return gift_price;
	}
	
	public String getTo_nick_name() {
		return to_nick_name;
	}
	
	public long getTo_uid() {
		return to_uid;
	}
	
	@Override
	public int getViewType() {
		return viewType;
	}
	
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
	
	public void setGift_icon(String gift_icon) {
		this.gift_icon = gift_icon;
	}
	
	public void setGift_name(String gift_name) {
		this.gift_name = gift_name;
	}
	
	public void setGift_num(int gift_num) {
		this.gift_num = gift_num;
	}
	
	public void setGift_price(int gift_price) {
		this.gift_price = gift_price;
	}
	
	public void setTo_nick_name(String to_nick_name) {
		this.to_nick_name = to_nick_name;
	}
	
	public void setTo_uid(long to_uid) {
		this.to_uid = to_uid;
	}
	
	public void setViewType(int viewType) {
		this.viewType = viewType;
	}
}
