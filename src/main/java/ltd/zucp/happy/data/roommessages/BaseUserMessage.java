/*
 * Base for room messages tied to a sending user, sharing the sender's attribute info and a summed
 * medal width. initMessageInfo filters the sender's medals when any exist, then calls
 * getWeakReferenceSb from RoomMsg. Subclasses pass their text to initMedalWidthSp so its first
 * line is indented by that width.
 */
package ltd.zucp.happy.data.roommessages;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.chatroom.ChatRoomMsgAdapter;
import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.UserMedalMedal;

/**
 * @description： 跟用户相关的消息
 */
public abstract class BaseUserMessage extends RoomMsg {

    /**
     * Sum over kept medals of each medal's width plus SMALL_PADDING. It starts at 0 and
     * filterUserMedal only adds to it.
     */
    private int allMedalWidth;
    /**
     * The alternate keys let "from_user" or "from_attr_info" fill this field when "attr_info" is
     * absent.
     */
    @SerializedName(value = "attr_info", alternate = {"from_user", "from_attr_info"})
    private RoomIm.AttrInfoBean attrInfo;
    private int guardResourceId;

    /**
     * Does nothing for a width of 0 or less or a null text. Any exception while setting the span
     * is logged and swallowed, leaving the text without indentation.
     */
    void initMedalWidthSp(SpannableString sp) {
        try {
            if (getAllMedalWidth() <= 0 || sp == null) {
                return;
            }
            // Indents the first line by the full medal width and later lines by 0. The span covers
            // the whole text.
            LeadingMarginSpan span = new LeadingMarginSpan.Standard(getAllMedalWidth(), 0);
            sp.setSpan(span, 0, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Log.e("initMedalWidthSp", "failed:" + e.getMessage());
        }
    }

    public int getAllMedalWidth() {
        return allMedalWidth;
    }

    public RoomIm.AttrInfoBean getAttrInfo() {
        return attrInfo;
    }

    public int getGuardResourceId() {
        return guardResourceId;
    }

    public void setAttrInfo(RoomIm.AttrInfoBean attrInfo) {
        this.attrInfo = attrInfo;
    }

    public void setGuardResourceId(int guardResourceId) {
        this.guardResourceId = guardResourceId;
    }

    /**
     * Rebuilds the medal list. Type-5 medals move to the vMedal slot. Medals with an ID above 0
     * and a type other than 10 are kept unless expired, and all other medals are dropped. It
     * requires non-null attribute info and medal list, which initMessageInfo checks.
     */
    private void filterUserMedal() {
        List<UserMedalMedal> medals = new ArrayList<>();
        for (UserMedalMedal m : getAttrInfo().getMedalsInfo()) {
            // vip过滤 单独处理
            if (m.getMedalType() == 5) {
                getAttrInfo().setvMedal(m);
            } else if (m.getMedalID() > 0 && m.getMedalType() != 10) {
                // Compared in seconds. An expiry of 0 or less means none, so only a positive time
                // already past skips the medal.
                long exTime = m.getExprieTimeUnix();
                if (exTime > 0 && exTime < (System.currentTimeMillis() / 1000)) {
                    continue;
                }
                medals.add(m);
                int w;
                // Keeps the aspect ratio at a height of MEDIUM_PADDING. For example, a 200x100
                // medal gets width MEDIUM_PADDING*200/100 = 2*MEDIUM_PADDING, with integer
                // truncation. Missing dimensions fall back to 132.
                if (m.getMedalWidth() > 0 && m.getMedalHeight() > 0) {
                    w = ChatRoomMsgAdapter.MEDIUM_PADDING * m.getMedalWidth() / m.getMedalHeight();
                } else {
                    w = 132;
                }
                m.setCurrentWidth(w);
                allMedalWidth += w + ChatRoomMsgAdapter.SMALL_PADDING;
            }
        }
        getAttrInfo().setMedalsInfo(medals);
    }

    @Override
    protected void initMessageInfo() {
        if (getAttrInfo() != null && getAttrInfo().getMedalsInfo() != null && getAttrInfo().getMedalsInfo().size() > 0) {
            filterUserMedal();
        }
        getWeakReferenceSb();
    }
}
