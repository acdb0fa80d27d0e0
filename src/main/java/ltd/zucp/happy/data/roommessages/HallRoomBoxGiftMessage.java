/*
 * Hall message for a box gift: the box name and count, the receiver's nickname and uid, and a
 * nested GiftInfoBean with the gift's icon, id, name, price, sort and count. Unlike most room
 * messages, it keeps its data type and view type in fields. getDataType and getViewType therefore
 * return whatever was set or parsed, and 0 by default.
 */
package ltd.zucp.happy.data.roommessages;

public class HallRoomBoxGiftMessage extends BaseUserMessage {
	
	private int box_count;
	private String box_name;
	/**
	 * Backs getDataType and stays 0 unless setDataType or the parsed JSON fills it, so code that
	 * routes by data type must set it first.
	 */
	private int dataType;
	private GiftInfoBean gift_info;
	private String to_nick_name;
	private long to_uid;
	/**
	 * Backs getViewType, with the same default of 0.
	 */
	private int viewType;
	
	public int getBox_count() {
		return box_count;
	}
	
	public String getBox_name() {
		return box_name;
	}
	
	@Override
	public int getDataType() {
		return dataType;
	}
	
	public GiftInfoBean getGift_info() {
		return gift_info;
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
	
	public void setBox_count(int box_count) {
		this.box_count = box_count;
	}
	
	public void setBox_name(String box_name) {
		this.box_name = box_name;
	}
	
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
	
	public void setGift_info(GiftInfoBean gift_info) {
		this.gift_info = gift_info;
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
	
	/**
	 * Gift details for the box; its snake-case field names also serve as the JSON keys.
	 */
	public static class GiftInfoBean {
		
		private int count;
		private String gift_icon;
		private int gift_id;
		private String gift_name;
		private int gift_price;
		private int gift_sort;
		
		public int getCount() {
			return count;
		}
		
		public String getGift_icon() {
			return gift_icon;
		}
		
		public int getGift_id() {
			return gift_id;
		}
		
		public String getGift_name() {
			return gift_name;
		}
		
		public int getGift_price() {
			return gift_price;
		}
		
		public int getGift_sort() {
			return gift_sort;
		}
		
		public void setCount(int count) {
			this.count = count;
		}
		
		public void setGift_icon(String gift_icon) {
			this.gift_icon = gift_icon;
		}
		
		public void setGift_id(int gift_id) {
			this.gift_id = gift_id;
		}
		
		public void setGift_name(String gift_name) {
			this.gift_name = gift_name;
		}
		
		public void setGift_price(int gift_price) {
			this.gift_price = gift_price;
		}
		
		public void setGift_sort(int gift_sort) {
			this.gift_sort = gift_sort;
		}
	}
}
