/*
 * Models a chat text message that may mention one user and may carry a group image, and builds its
 * coloured display text. getViewType chooses the layout from groupImg alone, and createSbString
 * switches on that same value. The welcome flags have no @SerializedName, and isDefaultWelcome
 * only changes the mention colour.
 */
package ltd.zucp.happy.data.roommessages;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.annotations.SerializedName;

import java.lang.ref.WeakReference;

import ltd.zucp.happy.chatroom.ChatRoomMsgAdapter;
import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.utils.TextFormatUtils;

public class TextMessage extends BaseUserMessage {

    @SerializedName("at_nick_name")
    private String atNickName;

    @SerializedName("at_user_id")
    private long atUserId;

    @SerializedName("group_img")
    private String groupImg;

    @SerializedName("msg_text")
    private String msgText;
    private boolean isDefaultWelcome = false;
    private boolean isEditWelcome = false;

    @Override
    protected WeakReference<CharSequence> createSbString() {
        RoomIm.AttrInfoBean attrInfo = getAttrInfo();
        SpannableString text = null;
        if (attrInfo == null || getAttrInfo().getUserInfo() == null) {
            return null;
        }
        String sender = getAttrInfo().getUserInfo().getNickName() + ": ";
        int senderLength = sender.length();
        // View type 0 means groupImg is empty and 6 means it is set. getViewType returns only
        // these two values.
        switch (getViewType()) {
            case 0:
                // The mention is coloured only when atUserId is positive, and the ranges assume
                // msgText starts with "@" plus the nickname. For "@Bob hi" with nickname "Bob",
                // atLength is 4 and restLength is 3.
                String atText = getAtUserId() > 0 ? "@" + getAtNickName() : "";
                int atLength = atText.length();
                int restLength = getMsgText().length() - atText.length();
                // If msgText is shorter than the mention, say "@Bo" against "@Bob", restLength
                // would be -1. Clamping gives restLength 0 and atLength 3, so the whole message
                // takes the mention colour and no range runs past the text.
                if (restLength < 0) {
                    restLength = 0;
                    atLength = getMsgText().length();
                }

                int atColor = isDefaultWelcome() ? ChatRoomMsgAdapter.CYAN_COLOR : ChatRoomMsgAdapter.GOLD_COLOR;

                text = TextFormatUtils.createThreeColorSpan(sender + getMsgText(), ChatRoomMsgAdapter.TRANSLUCENT_WHITE_COLOR, atColor, Color.WHITE, senderLength, atLength, restLength);

                break;
            case 6:
                // With a group image only the sender prefix is shown; msgText is left out of the
                // span entirely.
                text = new SpannableString(sender);
                text.setSpan(new ForegroundColorSpan(ChatRoomMsgAdapter.TRANSLUCENT_WHITE_COLOR), 0, senderLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            default:
                break;
        }
        initMedalWidthSp(text);
        return new WeakReference<>(text);
    }

    public String getAtNickName() {
        return this.atNickName;
    }

    public long getAtUserId() {
        return this.atUserId;
    }

    @Override
    public int getDataType() {
        return 10004;
    }

    public String getGroupImg() {
        return this.groupImg;
    }

    public String getMsgText() {
        return this.msgText;
    }

    @Override
    public int getViewType() {
        return TextUtils.isEmpty(this.groupImg) ? 0 : 6;
    }

    public boolean isDefaultWelcome() {
        return this.isDefaultWelcome;
    }

    public boolean isEditWelcome() {
        return this.isEditWelcome;
    }

    public void setAtNickName(String atNickName) {
        this.atNickName = atNickName;
    }

    public void setAtUserId(long atUserId) {
        this.atUserId = atUserId;
    }

    public void setDefaultWelcome(boolean defaultWelcome) {
        this.isDefaultWelcome = defaultWelcome;
    }

    public void setEditWelcome(boolean editWelcome) {
        this.isEditWelcome = editWelcome;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }
}
