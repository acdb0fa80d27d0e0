/*
 * Carries a gift event and turns it into a four-colour chat line: sender, fixed verb, receiver,
 * then gift name and count. The event holds the count, the gift details and the recipient, and the
 * sender comes from the inherited attribute info. createSbString reads the fields Gson has set and
 * wraps the resulting SpannableString in a WeakReference. Callers must keep their own strong
 * reference to the CharSequence, or the text can be garbage-collected.
 */
package ltd.zucp.happy.data.roommessages;

import android.graphics.Color;
import android.text.SpannableString;

import com.google.gson.annotations.SerializedName;

import java.lang.ref.WeakReference;

import ltd.zucp.happy.chatroom.ChatRoomMsgAdapter;
import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.utils.TextFormatUtils;

public class SendGiftMessage extends BaseUserMessage {

    @SerializedName("gift_count")
    private int giftCount;

    @SerializedName("gift_info")
    private Mic.GiftInfo giftInfo;

    @SerializedName("to_user")
    private MiniUser toUser;

    @Override
    protected WeakReference<CharSequence> createSbString() {
        // Without sender info there is no line to build, so null is returned instead of a
        // reference.
        if (getAttrInfo() == null || getAttrInfo().getUserInfo() == null) {
            return null;
        }
        // The trailing ": " here and the trailing space on the receiver belong to their segments.
        // Their lengths therefore count toward the span ranges passed below, which keeps each
        // colour boundary on the separator rather than inside a name.
        String sender = getAttrInfo().getUserInfo().getNickName() + ": ";
        String receiver = getToUser().getNickName() + " ";
        String gift = getGiftInfo().getGiftName() + " X " + getGiftCount();
        // The four lengths must add up to the concatenated text, taken in order: sender, the
        // 3-char "送给 ", receiver, gift. For example "Amy: " (5) + 3 + "Bob " (4) + "Rose X 2" (8)
        // = 20 chars.
        SpannableString text = TextFormatUtils.createFourColorSpan(sender + "送给 " + receiver + gift, ChatRoomMsgAdapter.TRANSLUCENT_WHITE_COLOR, Color.WHITE, ChatRoomMsgAdapter.GOLD_COLOR, Color.WHITE, sender.length(), 3, receiver.length(), gift.length());
        initMedalWidthSp(text);
        return new WeakReference<>(text);
    }

    @Override
    public int getDataType() {
        return 10002;
    }

    public int getGiftCount() {
        return this.giftCount;
    }

    public Mic.GiftInfo getGiftInfo() {
        return this.giftInfo;
    }

    public MiniUser getToUser() {
        return this.toUser;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftInfo(Mic.GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setToUser(MiniUser toUser) {
        this.toUser = toUser;
    }
}
