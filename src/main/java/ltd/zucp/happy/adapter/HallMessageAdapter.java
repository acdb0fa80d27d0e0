/*
 * Shows hall chat messages in a RecyclerView and picks a holder and a layout from each RoomMsg's
 * view type. Types 22 and 23 use ShareHolder, 24 and 25 use GiftHolder, and 21 or any other type
 * uses HallHolder, each with its own layout. Every holder fills an avatar, a head-wear frame, a
 * name, a badge and a horizontal medal strip, then its own body. Callers append with addMessage or
 * addMessages and delete by message id with removeMessage, and each call notifies the matching
 * range. A long press on a type 20 or 21 row opens one shared popup whose action reports that
 * row's text message to the server.
 */
package ltd.zucp.happy.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.chatroom.ActionPopupWindow;
import ltd.zucp.happy.data.HallShareModel;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.im.RoomMessage;
import ltd.zucp.happy.data.request.ReportHallMessageRequest;
import ltd.zucp.happy.data.request.RoomGetUserInfoRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomUserResponse;
import ltd.zucp.happy.data.roommessages.BaseUserMessage;
import ltd.zucp.happy.data.roommessages.HallRoomBoxGiftMessage;
import ltd.zucp.happy.data.roommessages.HallRoomGiftMessage;
import ltd.zucp.happy.data.roommessages.HallRoomTextMessage;
import ltd.zucp.happy.gift.MineGiftDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.service.HallRoomService;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.utils.ViewUtils;

