/*
 * Room message announcing that a user created a box for a named gift. It is rendered as styled
 * text: the nickname as a clickable pale-yellow span, fixed phrases in white, and the box name in
 * the same yellow. initMessageInfo calls createSbString directly.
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

public class CreateMagicBoxMessage extends RoomMsg {


    @SerializedName("gift_name")
    private String giftName;
    private long rid;
    private MiniUser user;

    /**
     * Returns null when there is no user. Otherwise four text pieces and four styles are matched
     * by index in TextFormatUtils.buildStyledText, so both lists must keep the same length and
     * order. The result is held only through a WeakReference.
     */
    @Override
    protected WeakReference<CharSequence> createSbString() {
        if (user == null) {
            return null;
        }
        String nickName = user.getNickName();
        // Example: a gift name of Rose yields 魔力宝箱(Rosex10).
        String giftName = "魔力宝箱(" + this.giftName + "x10)";


        int color = Color.parseColor("#FAFFA8");
        ArrayList<String> itemText = new ArrayList<>(4);
        ArrayList<Object> itemType = new ArrayList<>(4);

        itemText.add(nickName);
        itemText.add(" 创建了 ");
        itemText.add(giftName);
        itemText.add(" 快去开启吧～");

        // Clicking the nickname opens the profile for the user ID given to the span, through the
        // ChatRoomManager singleton.
        itemType.add(new UserClickableSpan(color, false, user.getUserId()) {
            @Override
            public void onClick(View widget) {
                ChatRoomManager.getInstance().showUserProfile(getUserId());
            }
        });
        // The last three styles line up with " 创建了 ", the box name and the closing phrase. The box
        // name reuses the nickname's yellow.
        itemType.add(Color.WHITE);
        itemType.add(color);
        itemType.add(Color.WHITE);

        SpannableStringBuilder sb = TextFormatUtils.buildStyledText(itemText, itemType);
        return new WeakReference<>(sb);
    }

    public String getGiftName() {
        return giftName;
    }

    public long getRid() {
        return rid;
    }

    public MiniUser getUser() {
        return user;
    }

    @Override
    protected void initMessageInfo() {
        createSbString();
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setUser(MiniUser miniUser) {
        user = miniUser;
    }

    @Override
    public int getDataType() {
        return 10006;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
