/*
 * Shows the microphone seats of a chat room in a RecyclerView and turns taps on seats into seat
 * actions. A full bind goes through ViewHolder.onBind, which fills either an occupied seat
 * (avatar, nickname, badges, frame, gift score) or an empty seat (seat icon and title). Partial
 * refreshes carry a Bundle payload whose refreshKey flag picks a narrower binder in
 * onBindViewHolder. Flag 3 re-binds only the fields named by the payload's other keys. Room
 * settings such as tone, category, PK info and global mic ban drive many of the visual choices.
 * Taps reach handleMicClick, which either opens MicClickPopupWindow or calls MicListener
 * callbacks.
 */
package ltd.zucp.happy.chatroom;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseLongArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.chatroom.dialog.ContentDialog;
import ltd.zucp.happy.chatroom.dialog.GiftHistoryDialog;
import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.SvgaUtils;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.SpreadView;

public class ChatRoomMicAdapter extends BaseRecyclerAdapter<Mic, ChatRoomMicAdapter.ViewHolder> {

    /**
     * Bundle key for the refresh flag read by onBindViewHolder: 0 close icon, 1 gift count, 2
     * speaking ripple, 3 keyed partial update, 4 role label, 5 gift count plus head frame.
     */
    public static String refreshKey = "refresh_key";

    /**
     * The activity inflates seat layouts, hosts the popup window and supplies the FragmentManager
     * used by the holders' dialogs.
     */
    private FragmentActivity fragment;
    private MicClickPopupWindow popupWindow;
    private MicClickPopupWindow.MicListener popupListener;
    /**
     * Compared with UserManager's current user id in handleMicClick. When the two match, tapping
     * an empty seat opens the picker popup instead of going up. setMics replaces it.
     */
    private long selfUserId = 0;
    private RichChatRoom room;

    /**
     * Maps a position to the time of its last accepted click, for throttleClick.
     */
    private SparseLongArray clickTimes = new SparseLongArray();