public class HallMessageAdapter extends BaseRecyclerAdapter<RoomMsg, BaseViewHolder> {
    /**
     * Installs the long-press handler once per adapter. For rows of type 20 or 21 it reuses a
     * single ActionPopupWindow, points it at the pressed position and anchors it under that row's
     * tv_message view. Other rows get no popup, and the handler returns false in every case.
     */
    public HallMessageAdapter() {

        setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                int viewType = getItemViewType(position);
                if (viewType == 21 || viewType == 20) {
                    // The item listener is attached only when the popup is created. It reads the
                    // popup's position when tapped, so it reports the position set by the most
                    // recent long press rather than the one that created the popup.
                    if (popupMenu == null) {
                        popupMenu = new ActionPopupWindow(view.getContext());
                        popupMenu.setItemClickListener(v -> {
                            // A negative position counts as unset, and nothing is reported.
                            if (popupMenu.getPosition() < 0) {
                                return;
                            }
                            reportMessage(popupMenu.getPosition());
                        });
                    } else {
                        // A popup still open from an earlier long press is closed before it is
                        // re-anchored to the new row.
                        if (popupMenu.isShowing()) {
                            popupMenu.dismiss();
                        }
                    }
                    popupMenu.setPosition(position);
                    View targetView = view.findViewById(R.id.tv_message);
                    // If the row's layout has no tv_message view, the position is still updated
                    // but no popup appears.
                    if (targetView != null) {
                        popupMenu.showAsDropDown(targetView, 0, 0, Gravity.BOTTOM | Gravity.LEFT);
                    }
                }
                return false;
            }
        });
    }

    /**
     * One popup per adapter, created by the first qualifying long press and shared by all rows
     * after that.
     */
    private ActionPopupWindow popupMenu;


    /**
     * Only HallRoomTextMessage items are reported, and any other item at the position is skipped
     * without feedback. The request carries the getRongMessageId value, the send time, the sender
     * id and the text. The outcome is shown as a toast: the server's msg when it reports failure,
     * a fixed success notice otherwise, or the throwable's message on a network error.
     */
    private void reportMessage(int position) {
        RoomMsg msg = getItem(position);
        if (msg instanceof HallRoomTextMessage) {
            ReportHallMessageRequest request = new ReportHallMessageRequest(msg.getRongMessageId(),
                    ((HallRoomTextMessage) msg).getSendTime(), ((HallRoomTextMessage) msg).getAttrInfo().getUserInfo().getUserId(),
                    ((HallRoomTextMessage) msg).getMsgText());
            ApiClient.getApi().reportHallMessage(request).enqueue(new HttpCallback<HttpResponse<Empty>>() {
                @Override
                public void onSuccess(HttpResponse<Empty> response) {
                    if (!response.isSuccess()) {
                        ToastUtils.showShort(response.getMsg());
                    } else {
                        ToastUtils.showShort("举报成功!");
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    ToastUtils.showShort("举报失败:" + throwable.getMessage());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates its layout without attaching it to parent, leaving the attach step to
        // RecyclerView. Types 22 and 23 share ShareHolder, and 24 and 25 share GiftHolder, so each
        // pair of layouts must contain the same required view ids. Type 21 and every unlisted
        // type, including 20, become HallHolder with different layouts.
        switch (viewType) {
            case 21:
                return new HallHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hall_message_01f2, parent, false));
            case 22:
                return new ShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hall_message_01ef, parent, false));
            case 23:
                return new ShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hall_message_01f0, parent, false));
            case 24:
                return new GiftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hall_message_01ed, parent, false));
            case 25:
                return new GiftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hall_message_01ee, parent, false));
            default:
                return new HallHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hall_message_01f1, parent, false));
        }

    }

    /**
     * After addItem the new message is last, so its index is the new count minus one; with 5 items
     * before the call, row 5 is reported as inserted.
     */
    public void addMessage(RoomMsg msg) {
        addItem(msg);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * start is read before addAll, so the notified range begins at the first new row: with 5
     * existing items and 3 new ones, rows 5 to 7 are reported. An empty list reports a range of
     * zero rows.
     */
    public void addMessages(ArrayList<RoomMsg> msgList) {
        int start = getItemCount();
        addAll(msgList);
        notifyItemRangeInserted(start, msgList.size());
    }

    /**
     * Removes only the first item whose id equals messageId; an unknown id changes nothing and
     * sends no notification.
     */
    public void removeMessage(String messageId) {
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getRongMessageId().equals(messageId)) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            removeItemAt(position);
            notifyItemRemoved(position);
            // Rows after the removed one move up by one, so they are marked changed and rebound
            // with their new positions. With 10 items and a removal at 3, the 6 rows now at 3 to 8
            // are refreshed.
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, RoomMsg item, int position) {
        holder.bindData(item, position);
    }

    /**
     * Binds a text message: avatar, optional head-wear frame, nickname, message bubble, badge and
     * medal list. The bubble's text color, the span colors and the background depend on whether
     * the sender's gender is 1, and the background also depends on whether the view type is 20.
     */
    public static class HallHolder extends BaseViewHolder<HallRoomTextMessage> implements View.OnClickListener {
        /**
         * These colors are parsed once per holder instance. Gender 1 selects maleColor, and any
         * other value selects femaleColor.
         */
        private int maleColor = Color.parseColor("#4863FD");
        private int femaleColor = Color.parseColor("#F35E8B");
        private int atColor = Color.parseColor("#A937F1");
        @BindView(R.id.img_user_head)
        CircleImageView imgUserHead;
        @BindView(R.id.img_user_head_wear)
        ImageView imgUserHeadWear;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.recy_medal)
        RecyclerView recyMedal;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.img_user_v)
        ImageView imgUserV;
        private MedalAdapter medalAdapter;

        public HallHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(HallRoomTextMessage item, int position) {
            MiniUser userInfo = item.getAttrInfo().getUserInfo();
            GlideImageEngine.getInstance().loadImage(context, userInfo.getAvatarUrl(), imgUserHead);
            // Without head-wear data the frame view is toggled off through ViewUtils and its
            // drawable is cleared, so a recycled holder does not keep the previous sender's frame.
            // Otherwise a cp_left of at most 1 selects the small image, and 2 or more selects the
            // lovers image.
            if (item.getAttrInfo().getAttrHead() == null) {
                ViewUtils.setViewInvisible(imgUserHeadWear, false);
                imgUserHeadWear.setImageDrawable(null);
            } else {
                ViewUtils.setViewInvisible(imgUserHeadWear, true);
                GlideImageEngine.getInstance().loadUrlImage(context, item.getAttrInfo().getAttrHead().getCp_left() <= 1 ? item.getAttrInfo().getAttrHead().getSmallImg() :
                        item.getAttrInfo().getAttrHead().getSmallImgLovers(), imgUserHeadWear);
            }
            tvUserName.setText(userInfo.getNickName());
            CharSequence messageText;
            // A positive at-user id marks a mention. createTwoColorSpan receives atColor, the
            // gender color, the length of '@' plus the nickname, and the length of the text that
            // remains. For nickname "Amy" and a 10-character message, these are 4 and 6.
            if (item.getAtUserId() > 0) {
                String youMessage = "@" + item.getAtNickName();
                String fullMessage = item.getMsgText();
                messageText = TextFormatUtils.createTwoColorSpan(item.getMsgText(),
                        atColor,
                        userInfo.getGender() == 1 ? maleColor : femaleColor,
                        youMessage.length(),
                        fullMessage.length() - youMessage.length());
            } else {
                // Without a mention, the whole text takes the gender color through setTextColor
                // instead of a span.
                messageText = item.getMsgText();
                tvMessage.setTextColor(userInfo.getGender() == 1 ? maleColor : femaleColor);
            }

            tvMessage.setText(messageText);


            // Four bubble backgrounds: gender 1 or not, crossed with view type 20 or not.
            tvMessage.setBackgroundResource(userInfo.getGender() == 1 ?
                    (item.getViewType() == 20 ? R.drawable.get_view_type_0391 :
                            R.drawable.hall_message_adapter_0390)
                    : (item.getViewType() == 20 ? R.drawable.get_view_type_038e :
                    R.drawable.hall_message_adapter_038f));
            // The badge is shown and loaded only when the message carries a vMedal. Otherwise it
            // is hidden, so a recycled row shows no stale badge.
            if (item.getAttrInfo().getvMedal() != null) {
                ViewUtils.setViewVisible(imgUserV, true);
                GlideImageEngine.getInstance().loadImage(context, item.getAttrInfo().getvMedal().getMiddleImg(), imgUserV);
            } else {
                ViewUtils.setViewVisible(imgUserV, false);
            }

            // The medal adapter and its horizontal layout manager are created on first use and
            // reused on later binds, which only replace the items. A null or empty medal list
            // hides the strip and clears any items left from an earlier bind.
            if (item.getAttrInfo().getMedalsInfo() != null && item.getAttrInfo().getMedalsInfo().size() > 0) {
                ViewUtils.setViewVisible(recyMedal, true);
                if (medalAdapter == null) {
                    medalAdapter = new MedalAdapter();
                    recyMedal.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    recyMedal.setAdapter(medalAdapter);
                }
                medalAdapter.setItemsAndNotify(item.getAttrInfo().getMedalsInfo());
            } else {
                ViewUtils.setViewVisible(recyMedal, false);
                if (medalAdapter != null && medalAdapter.getItemCount() > 0) {
                    medalAdapter.clear();
                }
            }
        }

        /**
         * Only the avatar tap is handled. It passes the sender id to
         * HallRoomService.INSTANCE.showUserProfile, and it does nothing when attr info or user info is
         * missing.
         */
        @Override
        @OnClick
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_user_head:
                    if (data.getAttrInfo() == null || data.getAttrInfo().getUserInfo() == null) {
                        return;
                    }
                    long userId = data.getAttrInfo().getUserInfo().getUserId();
                    HallRoomService.INSTANCE.showUserProfile(userId);
                    break;
            }
        }
    }

    /**
     * Binds a shared-content card: the same header as HallHolder, plus a card image, title,
     * description and link label from the message's HallShareModel. Tapping the card opens the
     * shared target by the message's data type, and tapping the avatar opens the sender's profile.
     */
    public static class ShareHolder extends BaseViewHolder<HallRoomTextMessage> implements View.OnClickListener {
        @BindView(R.id.img_user_head)
        CircleImageView imgUserHead;
        @BindView(R.id.img_user_head_wear)
        ImageView imgUserHeadWear;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.recy_medal)
        RecyclerView recyMedal;
        @BindView(R.id.img_share_bg)
        CircleImageView imgShareBg;
        @BindView(R.id.tv_share_title)
        TextView tvShareTitle;
        @BindView(R.id.tv_share_content)
        TextView tvShareContent;
        @BindView(R.id.tv_share_url)
        TextView tvShareUrl;
        @BindView(R.id.cy_content)
        ConstraintLayout cyContent;
        @BindView(R.id.img_user_v)
        ImageView imgUserV;
        private MedalAdapter medalAdapter;

        public ShareHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(HallRoomTextMessage item, int position) {
            MiniUser userInfo = item.getAttrInfo().getUserInfo();
            GlideImageEngine.getInstance().loadImage(context, userInfo.getAvatarUrl(), imgUserHead);
            if (item.getAttrInfo().getAttrHead() == null) {
                ViewUtils.setViewInvisible(imgUserHeadWear, false);
                imgUserHeadWear.setImageDrawable(null);
            } else {
                ViewUtils.setViewInvisible(imgUserHeadWear, true);
                GlideImageEngine.getInstance().loadUrlImage(context, item.getAttrInfo().getAttrHead().getCp_left() <= 1 ? item.getAttrInfo().getAttrHead().getSmallImg() :
                        item.getAttrInfo().getAttrHead().getSmallImgLovers(), imgUserHeadWear);
            }
            tvUserName.setText(userInfo.getNickName());
            HallShareModel shareInfo = item.getShareModel();
            // A missing share model clears all four card views, so a recycled holder does not show
            // the previous card.
            if (shareInfo != null) {
                GlideImageEngine.getInstance().loadImage(context, shareInfo.getImgBg(), imgShareBg);
                tvShareTitle.setText(shareInfo.getTitle());
                tvShareContent.setText(shareInfo.getDesc());
                tvShareUrl.setText(shareInfo.getUrlTitle());
            } else {
                imgShareBg.setImageDrawable(null);
                tvShareTitle.setText(null);
                tvShareUrl.setText(null);
                tvShareContent.setText(null);
            }


            if (item.getAttrInfo().getvMedal() != null) {
                ViewUtils.setViewVisible(imgUserV, true);
                GlideImageEngine.getInstance().loadImage(context, item.getAttrInfo().getvMedal().getMiddleImg(), imgUserV);
            } else {
                ViewUtils.setViewVisible(imgUserV, false);
            }
            if (item.getAttrInfo().getMedalsInfo() != null && item.getAttrInfo().getMedalsInfo().size() > 0) {
                ViewUtils.setViewVisible(recyMedal, true);
                if (medalAdapter == null) {
                    medalAdapter = new MedalAdapter();
                    recyMedal.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    recyMedal.setAdapter(medalAdapter);
                }
                medalAdapter.setItemsAndNotify(item.getAttrInfo().getMedalsInfo());
            } else {
                ViewUtils.setViewVisible(recyMedal, false);
                if (medalAdapter != null && medalAdapter.getItemCount() > 0) {
                    medalAdapter.clear();
                }
            }
        }

        @OnClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cy_content:
                    // Nothing happens unless a share model exists with an id above 0. Data type 3
                    // opens a moment, 4 a user detail page and 5 enters a chat room, each with
                    // that id, and other types are ignored. context must be an Activity for these
                    // casts.
                    if (data.getShareModel() != null && data.getShareModel().getId() > 0) {

                        switch (data.getDataType()) {
                            case 3:
                                IntentNavigator.openMoment(((Activity) context), data.getShareModel().getId());
                                break;
                            case 4:
                                IntentNavigator.openUserDetail(((Activity) context), data.getShareModel().getId());
                                break;
                            case 5:
                                ChatRoomManager.enterRoom(((Activity) context),
                                        data.getShareModel().getId());
                                break;
                        }
                    }
                    break;
                case R.id.img_user_head:
                    // As in HallHolder, the profile opens only when attr info and user info are
                    // both present.
                    if (data.getAttrInfo() == null || data.getAttrInfo().getUserInfo() == null) {
                        return;
                    }
                    long userId = data.getAttrInfo().getUserInfo().getUserId();
                    HallRoomService.INSTANCE.showUserProfile(userId);
                    break;
            }
        }
    }

    /**
     * Binds a gift or box-gift announcement into the same card views as ShareHolder: the gift
     * icon, a line naming the recipient and the count, and a value or unboxed-item line. The link
     * label acts as an action button whose tag is written in onBind and read in onClick, so a card
     * tap depends on an earlier bind.
     */
    public static class GiftHolder extends BaseViewHolder<BaseUserMessage> implements View.OnClickListener {
        @BindView(R.id.img_user_head)
        CircleImageView imgUserHead;
        @BindView(R.id.img_user_head_wear)
        ImageView imgUserHeadWear;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.recy_medal)
        RecyclerView recyMedal;
        @BindView(R.id.img_share_bg)
        CircleImageView imgShareBg;
        @BindView(R.id.tv_share_title)
        TextView tvShareTitle;
        @BindView(R.id.tv_share_content)
        TextView tvShareContent;
        @BindView(R.id.tv_share_url)
        TextView tvShareUrl;
        @BindView(R.id.cy_content)
        ConstraintLayout cyContent;
        @BindView(R.id.img_user_v)
        ImageView imgUserV;
        private MedalAdapter medalAdapter;

        public GiftHolder(View itemView) {
            super(itemView);
        }

        @OnClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cy_content:

                    if (data.getAttrInfo() == null || data.getAttrInfo().getUserInfo() == null) {
                        return;
                    }
                    //标签在 onBind 中设置：1 再送一次，2 感谢TA，3 隐藏
                    int tagOfButton = (int) tvShareUrl.getTag();
                    // For tag 1 the recipient id is taken from the concrete message class, and the
                    // full user is fetched before any dialog is shown. Tag 2 builds the dialog for
                    // the sender from data already in the message. No case handles tag 3, so a tap
                    // then has no effect.
                    switch (tagOfButton) {
                        case 1:
                            long toUserId = 0;
                            int msgType = data.getDataType();
                            // A data type other than the two gift types leaves the tap with no
                            // effect.
                            switch (msgType) {
                                case RoomMessage.TYPE_HALL_GIFT_MESSAGE:
                                    toUserId = ((HallRoomGiftMessage) data).getTo_uid();
                                    break;
                                case RoomMessage.TYPE_HALL_BOX_GIFT_MESSAGE:
                                    toUserId = ((HallRoomBoxGiftMessage) data).getTo_uid();
                                    break;
                                default:
                                    return;
                            }
                            showGiftDialogForUserId(toUserId);
                            break;
                        case 2:
                            showGiftDialogForUser(data.getAttrInfo().getUserInfo());
                            break;
                    }
                    break;

                case R.id.img_user_head:
                    if (data.getAttrInfo() == null || data.getAttrInfo().getUserInfo() == null) {
                        return;
                    }
                    long userId = data.getAttrInfo().getUserInfo().getUserId();
                    HallRoomService.INSTANCE.showUserProfile(userId);
                    break;
            }
        }

        /**
         * Fetches the recipient's full User, then opens a hall gift dialog with back press
         * disabled and 0L as the last argument. If context is null when the response arrives, no
         * dialog is shown. A failed server response shows its msg as a toast, while a network
         * error is only logged.
         */
        private void showGiftDialogForUserId(long toUserId) {
            RoomGetUserInfoRequest request = new RoomGetUserInfoRequest();
            request.setUserId(toUserId);
            ApiClient.getApi().getRoomUserInfo(request).enqueue(new HttpCallback<HttpResponse<RoomUserResponse>>() {
                @Override
                public void onSuccess(HttpResponse<RoomUserResponse> response) {
                    if (response.isSuccess()) {
                        if (context == null) {
                            return;
                        }
                        User user = response.getData().getUser();
                        MineGiftDialog mineGiftDialog = new MineGiftDialog();
                        mineGiftDialog.setBackPressEnabled(false);
                        mineGiftDialog.setupWithUser(MineGiftDialog.SendType.ROOM_HALL, user, 0L);
                        mineGiftDialog.showDialog(((FragmentActivity) context).getSupportFragmentManager());
                    } else {
                        ToastUtils.showShort(response.getMsg());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    HappyLog.logInfoTag("getRoomUserInfo", "getRoomUserInfo failed:" + throwable.getMessage());
                }
            });

        }

        /**
         * Copies the avatar, id and nickname from the MiniUser into a new User and opens the same
         * dialog setup without a network call.
         */
        private void showGiftDialogForUser(MiniUser user) {
            User giftUser = new User();
            giftUser.setAvatarUrl(user.getAvatarUrl());
            giftUser.setUserId(user.getUserId());
            giftUser.setNickName(user.getNickName());
            MineGiftDialog dialog = new MineGiftDialog();
            dialog.setBackPressEnabled(false);
            dialog.setupWithUser(MineGiftDialog.SendType.ROOM_HALL, giftUser, 0L);
            dialog.showDialog(((FragmentActivity) context).getSupportFragmentManager());
        }

        @Override
        protected void onBind(BaseUserMessage item, int position) {
            MiniUser userInfo = item.getAttrInfo().getUserInfo();
            GlideImageEngine.getInstance().loadImage(context, userInfo.getAvatarUrl(), imgUserHead);
            if (item.getAttrInfo().getAttrHead() == null) {
                ViewUtils.setViewInvisible(imgUserHeadWear, false);
                imgUserHeadWear.setImageDrawable(null);
            } else {
                ViewUtils.setViewInvisible(imgUserHeadWear, true);
                GlideImageEngine.getInstance().loadUrlImage(context, item.getAttrInfo().getAttrHead().getCp_left() <= 1 ? item.getAttrInfo().getAttrHead().getSmallImg() :
                        item.getAttrInfo().getAttrHead().getSmallImgLovers(), imgUserHeadWear);
            }
            tvUserName.setText(userInfo.getNickName());
            String giftUrl = null;
            String giftDesc = null;
            String giftTips = null;
            long toUserId = 0;
            boolean isMe = false;
            // Each gift type fills the icon, the tip line, the description and the recipient id
            // from its own getters. Any other data type returns here with only the avatar, frame
            // and name set, and the gift, button and medal views stay as the previous bind left
            // them.
            int msgType = item.getDataType();
            switch (msgType) {
                case RoomMessage.TYPE_HALL_BOX_GIFT_MESSAGE:
                    HallRoomBoxGiftMessage boxGiftMessage = (HallRoomBoxGiftMessage) item;
                    giftUrl = boxGiftMessage.getGift_info().getGift_icon();
                    String toNickName = boxGiftMessage.getTo_nick_name();
                    int giftCount = boxGiftMessage.getGift_info().getCount();
                    toUserId = boxGiftMessage.getTo_uid();
                    String giftName = boxGiftMessage.getGift_info().getGift_name();
                    // The tip names the recipient, the count and the box, and the description
                    // names the gift that came out of it with the same count.
                    giftTips = "送@" + toNickName + " " + giftCount + "个" + boxGiftMessage.getBox_name();
                    giftDesc = "拆出了" + giftName + "X" + giftCount;
                    break;
                case RoomMessage.TYPE_HALL_GIFT_MESSAGE:
                    HallRoomGiftMessage giftMessage = (HallRoomGiftMessage) item;
                    giftUrl = giftMessage.getGift_icon();
                    String toNickName1 = giftMessage.getTo_nick_name();
                    int giftCount1 = giftMessage.getGift_num();
                    toUserId = giftMessage.getTo_uid();
                    int giftPrice = giftMessage.getGift_price();
                    giftTips = "送@" + toNickName1 + " " + giftCount1 + "个" + giftMessage.getGift_name();
                    // The description shows the total value, the count times the unit price: 3
                    // gifts at 10 each give "(价值30钻)".
                    giftDesc = "(价值" + (giftCount1 * giftPrice) + "钻)";
                    break;
                default:
                    return;
            }
            //是否是自己送出的礼物

            isMe = (userInfo.getUserId() == UserManager.getInstance().getUserId());

            GlideImageEngine.getInstance().loadImage(context, giftUrl, imgShareBg);
            tvShareTitle.setText(giftTips);
            // If the current user sent the gift, the button gets tag 1 and the resend label. Else,
            // if the current user received it, the button gets tag 2 and the thanks label;
            // otherwise it gets tag 3 and is hidden. When the sender and the recipient are both
            // the current user, the sender branch wins.
            if (isMe) {
                ViewUtils.setViewVisible(tvShareUrl, true);
                tvShareUrl.setTag(1);
                tvShareUrl.setText("再送一次");
            } else {
                if (toUserId == UserManager.getInstance().getUserId()) {
                    ViewUtils.setViewVisible(tvShareUrl, true);
                    tvShareUrl.setTag(2);
                    tvShareUrl.setText("感谢TA");
                } else {
                    tvShareUrl.setTag(3);
                    ViewUtils.setViewVisible(tvShareUrl, false);
                }
            }
            tvShareContent.setText(giftDesc);


            // The badge and the medal strip follow the same show, hide and reuse rules as in
            // HallHolder.
            if (item.getAttrInfo().getvMedal() != null) {
                ViewUtils.setViewVisible(imgUserV, true);
                GlideImageEngine.getInstance().loadImage(context, item.getAttrInfo().getvMedal().getMiddleImg(), imgUserV);
            } else {
                ViewUtils.setViewVisible(imgUserV, false);
            }
            if (item.getAttrInfo().getMedalsInfo() != null && item.getAttrInfo().getMedalsInfo().size() > 0) {
                ViewUtils.setViewVisible(recyMedal, true);
                if (medalAdapter == null) {
                    medalAdapter = new MedalAdapter();
                    recyMedal.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    recyMedal.setAdapter(medalAdapter);
                }
                medalAdapter.setItemsAndNotify(item.getAttrInfo().getMedalsInfo());
            } else {
                ViewUtils.setViewVisible(recyMedal, false);
                if (medalAdapter != null && medalAdapter.getItemCount() > 0) {
                    medalAdapter.clear();
                }
            }
        }
    }
}
