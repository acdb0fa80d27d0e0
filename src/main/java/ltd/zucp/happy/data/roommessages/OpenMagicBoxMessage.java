/*
 * Room message that builds one styled line from two users and a gift name. Each user's name is
 * clickable and opens that user's profile through the chat room manager. The message reports data
 * type 10007 and view type 1.
 */
package ltd.zucp.happy.data.roommessages;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.view.UserClickableSpan;

public class OpenMagicBoxMessage extends RoomMsg {
	
	@SerializedName("open_user")
	private MiniUser openUser;
	private MiniUser user;
	@SerializedName("gift_name")
	private String giftName;
	
	@Override
	protected WeakReference<CharSequence> createSbString() {
		// Both users are needed for the names and the click targets, so if either one is null no
		// text is built.
		if (openUser == null || user == null) {
			return null;
		}
		String openUserName = openUser.getNickName();
		String userName = user.getNickName();
		// The award text always ends in "x10": giftName "Rose" gives "Rosex10", and a null
		// giftName gives "nullx10".
		String awardGift = giftName + "x" + 10;
		int actionTextColor = Color.parseColor("#FAFFA8");
		
		// texts and span are filled in the same order with five entries each, so span entry i
		// belongs to text entry i. Each span entry is either a clickable user span or a plain
		// colour int.
		ArrayList<String> texts = new ArrayList<>(5);
		ArrayList<Object> span = new ArrayList<>(5);
		texts.add(openUserName);
		texts.add(" 成功开启了 ");
		texts.add(userName);
		texts.add(" 的宝箱，收获了 ");
		texts.add(awardGift);
		span.add(new UserClickableSpan(actionTextColor, false, openUser.getUserId()) {
			@Override
			public void onClick(View widget) {
				ChatRoomManager.getInstance().showUserProfile(getUserId());
			}
		});
		span.add(Color.WHITE);
		span.add(new UserClickableSpan(actionTextColor, false, user.getUserId()) {
			@Override
			public void onClick(View widget) {
				ChatRoomManager.getInstance().showUserProfile(getUserId());
			}
		});
		span.add(Color.WHITE);
		span.add(actionTextColor);
		
		
		SpannableStringBuilder builder = TextFormatUtils.buildStyledText(texts, span);
		return new WeakReference<CharSequence>(builder);
	}
	
	public String getGiftName() {
		return giftName;
	}
	
	public MiniUser getOpenUser() {
		return openUser;
	}
	
	public MiniUser getUser() {
		return user;
	}
	
	/**
	 * Builds the styled text as soon as the message info is initialised.
	 */
	@Override
	protected void initMessageInfo() {
		createSbString();
	}
	
	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}
	
	public void setOpenUser(MiniUser openUser) {
		this.openUser = openUser;
	}
	
	public void setUser(MiniUser user) {
		this.user = user;
	}
	
	@Override
	public int getViewType() {
		return 1;
	}
	
	@Override
	public int getDataType() {
		return 10007;
	}
}