    public ChatRoomMicAdapter(FragmentActivity context, MicClickPopupWindow.MicListener popupListener, RichChatRoom room, long selfUserId) {
        fragment = context;
        this.popupListener = popupListener;
        this.room = room;
        this.selfUserId = selfUserId;

        ScreenUtils.dpToPx(8);
        ScreenUtils.dpToPx(62);
        ScreenUtils.dpToPx(58);
        ScreenUtils.dpToPx(40);
        ScreenUtils.dpToPx(28);
        ScreenUtils.dpToPx(36);
        ScreenUtils.dpToPx(25);
        ScreenUtils.dpToPx(15);
        ScreenUtils.dpToPx(10);

        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    /**
     * The caller's position is one-based: seat 3 refreshes adapter index 2. Flag 2 only starts
     * that seat's speaking ripple.
     */
    public void notifyItemRefresh(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(refreshKey, 2);
        notifyItemChanged(position - 1, bundle);
    }



    /**
     * Flag 4 re-binds only the role label on every item.
     */
    public void refreshAll() {
        Bundle bundle = new Bundle();
        bundle.putInt(refreshKey, 4);
        notifyItemRangeChanged(0, getItemCount(), bundle);
    }

    /**
     * The flag must match a case in onBindViewHolder. Any other value rebinds nothing beyond
     * handing the item to the holder. Flag 3 passed here carries no field keys, so
     * applyPartialUpdate does nothing.
     */
    public void refreshWithFlag(int flag) {

        Bundle bundle = new Bundle();
        bundle.putInt(refreshKey, flag);
        notifyItemRangeChanged(0, getItemCount(), bundle);
    }

    /**
     * Returns pos when a click is accepted and -1 when it comes within 1500 ms of the last
     * accepted click at that position. For example, clicks at t=0 and t=1000 give pos and then -1,
     * while a click at t=1600 gives pos again and resets the timer.
     */
    public int throttleClick(int pos) {
        long now = System.currentTimeMillis();
        long last = clickTimes.get(pos);
        // SparseLongArray.get returns 0 for an unseen position, so the first click is always
        // accepted.
        if (last <= 0) {
            clickTimes.put(pos, now);
            return pos;
        } else {
            // abs makes a clock that moved backwards count by distance rather than as a negative
            // gap.
            long diff = Math.abs(last - now);
            if (diff < 1500) {
                return -1; // 忽略
            } else {
                clickTimes.put(pos, now);
                return pos; // 并非频繁点击，允许事件持续
            }
        }
    }

    /**
     * Rooms whose basic category is 1 use the guard-seat styling: guard frames, icons, colours and
     * titles instead of the normal seat visuals.
     */
    private static boolean isSpecialRoom(RichChatRoom room) {
        return room.getBasic().getCate() == 1;
    }

    private static int bossColor = Color.parseColor("#FFF000");

    private static int goldGuardColor = Color.parseColor("#F9D046");
    private static int silverGuardColor = Color.parseColor("#D7ECFE");
    private static int copperGuardColor = Color.parseColor("#FCDEBC");

    /**
     * Like the four guard helpers below, this maps guard_type 2 to silver and 3 to gold. Any other
     * value, including 0 and 1, falls back to copper.
     */
    private static int guardHeadMallRes(Mic mic) {
        switch (mic.getGuard_type()) {
            case 2: return R.drawable.bg_room_mic_head_mall_silver;
            case 3: return R.drawable.bg_room_mic_head_mall_gold;
        }
        return R.drawable.bg_room_mic_head_mall_copper;
    }

    private static int guardLockIconRes(Mic mic) {
        switch (mic.getGuard_type()) {
            case 2: return R.drawable.icon_group_mic_lock_silver;
            case 3: return R.drawable.icon_group_mic_lock_gold;
        }
        return R.drawable.icon_group_mic_lock_copper;
    }

    private static int guardColor(Mic mic) {
        switch (mic.getGuard_type()) {
            case 2: return silverGuardColor;
            case 3: return goldGuardColor;
        }
        return copperGuardColor;

    }

    private static int guardMicIconRes(Mic mic) {
        switch (mic.getGuard_type()) {
            case 2: return R.drawable.icon_group_mic_silver;
            case 3: return R.drawable.icon_group_mic_gold;
        }
        return R.drawable.icon_group_mic_copper;
    }

    private static String guardTitle(Mic mic) {
        switch (mic.getGuard_type()) {
            case 2: return "白银守护位";
            case 3: return "黄金守护位";
        }
        return "青铜守护位";
    }

    /**
     * Shows the gift icon only when the seat has gift info with a non-empty icon URL. Tapping it
     * opens showGiftDialog. Otherwise the view is hidden and the earlier click listener stays
     * attached.
     */
    private static void bindGiftHighPrice(Mic mic, ViewHolder holder) {
        if (null != mic.getGift_info() && !TextUtils.isEmpty(mic.getGift_info().getGiftIcon())) {
            holder.imgGiftHighPrice.setVisibility(View.VISIBLE);
            GlideImageEngine.getInstance().loadUrlImage(holder.imgGiftHighPrice.getContext(),
                    mic.getGift_info().getGiftIcon(), holder.imgGiftHighPrice);

            holder.imgGiftHighPrice.setOnClickListener((v)->{
                showGiftDialog(mic, v.getContext());
            });
        } else {
            holder.imgGiftHighPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Lock state wins over boss state. In guard rooms, boss and regular seats both get the
     * guard-tier icon, so is_boss only changes the icon in other rooms.
     */
    private static void bindMicIcon(ViewHolder holder, Mic item) {
        if (item.getIs_lock() > 0) {
            if (isSpecialRoom(holder.room)) {
                holder.mMicIcon.setImageResource(guardLockIconRes(item));
            } else {
                holder.mMicIcon.setImageResource(R.drawable.icon_group_mic_lock);
            }
        } else {
            if (item.getIs_boss() > 0) {
                if (isSpecialRoom(holder.room)) {
                    holder.mMicIcon.setImageResource(guardMicIconRes(item));
                } else {
                    holder.mMicIcon.setImageResource(R.drawable.icon_group_mic_boss);
                }
            } else {
                if (isSpecialRoom(holder.room)) {
                    holder.mMicIcon.setImageResource(guardMicIconRes(item));
                } else {
                    holder.mMicIcon.setImageResource(R.drawable.icon_group_mic);
                }
            }
        }
    }

    /**
     * A non-empty URL shows the badge and pads the name to make room for it. An empty or null URL
     * hides the badge and clears both the name's left margin and its padding.
     */
    private static void bindUserV(String userVurl, ViewHolder holder) {
        if (!TextUtils.isEmpty(userVurl)) {
            ViewUtils.setViewVisible(holder.imgUserV, true);
            GlideImageEngine.getInstance().loadImage(holder.imgUserV.getContext(),
                    userVurl, holder.imgUserV);

            // Tone 3 rooms use the larger seat layout, which uses a 6 dp left inset instead of 14
            // dp.
            float margin = holder.room.getBasic().getTone() == 3 ? 6.0f : 14.0f;
            holder.mNameView.setPadding(
                    ScreenUtils.dpToPx(margin),
                    0,
                    ScreenUtils.dpToPx(1.0f),
                    0
            );
        } else {
            ViewUtils.setViewVisible(holder.imgUserV, false);
            ((ViewGroup.MarginLayoutParams)holder.mNameView.getLayoutParams()).leftMargin = 0;
            holder.mNameView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Decides what the seat's frame layer shows. Guard rooms always show the tier frame. During a
     * PK, the mic's PK score picks a badge. Otherwise the user's mall frame is shown, and with
     * none of these the layer is hidden.
     */
    private static void bindMallHead(Mic item, MiniUser user, ViewHolder holder) {
        // A recycled holder may still be playing the previous seat's SVGA frame, so it is stopped
        // before anything else is set.
        if (holder.imgHeadMall.isAnimating()) {
            holder.imgHeadMall.stopAnimation();
        }

        if (isSpecialRoom(holder.room)) {
            ViewUtils.setViewVisible(holder.imgHeadMall, true);
            holder.imgHeadMall.setImageResource(guardHeadMallRes(item));
        } else {
            // Both the room PK info and the seat's PK info must exist. A PK with no seat info
            // falls through to the mall frame.
            if (holder.room.getPkInfo() != null && item.getMic_pk_info() != null) {
                long score = item.getMic_pk_info().getPkScore();
                int resId = -1;
                // Tiers are half-open ranges: 10000–51999, 52000–131399, 131400–299999 and 300000
                // or more. For example, a score of 60000 gives the second badge, while 9999 leaves
                // resId at -1 and hides the layer.
                if (10000L <= score && score < 52000) {
                    resId = R.drawable.ic_pk_chongyuanshuai;
                } else if (52000 <= score && score < 131400) {
                    resId = R.drawable.ic_pk_youqianbang;
                } else if (131400 <= score && score < 300000) {
                    resId = R.drawable.ic_pk_bojinsuo;
                } else if (score >= 300000) {
                    resId = R.drawable.ic_pk_poduihuang;
                }

                if (resId > 0) {
                    ViewUtils.setViewVisible(holder.imgHeadMall, true);
                    holder.imgHeadMall.setImageResource(resId);
                }
                else
                    ViewUtils.setViewVisible(holder.imgHeadMall, false);
            } else if (user != null && null != user.getMallHead() && !TextUtils.isEmpty(user.getMallHead().getImg())) {
                ViewUtils.setViewVisible(holder.imgHeadMall, true);
                // The suffix check ignores case, so ".SVGA" also plays through SvgaUtils. Any
                // other URL loads as a plain image through Glide.
                if (user.getMallHead().getImg().toLowerCase().endsWith("svga")) {
                    SvgaUtils.playWithText(holder.imgHeadMall.getContext(), user.getMallHead().getImg(), holder.imgHeadMall, null,
                            null, 0, 0.0f, null);
                } else {
                    GlideImageEngine.getInstance().loadUrlImage(holder.imgHeadMall.getContext(),
                            user.getMallHead().getImg(), holder.imgHeadMall);
                }
            } else {
                ViewUtils.setViewVisible(holder.imgHeadMall, false);
            }
        }

    }

    /**
     * An empty seat (null user or user id 0) can still show the closed-mic icon when ban_all_mic
     * is 2.
     */
    private static void bindMicCloseIcon(MiniUser user, ViewHolder holder) {
        boolean hasUser = user != null && user.getUserId() > 0;
        // A ban takes priority over the headset state. A banned user whose isOn is 2 still shows
        // the closed-mic icon.
        if ((hasUser && user.getIsBanMic() == 1) || holder.room.getBasic().getBan_all_mic() == 2) {
            holder.imgMicClose.setVisibility(View.VISIBLE);
            holder.imgMicClose.setImageResource(R.drawable.ic_room_mic_close);
        } else if (hasUser && user.getIsOn() == 2) {
            holder.imgMicClose.setVisibility(View.VISIBLE);
            holder.imgMicClose.setImageResource(R.drawable.ic_room_headset_hand_close);
        } else {
            holder.imgMicClose.setVisibility(View.GONE);
        }
    }

    /**
     * The avatar URL must be non-null. Only a lowercase "gif" ending takes the animated loader.
     */
    private static void bindAvatar(MiniUser user, ViewHolder holder) {
        if (user.getAvatarUrl().endsWith("gif")) {
            GlideImageEngine.getInstance().loadAsGifImage(holder.mMicIcon.getContext(),
                    user.getAvatarUrl(), holder.mMicIcon);
        } else {
            GlideImageEngine.getInstance().loadUrlImage(holder.mMicIcon.getContext(),
                    user.getAvatarUrl(), holder.mMicIcon);
        }
    }

    /**
     * Sets the seat title for an empty seat. Guard rooms show the tier name. Other rooms show
     * locked, then boss, then the seat number, e.g. pos 3 gives "3麦".
     */
    private static void bindMicName(Mic item, ViewHolder holder) {
        if (isSpecialRoom(holder.room)) {
            holder.mNameView.setText(guardTitle(item));
        } else {
            holder.mNameView.setText(item.getIs_lock() > 0 ? "麦已锁" : item.getIs_boss() > 0 ? "老板位" : item.getPos() + "麦");
        }
    }

    private static void bindNickName(MiniUser user, ViewHolder holder) {
        holder.mNameView.setText(user.getNickName());
    }

    /**
     * Name colour: the guard-tier colour in guard rooms, otherwise yellow for boss seats and white
     * for all others.
     */
    private static void bindNameColor(Mic item, ViewHolder holder) {
        holder.mNameView.setTextColor(isSpecialRoom(holder.room) ? guardColor(item) : (item.getIs_boss() > 0) ? bossColor : Color.WHITE);
    }

    /**
     * The gift score is shown only when gift recording is on (1), the room tone is not 3 and there
     * is no room PK info. The score text comes from TextFormatUtils.formatScore.
     */
    private static void bindGiftNumber(MiniUser user, ViewHolder holder) {
        if (holder.room.getBasic().getRecordGiftOn() == 1 && holder.room.getBasic().getTone() != 3 &&
                holder.room.getPkInfo() == null) {
            ViewUtils.setViewVisible(holder.mGiftNumber, true);
            holder.mGiftNumber.setText(TextFormatUtils.formatScore(user.getScore()));
        } else {
            ViewUtils.setViewVisible(holder.mGiftNumber, false);
        }
    }

    /**
     * Tone 3 rooms label game status (unready, ready, playing). Other rooms label role: 3 is
     * owner, 2 is super admin, and 0 or 1 get no label.
     */
    private static void bindRoleLabel(MiniUser user, ViewHolder holder) {
        if (holder.room.getBasic().getTone() == 3) {
            switch (user != null ? user.getGameStatus() : 0) {
                case 1:
                    ViewUtils.setViewVisible(holder.tvUserRole, true);
                    holder.tvUserRole.setText("未准备");
                    holder.tvUserRole.setBackgroundResource(R.drawable.bg_red_ellipse_solid);
                    break;
                case 2:
                    ViewUtils.setViewVisible(holder.tvUserRole, true);
                    holder.tvUserRole.setBackgroundResource(R.drawable.bg_blue_ellipse_solid);
                    holder.tvUserRole.setText("已准备");
                    break;
                case 3:
                    ViewUtils.setViewVisible(holder.tvUserRole, true);
                    holder.tvUserRole.setBackgroundResource(R.drawable.bg_green_ellipse_solid);
                    holder.tvUserRole.setText("游戏中");
                    break;
                case 0:
                    ViewUtils.setViewVisible(holder.tvUserRole, false);
                    break;
                // Any other status leaves the label as it was set last.
                default:
            }
        } else {
            // an empty seat has no user and is treated like role 0
            switch (user != null ? user.getRole() : 0) {
                case 3:
                    ViewUtils.setViewVisible(holder.tvUserRole, true);
                    holder.tvUserRole.setBackgroundResource(R.drawable.bg_user_role_admin);
                    holder.tvUserRole.setText("房主");
                    break;
                case 2:
                    ViewUtils.setViewVisible(holder.tvUserRole, true);
                    holder.tvUserRole.setBackgroundResource(R.drawable.bg_user_role_president);
                    holder.tvUserRole.setText("超管");
                    break;
                case 0:
                case 1:
                    ViewUtils.setViewVisible(holder.tvUserRole, false);
                    break;
                default:
            }
        }
    }

    /**
     * Only a seat whose PK status is 3 gets an animation background, chosen by failCate 1–4. A
     * missing PK info, any other status or any other failCate clears the background.
     */
    public static void bindPkAnim(Mic mic, ViewHolder holder) {
        if (mic.getMic_pk_info() == null || mic.getMic_pk_info().getPkStatus() != 3) {
            if (holder.imgAnim.getBackground() != null) {
                holder.imgAnim.setBackground(null);
            }
            return;
        }

        switch (mic.getMic_pk_info().getFailCate()) {
            case 1:
                holder.imgAnim.setBackgroundResource(R.drawable.anim_pk_failed);
                break;

            case 2:
                holder.imgAnim.setBackgroundResource(R.drawable.anim_game_tie);
                
                break;

            case 3:
                holder.imgAnim.setBackgroundResource(R.drawable.anim_banker);
                break;

            case 4:
                holder.imgAnim.setBackgroundResource(R.drawable.anim_score_changed);
                break;

            default:
                if (holder.imgAnim.getBackground() != null) {
                    holder.imgAnim.setBackground(null);
                }
        }
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        int layoutRes;
        // Tone is checked before category, so a tone 3 guard room still gets the large layout.
        // viewType is not used, so every seat in one adapter shares one layout.
        if (room.getBasic().getTone() == 3) {
            layoutRes = R.layout.item_room_seat_greatly;
        } else if (room.getBasic().getCate() == 1) {
            layoutRes = R.layout.item_room_seat_small;
        } else {
            layoutRes = R.layout.item_room_seat;
        }

        View itemView = LayoutInflater.from(fragment).inflate(layoutRes, parent, false);
        return new ViewHolder(itemView, popupListener, room, fragment);
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, Mic item, int position) {
        holder.bindData(item, position);
    }

    /**
     * Linear scan over the current items by seat user id.
     */
    public boolean containsUser(long userId) {
        for (Mic mic : items) {
            if (mic.getUser_id() == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the adapter index, not the one-based seat number, or -1 when no seat matches.
     */
    public int indexOfUser(long userId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i).getUser_id() == userId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first seat whose user id matches, or null.
     */
    public Mic findMicByUser(long userId) {
        for (Mic mic : items) {
            if (mic.getUser_id() == userId) {
                return mic;
            }
        }
        return null;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full bind through the base adapter, which ends in ViewHolder.onBind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the first payload is read. If several notifications were merged before binding,
            // the later bundles are ignored.
            Bundle bundle = (Bundle) payloads.get(0);
            int refreshFlag = bundle.getInt(refreshKey);

            Mic item = items.get(position);
            // Hands the current item to the holder before the partial bind, because onClick reads
            // the holder's data.
            holder.setData(item);

            MiniUser user = item.getUser();
            // Flags 1 and 5 hide the gift count for empty seats instead of calling bindGiftNumber,
            // which needs a user.
            switch (refreshFlag) {
                case 0:
                    bindMicCloseIcon(user, holder);
                    break;

                case 1:
                    if (user != null && user.getUserId() != 0) {
                        bindGiftNumber(user, holder);
                    } else {
                        ViewUtils.setViewVisible(holder.mGiftNumber, false);
                    }
                    break;

                case 2:
                    startSpread(holder.imageSpeak);
                    break;

                case 3:
                    applyPartialUpdate(holder, user, position, bundle, item);
                    break;

                case 4:
                    bindRoleLabel(user, holder);
                    break;

                case 5:
                    if (user != null && user.getUserId() != 0) {
                        bindGiftNumber(user, holder);
                    } else {
                        ViewUtils.setViewVisible(holder.mGiftNumber, false);
                    }

                    bindMallHead(item, user, holder);
                    break;

                default:

            }
        }
    }

    /**
     * diffRet must describe the change from the old items to data, because dispatchUpdatesTo sends
     * position notifications based on it after the list is swapped. An open popup is dismissed
     * first, since the seat it refers to may have changed.
     */
    public void setMics(List<Mic> data, DiffUtil.DiffResult diffRet, long userId) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        selfUserId = userId;
        items.clear();
        items.addAll(data);
        diffRet.dispatchUpdatesTo(this);
    }

    /**
     * Same name colour rule as bindNameColor, followed by the empty-seat title and icon.
     */
    private void bindMic(Mic item, ViewHolder holder) {
        holder.mNameView.setTextColor(isSpecialRoom(holder.room) ? guardColor(item) : (item.getIs_boss() > 0) ? bossColor : Color.WHITE);
        bindMicName(item, holder);
        bindMicIcon(holder, item);
    }

    /**
     * Removing the flag leaves only field-change keys in the bundle. This changes the payload
     * bundle itself. Each remaining key runs its binder, in the bundle's iteration order.
     */
    private void applyPartialUpdate(ViewHolder holder, MiniUser user, int position, Bundle bundle, Mic item) {
        bundle.remove(refreshKey);
        // Empty seats react only to boss and lock changes. Their user-based binders would need a
        // non-null user.
        if (user == null || user.getUserId() == 0) {
            for (String key : bundle.keySet()) {
                if ("mic_boss".equals(key)) {
                    bindMic(item, holder);
                } else if ("is_lock".equals(key)) {
                    bindMicName(item, holder);
                    bindMicIcon(holder, item);
                }
            }
            return;
        }

        for (String key : bundle.keySet()) {
            if ("mic_boss".equals(key)) {
                bindNameColor(item, holder);
            } else if ("user_is_on".equals(key) || "user_is_ban_mic".equals(key)) {
                bindMicCloseIcon(user, holder);
            } else if ("user_mall".equals(key) || "pk_score".equals(key)) {
                bindMallHead(item, user , holder);
            } else if ("user_avatarUrl".equals(key)) {
                bindAvatar(user, holder);
            } else if ("user_nickname".equals(key)) {
                bindNickName(user, holder);
            } else if ("user_score".equals(key)) {
                bindGiftNumber(user, holder);
            } else if ("user_role".equals(key)) {
                bindRoleLabel(user, holder);
            } else if ("user_v_info".equals(key)) {
                bindUserV(user.getOfficialAuth(), holder);
            } else if ("gift_icon".equals(key)) {
                bindGiftHighPrice(item, holder);
            }else if ("pk_status".equals(key)) {
                bindPkAnim(item, holder);
            }
        }
    }

    /**
     * Requires gift info with sender info. Shows a dialog at full width and half height with the
     * gift image, the sender's avatar and the text "<nickname> 送的 <gift>X<count>".
     */
    private static void showGiftDialog(Mic mic, Context context) {
        View mainView = View.inflate(context, R.layout.layout_gift_content_view, null);
        ContentDialog dialog = new ContentDialog(context, mainView);
        dialog.show();
        dialog.setSizeRatio(1.0f, 0.5f);
        GlideImageEngine.getInstance().loadPlaceholderImage(context, mic.getGift_info().getGiftIcon(), (ImageView)dialog.findViewById(R.id.img_gift));

        ImageView imgAvatar = dialog.findViewById(R.id.img_avatar);
        GlideImageEngine.getInstance().loadUrlImage(context, mic.getGift_info().getFromUserInfo().getAvatarUrl(), imgAvatar);
        // Clicking the sender avatar passes the sender id to ChatRoomManager.showUserProfile, then
        // closes the dialog.
        imgAvatar.setOnClickListener((v)->{
            ChatRoomManager.getInstance().showUserProfile(mic.getGift_info().getFromUserInfo().getUserId());
            dialog.dismiss();
        });

        String nickname = mic.getGift_info().getFromUserInfo().getNickName();
        String giftInfo = mic.getGift_info().getGiftName() + "X" + mic.getGift_info().getGiftCount();
        // The literal between the name and the gift is four characters: a space, two CJK
        // characters and a space. The span offsets below depend on that.
        SpannableString spannableString = new SpannableString(nickname + " 送的 " + giftInfo);
        try {
            int pinkColor = Color.parseColor("#FF6F92");
            ForegroundColorSpan pinkWhiteSpan = new ForegroundColorSpan(pinkColor);
            ForegroundColorSpan whiteForegroundSpan = new ForegroundColorSpan(Color.WHITE);
            ForegroundColorSpan pinkForegroundSpan = new ForegroundColorSpan(pinkColor);

            int start =  0;
            int end = nickname.length();
            spannableString.setSpan(pinkWhiteSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            start = end;
            // For example, a nickname "abc" and gift "RoseX5" give pink [0,3), white [3,7) and
            // pink [7,13).
            end = end + 4;
            spannableString.setSpan(whiteForegroundSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            start = end;
            end = end + giftInfo.length();
            spannableString.setSpan(pinkForegroundSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Log.e("gift", "create gift SpannableString failed:" + e.getMessage());
        }

        TextView giftContent = dialog.findViewById(R.id.tv_gift_content);
        giftContent.setText(spannableString);
    }


    /**
     * Starting only when the ripple is idle keeps repeated speak refreshes from restarting it.
     */
    private void startSpread(SpreadView view) {
        if (!view.isSpreading()) {
            view.start();
        }
    }

    @Override
    protected void notifyItemClick(ViewHolder holder, int position) {

        handleMicClick(position, holder);
    }

    /**
     * Empty seat: the matching user opens the picker popup. Anyone else tries to go up, subject to
     * the lock, the mic mode and their own role. Occupied seat: the seat and its user id go to
     * onMicSelected.
     */
    private void handleMicClick(int position, ViewHolder holder) {
        Mic item = getItem(position);
        MiniUser user = item.getUser();
        if (user == null || user.getUserId() == 0) {
            if (UserManager.getInstance().getUserId() == selfUserId) {
                //点击空麦位，显示弹窗，弹窗选人
                if (popupWindow == null) {
                    // The popup is created once and reused. If it is already showing it is
                    // dismissed, then shown again at the tapped seat with the room category as its
                    // type.
                    popupWindow = new MicClickPopupWindow(fragment);
                    popupWindow.setListener(popupListener);
                } else {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                popupWindow.setType(room.getBasic().getCate());
                popupWindow.show(holder.mMicIcon, item);
            } else {
                //上麦
                //判断该麦位是否被锁
                if (item.getIs_lock() > 0) {
                    ToastUtils.showShort("麦位已锁，无法上麦");
                    return;
                }
                // With mic_type 1, a user goes up directly with the one-based seat number
                // (position + 1), skipping the role and guard checks.
                if (room.getBasic().getMic_type() == 1) {
                    popupListener.onUserUp(true, position + 1, UserManager.getInstance().getUserId());
                    return;
                }
                // A user already on a seat moves directly. Otherwise a guard room asks for a guard
                // seat, and role below 2 calls queueForMic instead of going up.
                if (containsUser(UserManager.getInstance().getUserId())) {
                    popupListener.onUserUp(true, position + 1, UserManager.getInstance().getUserId());
                } else {
                    if (isSpecialRoom(room)) {
                        popupListener.queueForGuardMic(item.getGuard_type());
                    } else {
                        if (room.getSelf_status().getRole() < 2) {
                            popupListener.queueForMic();
                        } else {
                            popupListener.onUserUp(true, position + 1, UserManager.getInstance().getUserId());
                        }
                    }
                }
            }
        } else {
            popupListener.onMicSelected(item, item.getUser_id());
        }
    }


   /**
    * Only the gift count view is registered for clicks here. Seat clicks arrive through
    * notifyItemClick.
    */
   public static class ViewHolder extends BaseViewHolder<Mic> implements View.OnClickListener {
       @BindView(R.id.img_mic) CircleImageView mMicIcon;
       @BindView(R.id.img_head_mall) SVGAImageView imgHeadMall;
       @BindView(R.id.tv_user_role) TextView tvUserRole;
       @BindView(R.id.img_gift_high_price) ImageView imgGiftHighPrice;
       @BindView(R.id.img_mic_close) ImageView imgMicClose;
       @BindView(R.id.tv_name_user) TextView mNameView;
       @BindView(R.id.tv_gift_number) TextView mGiftNumber;
       @BindView(R.id.img_anim) SVGAImageView imgAnim;
       @BindView(R.id.img_speak) SpreadView imageSpeak;
       @BindView(R.id.img_user_v) ImageView imgUserV;
       @BindView(R.id.fy_root_mic) FrameLayout fyRootMic;

       /**
        * Public so the static binders in the adapter can read room settings through the holder.
        */
       public RichChatRoom room;
       private FragmentActivity fragment;

       public ViewHolder(View itemView, MicClickPopupWindow.MicListener lis, RichChatRoom room, FragmentActivity fragment) {
           super(itemView);
           // Only the gift count is wired to this listener.
           mGiftNumber.setOnClickListener(this);
           this.room = room;
           this.fragment = fragment;
       }

       @Override
       public void onClick(View view) {
           switch (view.getId()) {
               case R.id.mGiftNumber:
                   // Opens the gift history only when the seat user has a positive score and the
                   // rank settings are absent or allow the mic dialog. An empty seat's null user
                   // would fail here.
                   if (((Mic)data).getUser().getScore() > 0 &&
                           (UserManager.getInstance().getRankShowResponse() == null || UserManager.getInstance().getRankShowResponse().isShowMicDialog())) {
                       GiftHistoryDialog.newInstance(room.getBasic().getRid(), ((Mic)data).getUser_id()).showDialog(fragment.getSupportFragmentManager());
                   }
                   break;
               default:
           }
       }

       @Override
       protected void onBind(Mic item, int pos) {
           // Holders are recycled, so the ripple gets the new position and any running ripple from
           // the previous seat is stopped.
           imageSpeak.index = pos;
           if (imageSpeak.isSpreading()) {
               imageSpeak.stop(true);
           }
           MiniUser user = item.getUser();

           mNameView.setTextColor(isSpecialRoom(room) ? guardColor(item) : (item.getIs_boss() > 0) ? bossColor : Color.WHITE);

           // Occupied seats load the avatar into mMicIcon through bindAvatar. Empty seats put the
           // seat icon there instead.
           if (user != null && user.getUserId() != 0) {
               bindRoleLabel(user, this);
               bindMicCloseIcon(user, this);
               bindAvatar(user, this);
               bindNickName(user, this);
               bindGiftNumber(user, this);
               bindMallHead(item, user, this);
               bindGiftHighPrice(item, this);
               bindUserV(user.getOfficialAuth(), this);
               bindPkAnim(item, this);
           } else {
               bindMicIcon(this, item);
               ViewUtils.setViewVisible(mGiftNumber, false);
               bindMicCloseIcon(user, this);
               bindMicName(item, this);
               ViewUtils.setViewVisible(imgGiftHighPrice, false);
               ViewUtils.setViewVisible(tvUserRole, false);
               // Same guard-frame rule as bindMallHead for guard rooms. Empty seats in other rooms
               // never show a mall or PK frame.
               if (isSpecialRoom(room)) {
                   ViewUtils.setViewVisible(imgHeadMall, true);
                   imgHeadMall.setImageResource(guardHeadMallRes(item));
               } else {
                   ViewUtils.setViewVisible(imgHeadMall, false);
               }

               // Null clears the verified badge and the name inset left over from a previous
               // occupant.
               bindUserV(null, this);
               bindPkAnim(item, this);
           }
       }
   }
}
