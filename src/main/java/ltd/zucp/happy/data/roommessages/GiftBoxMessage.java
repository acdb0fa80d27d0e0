/*
 * Holds one gift-box event in a chat room, as parsed from JSON. BoxBean describes the box,
 * boxCount says how many were sent, and each CardBean in list pairs one recipient with the gifts
 * that recipient got. CardBean can also be sent through an Android Parcel and copied with clone,
 * while BoxBean only holds JSON data. The message reports data type 10005 and view type 0.
 */
package ltd.zucp.happy.data.roommessages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.MiniUser;

public class GiftBoxMessage extends BaseUserMessage {
	
	@SerializedName("box_info")
	private BoxBean boxInfo;
	@SerializedName("box_count")
	private int boxCount;

	/**
	 * One CardBean per recipient of the box; Gson leaves it null when the JSON has no such entry.
	 */
	private List<CardBean> list;

	private long boxMsgId;

	public int getBoxCount() {
		return boxCount;
	}
	
	public BoxBean getBoxInfo() {
		return boxInfo;
	}

	public long getBoxMsgId() {
		return boxMsgId;
	}
	
	public List<CardBean> getList() {
		return list;
	}
	
	public void setBoxCount(int boxCount) {
		this.boxCount = boxCount;
	}
	
	public void setBoxInfo(BoxBean boxInfo) {
		this.boxInfo = boxInfo;
	}

	public void setBoxMsgId(long boxMsgId) {
		this.boxMsgId = boxMsgId;
	}

	public void setList(List<CardBean> list) {
		this.list = list;
	}
	
	/**
	 * Same data type, 10005, as GiftBoxSubMessage reports.
	 */
	@Override
	public int getDataType() {
		return 10005;
	}

	@Override
	public int getViewType() {
		return 0;
	}

	/**
	 * Box description fields read straight from JSON; isShow is kept as an int rather than a
	 * boolean.
	 */
	public static class BoxBean {

		@SerializedName("box_animation")
		private String boxAnimation;
		@SerializedName("box_icon")
		private String boxIcon;
		@SerializedName("box_name")
		private String boxName;
		@SerializedName("box_price")
		private int boxPrice;
		@SerializedName("box_sort")
		private int boxSort;
		@SerializedName("is_show")
		private int isShow;
		private long sid;

		public String getBoxAnimation() {
			return boxAnimation;
		}

		public String getBoxIcon() {
			return boxIcon;
		}

		public String getBoxName() {
			return boxName;
		}

		public int getBoxPrice() {
			return boxPrice;
		}

		public int getBoxSort() {
			return boxSort;
		}

		public int getIsShow() {
			return isShow;
		}

		public long getSid() {
			return sid;
		}

		public void setBoxAnimation(String boxAnimation) {
			this.boxAnimation = boxAnimation;
		}

		public void setBoxIcon(String boxIcon) {
			this.boxIcon = boxIcon;
		}

		public void setBoxName(String boxName) {
			this.boxName = boxName;
		}

		public void setBoxPrice(int boxPrice) {
			this.boxPrice = boxPrice;
		}

		public void setBoxSort(int boxSort) {
			this.boxSort = boxSort;
		}

		public void setIsShow(int isShow) {
			this.isShow = isShow;
		}

		public void setSid(long sid) {
			this.sid = sid;
		}
	}
	
	/**
	 * Pairs one recipient with the gifts they received, and can be passed between Android
	 * components as a Parcelable.
	 */
	public static class CardBean implements Parcelable, Cloneable {

		@SerializedName("to_user")
		private MiniUser toUser;
		@SerializedName("gift_list")
		private List<Mic.GiftInfo> giftMap;

		public List<Mic.GiftInfo> getGiftMap() {
			return giftMap;
		}

		public MiniUser getToUser() {
			return toUser;
		}

		public void setGiftMap(List<Mic.GiftInfo> giftMap) {
			this.giftMap = giftMap;
		}

		/**
		 * Leaves the gift list holding exactly one entry. An existing list is cleared in place
		 * rather than replaced, so any other holder of the same list object sees the change.
		 * Example: [A, B] followed by setOneGiftMap(C) leaves [C].
		 */
		public void setOneGiftMap(Mic.GiftInfo info) {
			if (this.giftMap == null) {
				this.giftMap = new ArrayList<>();
			} else {
				this.giftMap.clear();
			}
			this.giftMap.add(info);
		}

		public void setToUser(MiniUser toUser) {
			this.toUser = toUser;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The write order, recipient first and then the gift list, must match the read order in
		 * CardBean(Parcel), or fields are read back into the wrong slots.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(this.toUser, flags);
			dest.writeTypedList(this.giftMap);
		}

		public CardBean() {
		}

		/**
		 * Reads the fields in the same order writeToParcel wrote them, and rebuilds the gift list
		 * as a new ArrayList through Mic.GiftInfo.CREATOR.
		 */
		protected CardBean(Parcel in) {
			this.toUser = in.readParcelable(MiniUser.class.getClassLoader());
			this.giftMap = in.createTypedArrayList(Mic.GiftInfo.CREATOR);
		}

		@SuppressWarnings("unused")
		public static final Creator<CardBean> CREATOR = new Creator<CardBean>() {
			@Override
			public CardBean createFromParcel(Parcel source) {
				return new CardBean(source);
			}

			@Override
			public CardBean[] newArray(int size) {
				return new CardBean[size];
			}
		};

		/**
		 * The copy shares this card's recipient reference, and its giftMap stays null until it is
		 * set, for example through setOneGiftMap.
		 */
		@Override
		public CardBean clone() {

			CardBean bean = new CardBean();
			bean.setToUser(this.toUser);
			return bean;
		}
	}
	
	
}
