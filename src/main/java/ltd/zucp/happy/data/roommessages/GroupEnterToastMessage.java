/*
 * Carries the group and the user for a group-entry toast, read from JSON and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the two
 * fields in the same order, group first and then user. CREATOR rebuilds instances from that
 * stream.
 */
package ltd.zucp.happy.data.roommessages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.FamilyGroupChatModel;
import ltd.zucp.happy.data.User;

public class GroupEnterToastMessage implements Parcelable {

	
	@SerializedName("group_info_basic")
	private FamilyGroupChatModel groupInfoBasic;
	@SerializedName("user_info")
	private User userInfo;

	public FamilyGroupChatModel getGroupInfoBasic() {
		return groupInfoBasic;
	}

	public User getUserInfo() {
		return userInfo;
	}

	public void setGroupInfoBasic(FamilyGroupChatModel groupInfoBasic) {
		this.groupInfoBasic = groupInfoBasic;
	}

	public void setUserInfo(User userInfo) {
		this.userInfo = userInfo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Either field may be written as null; writeParcelable records the null and readParcelable
	 * returns it as null again.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.groupInfoBasic, flags);
		dest.writeParcelable(this.userInfo, flags);
	}

	public GroupEnterToastMessage() {
	}

	protected GroupEnterToastMessage(Parcel in) {
		this.groupInfoBasic = in.readParcelable(FamilyGroupChatModel.class.getClassLoader());
		this.userInfo = in.readParcelable(User.class.getClassLoader());
	}

	/**
	 * Android needs this static CREATOR to recreate the message from a Parcel.
	 */
	public static final Parcelable.Creator<GroupEnterToastMessage> CREATOR = new Parcelable.Creator<GroupEnterToastMessage>() {
		@Override
		public GroupEnterToastMessage createFromParcel(Parcel source) {
			return new GroupEnterToastMessage(source);
		}

		@Override
		public GroupEnterToastMessage[] newArray(int size) {
			return new GroupEnterToastMessage[size];
		}
	};
}
