/*
 * Describes an adoption notice naming a user, a gift and its price, and renders it as a
 * six-segment coloured line. createSbString fills two parallel lists, texts and colors, where
 * entry i of one pairs with entry i of the other. It then passes both lists to
 * TextFormatUtils.buildColorText.
 */
package ltd.zucp.happy.data.roommessages;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.utils.TextFormatUtils;

public class ZooRoomMessage extends RoomMsg {
    @SerializedName("gift_info")
    private Mic.GiftInfo giftInfo;
    @SerializedName("nick_name")
    private String nickname;

    @Override
    protected WeakReference<CharSequence> createSbString() {
        // With no gift details there is nothing to announce, so null is returned.
        if (this.giftInfo != null) {
            // Each texts.add is followed by its colors.add. Adding or removing a segment in only
            // one list would shift every colour after it onto the wrong text.
            ArrayList<String> texts = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            texts.add("恭喜 ");
            colors.add(Color.WHITE);
            texts.add(this.nickname);
            colors.add(Color.parseColor("#FFF4FF81"));
            texts.add("成功领养了 ");
            colors.add(Color.WHITE);
            texts.add(this.giftInfo.getGiftName());
            colors.add(Color.parseColor("#FF00FFD3"));
            texts.add(" 价值");
            colors.add(Color.WHITE);
            texts.add(this.giftInfo.getGiftPrice() + "钻石");
            colors.add(Color.parseColor("#FF18FF00"));
            return new WeakReference<>(TextFormatUtils.buildColorText(texts, colors));
        }
        return null;
    }

    @Override
    public int getDataType() {
        return 8001;
    }

    public Mic.GiftInfo getGiftInfo() {
        return this.giftInfo;
    }

    public String getNickname() {
        return this.nickname;
    }

    @Override
    protected void initMessageInfo() {
        createSbString();
    }

    @Override
    public int getViewType() {
        return 1;
    }

    public void setGiftInfo(Mic.GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
