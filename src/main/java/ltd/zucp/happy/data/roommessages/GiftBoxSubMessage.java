/*
 * Turns one recipient's share of a gift box into a coloured chat line. createSbString takes the
 * sender from the inherited user info, the recipient and gifts from cardBean, and the box name
 * from boxBean, so both beans must be set before the text is built. It joins the gifts with
 * getGiftMessage, then colours the pieces with getBoxGiftTextMessage and hands the result back
 * inside a WeakReference.
 */
package ltd.zucp.happy.data.roommessages;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;

import ltd.zucp.happy.chatroom.ChatRoomMsgAdapter;
import ltd.zucp.happy.data.Mic;

public class GiftBoxSubMessage extends BaseUserMessage {

	@SerializedName("box_count")
	private int boxCount;

	private GiftBoxMessage.BoxBean boxBean;
	private GiftBoxMessage.CardBean cardBean;

	public GiftBoxMessage.BoxBean getBoxBean() {
		return boxBean;
	}

	public int getBoxCount() {
		return boxCount;
	}

	public GiftBoxMessage.CardBean getCardBean() {
		return cardBean;
	}

	public void setBoxBean(GiftBoxMessage.BoxBean boxBean) {
		this.boxBean = boxBean;
	}

	public void setBoxCount(int boxCount) {
		this.boxCount = boxCount;
	}

	public void setCardBean(GiftBoxMessage.CardBean cardBean) {
		this.cardBean = cardBean;
	}

	@Override
	protected WeakReference<CharSequence> createSbString() {
		// Without sender info there is no name to show, so no text is built and null is returned.
		if (getAttrInfo() == null || getAttrInfo().getUserInfo() == null) {
			return null;
		}
		SpannableString boxGiftTextMessage = getBoxGiftTextMessage(
				getAttrInfo().getUserInfo().getNickName() + ": ",
				"送给 ", getCardBean().getToUser().getNickName() + " ",
				getBoxBean().getBoxName() + " X " + getBoxCount() + ",拆出了",
				getGiftMessage(getCardBean()));
		initMedalWidthSp(boxGiftTextMessage);
		return new WeakReference<>(boxGiftTextMessage);
	}

	@Override
	public int getDataType() {
		return 10005;
	}

	@Override
	public int getViewType() {
		return 0;
	}

	/**
	 * The whole text is first made white. The sender is then made translucent white, and the
	 * recipient and the final argument are made gold. Example: "Ann: " (5 chars), "送给 " (3), "Bob
	 * " (4), an 11-char box part and a 6-char gift text make 29 chars, with spans at 0–5, 8–12 and
	 * 23–29.
	 */
	private static SpannableString getBoxGiftTextMessage(String sendNickName, String intoGift, String acceptNickName, String sendGift,
			String boxCount) {
		SpannableString spannableString = new SpannableString(sendNickName + intoGift + acceptNickName + sendGift + boxCount);
		try {
			int textLength = spannableString.length();
			spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			ForegroundColorSpan fcs = new ForegroundColorSpan(ChatRoomMsgAdapter.TRANSLUCENT_WHITE_COLOR);
			int start = 0;
			int end = sendNickName.length();
			spannableString.setSpan(fcs, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			fcs = new ForegroundColorSpan(ChatRoomMsgAdapter.GOLD_COLOR);
			start += sendNickName.length() + intoGift.length();
			end = start + acceptNickName.length();
			spannableString.setSpan(fcs, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


			fcs = new ForegroundColorSpan(ChatRoomMsgAdapter.GOLD_COLOR);
			start += acceptNickName.length() + sendGift.length();
			end = textLength;
			spannableString.setSpan(fcs, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		} catch (Exception e) {
			// A span error is only logged, and the string is still returned with whatever spans
			// were already applied.
			Log.e("getBoxGiftTextMessage", "getBoxGiftTextMessage failed:" + e.getMessage());
		}
		return spannableString;
	}

	/**
	 * Sorts the card's own gift list in place, then joins the entries as name + "X" + count,
	 * separated by commas. A null card, a null list or an empty list gives "". Example: Rose with
	 * count 3 and Ring with count 1 join into the parts "RoseX3" and "RingX1", and the trailing
	 * comma is deleted.
	 */
	public static String getGiftMessage(GiftBoxMessage.CardBean bean) {
		if (bean == null || bean.getGiftMap() == null || bean.getGiftMap().size() == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		try {
			Collections.sort(bean.getGiftMap(), new Comparator<Mic.GiftInfo>() {
				@Override
				public int compare(Mic.GiftInfo o1, Mic.GiftInfo o2) {
					return o1.getGiftPrice() > o2.getGiftPrice() ? -1 : 0;
				}
			});
		} catch (Exception e) {
			// A failed sort is only logged, and the gifts are then joined in whatever order the
			// list holds.
			Log.e("getGiftMessage", "getGiftMessage sort failed:" + e.getMessage());
		}


		for (Mic.GiftInfo info : bean.getGiftMap()) {
			sb.append(info.getGiftName()).append("X").append(info.getBoxGiftCount()).append(",");
		}
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

}
