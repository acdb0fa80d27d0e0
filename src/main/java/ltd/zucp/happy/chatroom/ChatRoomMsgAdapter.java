/*
 * Displays chat room messages in a RecyclerView. It picks one of five holder classes from each
 * message's view type, and each holder then styles itself from the message's data type. The
 * adapter itself only creates holders and forwards binding to them. List changes go through the
 * add methods, which pair each insertion with the matching RecyclerView notification. Holders
 * build styled text with buildUserSpannable, buildEnterRoomSpannable and TextFormatUtils. Avatar
 * and welcome-edit taps go to the MessageActionListener given at construction, while welcoming,
 * sharing, collecting and profile opening go through the ChatRoomManager singleton.
 */
package ltd.zucp.happy.chatroom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.MedalAdapter;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.roommessages.BaseNoticeMessage;
import ltd.zucp.happy.data.roommessages.BaseUserMessage;
import ltd.zucp.happy.data.roommessages.CollectNoticeMessage;
import ltd.zucp.happy.data.roommessages.CollectRoomToastMessage;
import ltd.zucp.happy.data.roommessages.CreateMagicBoxMessage;
import ltd.zucp.happy.data.roommessages.EnterRoomMessage;
import ltd.zucp.happy.data.roommessages.GroupRoomEnterMessage;
import ltd.zucp.happy.data.roommessages.OpenMagicBoxMessage;
import ltd.zucp.happy.data.roommessages.RoomDescMessage;
import ltd.zucp.happy.data.roommessages.RoomDescNoticeMessage;
import ltd.zucp.happy.data.roommessages.RoomShareMessage;
import ltd.zucp.happy.data.roommessages.RoomSystemMessage;
import ltd.zucp.happy.data.roommessages.RoomSystemNoticeMessage;
import ltd.zucp.happy.data.roommessages.TextMessage;
import ltd.zucp.happy.data.roommessages.ZooRoomMessage;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.share.BaseShareFactory;
import ltd.zucp.happy.share.ShareNormalDialog;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.UserClickableSpan;

public class ChatRoomMsgAdapter extends BaseRecyclerAdapter<RoomMsg, BaseViewHolder> {
    /**
     * These are fixed text colours shared by the holders. AQUA_COLOR parses the same string as
     * CYAN_COLOR, so the two are equal values.
     */
    public static final int TRANSLUCENT_WHITE_COLOR = Color.parseColor("#66ffffff");
    public static final int GOLD_COLOR = Color.parseColor("#FFFFDD76");
    public static final int CYAN_COLOR = Color.parseColor("#FF3FF9E8");
    public static final int PINK_COLOR = Color.parseColor("#FFFF8E8E");
    public static final int YELLOW_COLOR = Color.parseColor("#FAFFA8");
    public static final int AQUA_COLOR = Color.parseColor("#FF3FF9E8");
    /**
     * These pixel sizes are converted from dp through ScreenUtils.dpToPx once, in the static block
     * below, when the class is first loaded.
     */
    public static final int ICON_SIZE;
    public static final int SMALL_PADDING;
    public static final int MEDIUM_PADDING;
    /**
     * Unlike the other sizes this one is not final. bindAttrInfo uses it as the bubble padding, so
     * changing it alters every later bind.
     */
    public static int BUBBLE_PADDING;

    static {
        int sGOLD_COLOR = Color.parseColor("#FFEE90");

        BUBBLE_PADDING = ScreenUtils.dpToPx(10);
        SMALL_PADDING = ScreenUtils.dpToPx(5);
        ICON_SIZE = ScreenUtils.dpToPx(24);
        MEDIUM_PADDING = ScreenUtils.dpToPx(14);

    }

    /**
     * Used to inflate every item layout and handed to the holders that take an Activity.
     */
    private Activity activity;
    /**
     * Passed to MsgViewHolder and ImageMessageHolder, which check it for null before each call, so
     * a null listener just drops those taps.
     */
    private MessageActionListener listener;

    public ChatRoomMsgAdapter(Activity activity, MessageActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Inserts the messages before all current ones and notifies positions 0 to size-1. For
     * example, 20 messages move the old first item to position 20. messages must be non-null
     * because its size is read.
     */
    public void addMessagesAtTop(List<RoomMsg> messages) {
        insertAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
    }

    /**
     * Notifies the last position, which matches the new message only if addItem appends at the
     * end.
     */
    public void addMessage(RoomMsg message) {
        addItem(message);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * The old count is read before addAll so that the notified range starts at the first new
     * position. With 10 items and 3 new ones, positions 10 to 12 are reported.
     */
    public void addMessages(List<RoomMsg> messages) {
        int formerSize = getItemCount();
        addAll(messages);
        notifyItemRangeInserted(formerSize, messages.size());
    }

    /**
     * Returns the id of the message at position 0, or -1 when the list is empty, so callers must
     * treat -1 as no messages.
     */
    public long getFirstMessageId() {
        if (items.size() > 0) {
            return items.get(0).getMessageId();
        } else {
            return -1;
        }
    }

    /**
     * The view type comes from the message object, so createItemViewHolder needs a case for each
     * value getViewType can return; any other value ends up in TipsViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // Any view type not listed falls to TipsViewHolder. That holder's onBind leaves its views
        // unchanged for data types it has no case for.
        switch (viewType) {
            case 0:
                // View.inflate with a null root drops the layout_ attributes of the layout's root
                // view. Cases 4 and 5 instead inflate against parent without attaching, so those
                // attributes apply.
                viewHolder = new MsgViewHolder(View.inflate(activity, R.layout.item_chat_room_msg, null),listener);

                break;

            case 4:
                // RecyclerView attaches the item view itself, so attachToRoot must stay false
                // here.
                viewHolder = new RoomNoticeHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_chat_room_room_notice, parent, false));
                break;

            case 5:
                viewHolder = new CollectRoomToast(activity, LayoutInflater.from(activity).inflate(R.layout.item_chat_room_collect_toast, parent, false));
                break;

            case 6:
                viewHolder = new ImageMessageHolder(View.inflate(activity, R.layout.item_chat_room_msg_image, null),listener);
                break;

            default:
                viewHolder = new TipsViewHolder(activity, View.inflate(activity, R.layout.item_chat_room_tips, null));
                break;
        }
        return viewHolder;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, RoomMsg item, int position) {
        // All per-message work happens in the holder, reached through bindData; each onBind
        // decides how to read the item.
        holder.bindData(item, position);
    }

    /**
     * Holds a user message that also carries a picture. It reuses all of MsgViewHolder's sender
     * styling and adds a tappable image that opens PictureSelector's external preview.
     */
    public static class ImageMessageHolder extends MsgViewHolder {

        @BindView(R.id.img_message_bg)
        ImageView imgMessageBg;

        /**
         * The superclass constructor registers the avatar and welcome-edit clicks and this one
         * adds the image. The shared onClick tells them apart by view id.
         */
        public ImageMessageHolder(View itemView, MessageActionListener listener) {
            super(itemView,listener);
            imgMessageBg.setOnClickListener(this);
        }

        @Override
        public void onBind(RoomMsg item, int position) {
            // Unlike MsgViewHolder.onBind this does not check the data type, so only TextMessage
            // items may use view type 6 or the cast throws ClassCastException.
            TextMessage message = (TextMessage) item;
            // The formatted text is held through a weak reference. If it is absent or has been
            // collected, the method returns before touching any view, and the views keep what an
            // earlier bind set.
            CharSequence finalMessage = message.getWeakReferenceSb() != null ? message.getWeakReferenceSb().get() : null;
            if (finalMessage == null) return;

            // Sets the avatar, frame, bubble, vMedal image and medal list. getAttrInfo and its
            // user info must be non-null.
            bindAttrInfo(message.getAttrInfo(), message.getGuardResourceId());

            mMsg.setText(finalMessage);

            GlideImageEngine.getInstance().loadImage(context, message.getGroupImg(), imgMessageBg);
        }

        @Override
        public void onClick(View v) {
            // The parent handling runs first so that avatar and welcome-edit taps still work for
            // image messages.
            super.onClick(v);
            if (v.getId() == R.id.img_message_bg) {
                if (data != null) {
                    // The null check skips taps that arrive before any item has been bound.
                    LocalMedia localMedia = LocalMedia.parseLocalMedia(((TextMessage) data).getGroupImg(), 0, 0);

                    // The preview opens at index 0 of a one-item list. context is cast to
                    // Activity, so the holder must be created with an Activity context.
                    PictureSelector.create((Activity) context)
                            .themeStyle(R.style.picture_default_style)
                            .imageEngine(GlideImageEngine.getInstance())
                            .openExternalPreview(0, new ArrayList<LocalMedia>(Collections.singletonList(localMedia)));
                }
            }
        }
    }

    /**
     * Holds user chat messages. The text arrives prebuilt on the message, and the avatar, frame,
     * bubble, vMedal image and medals come from bindAttrInfo.
     */
    public static class MsgViewHolder extends BaseViewHolder<RoomMsg> implements View.OnClickListener {

        @BindView(R.id.tv_msg)
        TextView mMsg;

        @BindView(R.id.img_head)
        CircleImageView imgHead;

        @BindView(R.id.rv_medals)
        RecyclerView lyIcon;

        @BindView(R.id.img_head_mall)
        ImageView imgHeadMall;

        @BindView(R.id.ly_bubble)
        ConstraintLayout fyBubble;

        @BindView(R.id.tv_edit_welcome)
        TextView tvEditWelcome;

        @BindView(R.id.img_user_v)
        ImageView imgUserV;

        /**
         * Receives avatar and welcome-edit taps; null is allowed and simply drops them.
         */
        private           MessageActionListener listener;
        /**
         * Created on the first bind that has medals and kept for the life of the holder, so later
         * binds only replace its items.
         */
        private MedalAdapter    medalAdapter;

        public MsgViewHolder(View itemView, MessageActionListener listener) {
            super(itemView);
            imgHead.setOnClickListener(this);
            tvEditWelcome.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onBind(RoomMsg item, int position) {

            // Only data types 10002 to 10005 are rendered. Any other type leaves the views as the
            // previous item left them.
            switch (item.getDataType()) {
                case 10002:
                case 10003:
                case 10004:
                case 10005:
                    BaseUserMessage message = (BaseUserMessage) item;
                    // The same weak-reference rule as the image holder applies: with no text
                    // available the bind stops before any view changes.
                    CharSequence finalMessage = message.getWeakReferenceSb() != null ? message.getWeakReferenceSb().get() : null;
                    if (finalMessage == null) return;

                    bindAttrInfo(message.getAttrInfo(), message.getGuardResourceId());

                    mMsg.setText(finalMessage);

                    // The edit-welcome button is set on every bind in both directions, because the
                    // holder is recycled across messages and only a TextMessage can turn it on.
                    if (item instanceof TextMessage) {
                        ViewUtils.setViewVisible(tvEditWelcome, ((TextMessage) item).isEditWelcome());
                    } else {
                        ViewUtils.setViewVisible(tvEditWelcome, false);
                    }


                    break;
            }
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_head:
                    if (listener != null) {
                        // The cast assumes the bound item is a BaseUserMessage. The user id is
                        // sent only when the attribute info and its user info are both present.
                        BaseUserMessage baseUserMessage = (BaseUserMessage) data;
                        RoomIm.AttrInfoBean attrInfoBean =  baseUserMessage.getAttrInfo();
                        if (attrInfoBean != null && attrInfoBean.getUserInfo() != null) {
                            listener.onAvatarClick(attrInfoBean.getUserInfo().getUserId());
                        }

                    }
                    break;
                case R.id.tv_edit_welcome:
                    if (listener != null) {
                        listener.onEditWelcomeClick();
                    }
                    break;
            }
        }


        /**
         * Applies the sender's look to the shared views. Every part sets both its shown and hidden
         * state, because holders are recycled and a view left alone would keep the previous
         * sender's image. attrInfoBean and its user info are read without null checks.
         */
        protected void bindAttrInfo(RoomIm.AttrInfoBean attrInfoBean, int guardResourceId) {
            // 头像

            GlideImageEngine.getInstance().loadUrlImage(context, attrInfoBean.getUserInfo().getAvatarUrl(), imgHead);

            // 头像框
            if (guardResourceId > 0) {
                // A positive resource id shows the frame. Zero or a negative id hides it and also
                // clears the drawable, so a recycled row shows no old frame.
                imgHeadMall.setVisibility(View.VISIBLE);
                this.imgHeadMall.setImageResource(guardResourceId);

            } else {
                imgHeadMall.setVisibility(View.GONE);
                imgHeadMall.setImageDrawable(null);
            }

            //气泡
            if (attrInfoBean.getAttrBubble() != null && attrInfoBean.getAttrBubble().getGoods_id() > 0) {
                // Reached only when a bubble with a goods id above 0 is set. The lovers image
                // replaces the small image only when sub type and cp_left are both 2; sub type 2
                // with cp_left 1, for example, keeps getSmall_img.
                RoomIm.AttrInfoBean.AttrBubbleBean attrBubbleBean = attrInfoBean.getAttrBubble();
                String ninePatchImgUrl = attrBubbleBean.getSmall_img();
                if (attrBubbleBean.getGoods_sub_type() == 2 && attrBubbleBean.getCp_left() == 2) {
                    ninePatchImgUrl = attrBubbleBean.getSmall_img_lovers();
                }

                // The nine-patch loader receives BUBBLE_PADDING, the same value the default branch
                // applies by hand.
                GlideImageEngine.getInstance().loadNinePatchImage(context, ninePatchImgUrl, fyBubble, BUBBLE_PADDING);

            } else {
                // Padding is set explicitly after the background, since setting a background
                // resource can replace the view's padding with the drawable's own.
                fyBubble.setBackgroundResource(R.drawable.bg_room_bubble_default);
                fyBubble.setPadding(BUBBLE_PADDING, BUBBLE_PADDING, BUBBLE_PADDING, BUBBLE_PADDING);
            }


            // A missing vMedal and an empty image URL both hide the badge.
            String imgUrl = null;
            if (attrInfoBean.getvMedal() != null) {
                imgUrl = attrInfoBean.getvMedal().getMiddleImg();
            }

            if (TextUtils.isEmpty(imgUrl)) {
                imgUserV.setVisibility(View.GONE);
            }else{
                imgUserV.setVisibility(View.VISIBLE);
                GlideImageEngine.getInstance().loadImage(context, imgUrl, imgUserV);
            }


            // The medal list shows only for a non-empty list. Its adapter and horizontal layout
            // manager are attached once, the first time they are needed.
            if (attrInfoBean.getMedalsInfo() != null && attrInfoBean.getMedalsInfo().size() > 0) {
                ViewUtils.setViewVisible(lyIcon, true);

                if (medalAdapter == null) {
                    medalAdapter = new MedalAdapter();
                    lyIcon.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    lyIcon.setAdapter(medalAdapter);
                }
                medalAdapter.setItemsAndNotify(attrInfoBean.getMedalsInfo());

            } else {
                ViewUtils.setViewVisible(lyIcon, false);

                // The old medals are cleared so the hidden list holds nothing from the previous
                // sender; an empty or never-created adapter is left as is.
                if (medalAdapter != null && medalAdapter.getItemCount() > 0) {
                    medalAdapter.clear();
                }
            }


        }
    }


    /**
     * Shows room description lines (data type -1) and announcement lines (data type -2). Any other
     * data type leaves the text as it was.
     */
    public static class RoomNoticeHolder extends BaseViewHolder<RoomMsg> {

        @BindView(R.id.tv_tips)
        TextView mTips;

        public RoomNoticeHolder(Activity activity, View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(RoomMsg item, int position) {
            switch (item.getDataType()) {
                case -1:
                    RoomDescMessage message = (RoomDescMessage) item;
                    mTips.setTextColor(GOLD_COLOR);
                    mTips.setText(message.getMsgString());
                    break;
                case -2:
                    RoomDescNoticeMessage announcement = (RoomDescNoticeMessage) item;
                    // The prefix and the body get separate colours through TextFormatUtils. The
                    // prefix literal ends with a space that separates it from the body.
                    SpannableString spannable = TextFormatUtils.createTwoColorText("[房间公告] ",
                            announcement.getMsgString(), Color.WHITE, Color.parseColor("#FFB0F7F8"));
                    mTips.setText(spannable);
                    break;
            }
        }

    }

    /**
     * Renders one-line system, room-entry, share, notice, collect and group-join messages inside a
     * tinted container. It also has an optional action button, used by the entry-welcome and share
     * cases.
     */
    public static class TipsViewHolder extends BaseViewHolder<RoomMsg> implements View.OnClickListener {

        /**
         * Kept for the share dialog, which needs it as a FragmentActivity.
         */
        private Activity activity;

        @BindView(R.id.tv_tips)
        TextView mTips;

        @BindView(R.id.ly_text_bg)
        LinearLayout lyTextBg;

        @BindView(R.id.tv_welcome)
        TextView tvWelcome;

        public TipsViewHolder(Activity activity, View itemView) {
            super(itemView);
            this.activity = activity;
            tvWelcome.setOnClickListener(this);
        }

        @Override
        public void onBind(RoomMsg item, int position) {
            // The default container background. Only the non-new entry case reads it; the other
            // cases name their drawable directly.
            int mTipsBg = R.drawable.bg_chat_room_tips;

            // Each case resets the compound drawable, text size, background and button visibility
            // itself, because the holder is reused across all these data types. A type with no
            // case leaves the views unchanged.
            switch (item.getDataType()) {


                case 10001: {
                    EnterRoomMessage enterRoomMessage = (EnterRoomMessage) item;
                    // Entry lines without user info are skipped entirely.
                    if (enterRoomMessage.getUserInfo() == null) {
                        return;
                    }
                    // Example: a new user without a car gets the gold tips background and a cyan
                    // name. A returning user arriving from a named source without a car gets the
                    // default background and a gold name.
                    boolean isCar = enterRoomMessage.getCar() != null && enterRoomMessage.getCar().getGoodsId() > 0;
                    boolean isFromAnother = !TextUtils.isEmpty(enterRoomMessage.getFrom());
                    String tipsText;
                    SpannableString tipsTextSpannable;
                    int nameColor;
                    if (enterRoomMessage.getIsNew() == 1) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_new_active);
                        mTips.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);


                        lyTextBg.setBackgroundResource(isCar ? R.drawable.bg_chat_room_car : R.drawable.bg_chat_room_tips_gold);
                        nameColor = CYAN_COLOR;


                        // The welcome button appears only for a new user's entry that is not yet
                        // answered and is not the viewer's own. onClick sets hasClick, so a rebind
                        // keeps the button hidden.
                        if (!enterRoomMessage.isHasClick() && enterRoomMessage.getUserInfo().getUserId() != (UserManager.getInstance().getUserId())) {
                            tvWelcome.setText("欢迎TA");
                            tvWelcome.setBackgroundResource(R.drawable.bg_room_msg_welcome);
                            ViewUtils.setViewVisible(tvWelcome, true);
                        } else {
                            ViewUtils.setViewVisible(tvWelcome, false);
                        }

                    } else {
                        mTips.setCompoundDrawables(null, null, null, null);

                        lyTextBg.setBackgroundResource(isCar ? R.drawable.bg_chat_room_car : mTipsBg);
                        nameColor = (isFromAnother || isCar) ? GOLD_COLOR : CYAN_COLOR;


                        ViewUtils.setViewVisible(tvWelcome, false);

                    }
                    // The nickname must be non-null, since its length sets the clickable range.
                    String userName = enterRoomMessage.getUserInfo().getNickName();
                    // A car takes priority over the source: when both are present, the car text is
                    // shown and the source is ignored.
                    if (isFromAnother && !isCar) {
                        tipsText = " 通过 ";
                        tipsTextSpannable = buildEnterRoomSpannable(userName, tipsText, enterRoomMessage.getFrom(), " 进入房间", nameColor, Color.WHITE, AQUA_COLOR, Color.WHITE, enterRoomMessage.getUserInfo().getUserId());
                    } else {
                        tipsText = isCar ? ("  驾着 " + enterRoomMessage.getCar().getGoodsName() + " 进入房间") : " 进入房间";
                        // The clickable span covers exactly the name, from 0 to its length, in
                        // nameColor.
                        tipsTextSpannable = buildUserSpannable(userName, nameColor, tipsText, Color.WHITE, true, 0, userName.length(), enterRoomMessage.getUserInfo().getUserId());
                    }
                    mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    mTips.setText(tipsTextSpannable);
                    // LinkMovementMethod is what lets the name's clickable span react to taps.
                    mTips.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;

                case 16: {
                    RoomShareMessage shareMessage = (RoomShareMessage) item;
                    if (shareMessage.getUserInfo() == null) {
                        return;
                    }

                    mTips.setCompoundDrawables(null, null, null, null);
                    mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                    String userName = shareMessage.getUserInfo().getNickName();
                    String tipsText = "分享了房间";

                    // The space after the name falls outside the click span. For a 3-character
                    // name the span covers 0 to 3 and the share text starts at 4. An empty name
                    // gives a zero-length span.
                    mTips.setText(buildUserSpannable(userName + " ", Color.WHITE, tipsText, AQUA_COLOR, true, 0, TextUtils.isEmpty(userName) ? 0 : userName.length(), shareMessage.getUserInfo().getUserId()));


                    lyTextBg.setBackgroundResource(R.drawable.bg_chat_room_tips);
                    // The button is always shown here and relabelled for sharing. onClick checks
                    // for data type 16 to open the share dialog.
                    ViewUtils.setViewVisible(tvWelcome, true);
                    tvWelcome.setText("我也分享");
                    tvWelcome.setBackgroundResource(R.drawable.bg_room_msg_welcome_me);

                }
                break;

                case 6: {
                    RoomSystemMessage systemMessage = (RoomSystemMessage) item;
                    mTips.setCompoundDrawables(null, null, null, null);
                    mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    int snType = systemMessage.getSnType();
                    String ownerName = "";
                    CharSequence tipsTextSpannable;
                    // Any snType other than 10001 gets the generic line: owner name, then the
                    // message in gold. Without user info the name is empty and the id is 0, so the
                    // span's onClick does nothing, because it requires a positive user id.
                    if (snType != 10001) {
                        long ownerId = 0;


                        if (systemMessage.getUserInfo() != null) {
                            ownerName = systemMessage.getUserInfo().getNickName();
                            ownerId = systemMessage.getUserInfo().getUserId();
                        }

                        tipsTextSpannable = buildUserSpannable(ownerName + " ", Color.WHITE, systemMessage.getMsgString(), GOLD_COLOR, true, 0, ownerName.length(), ownerId);
                    } else {

                        // getEgg must be non-null on this path, since it is read without a check.
                        String name = systemMessage.getEgg().getNickName() + " ";

                        String actionText;
                        // Each hammer type picks a fixed action phrase, and pairs such as 1 and
                        // 1001 share the same phrase. Unknown types get an empty phrase, so the
                        // sentence still builds.
                        switch (systemMessage.getEgg().getHammerType()) {
                            case 1:
                            case 1001:
                                actionText = "梦幻星愿中获得 ";
                                break;

                            case 4:
                            case 1002:
                                actionText = "奇迹星愿中获得 ";
                                break;

                            case 2:
                                actionText = "魅力九宫格中获得 ";
                                break;

                            case 5:
                                actionText = "至尊九宫格中获得 ";
                                break;

                            default:
                                actionText = "";
                                break;
                        }
                        actionText = "在" + (systemMessage.isWorldMessage() ? ownerName : "本房间") + actionText;
                        // The gift text is name, "x", then the count. The price text appends a
                        // fixed suffix to getItemPrice.
                        String giftNameText = systemMessage.getEgg().getName() + "x" + systemMessage.getEgg().getItemCount();
                        String priceText = systemMessage.getEgg().getItemPrice() + "钻石";


                        // The two lists are filled index for index, six entries each. Entry 1, the
                        // winner's name, is paired with the clickable span, the gift and price
                        // entries with YELLOW_COLOR, and the rest with white.
                        ArrayList<String> stringList = new ArrayList<>(6);
                        ArrayList<Object> objectList = new ArrayList<>(6);
                        stringList.add("恭喜 ");
                        stringList.add(name);
                        stringList.add(actionText);
                        stringList.add(giftNameText);
                        stringList.add(", 单价");
                        stringList.add(priceText);

                        // Opens the winner's profile only when the user id is positive.
                        UserClickableSpan clickableSpan = new UserClickableSpan(YELLOW_COLOR, false, systemMessage.getEgg().getUserId()) {
                            @Override
                            public void onClick(View widget) {
                                if (getUserId() > 0) {
                                    ChatRoomManager.getInstance().showUserProfile(getUserId());
                                }

                            }
                        };

                        objectList.add(Color.WHITE);
                        objectList.add(clickableSpan);
                        objectList.add(Color.WHITE);
                        objectList.add(YELLOW_COLOR);
                        objectList.add(Color.WHITE);
                        objectList.add(YELLOW_COLOR);

                        tipsTextSpannable = TextFormatUtils.buildStyledText(stringList, objectList);
                    }

                    mTips.setText(tipsTextSpannable);

                    lyTextBg.setBackgroundResource(R.drawable.bg_chat_room_tips);
                    // Set after either branch so that the name span, generic or winner, takes
                    // taps.
                    mTips.setMovementMethod(LinkMovementMethod.getInstance());
                    ViewUtils.setViewVisible(tvWelcome, false);
                }
                break;

                case 4: {
                    // A plain notice: white 14sp text with no spans, so no movement method is set
                    // here.
                    BaseNoticeMessage noticeMessage = (BaseNoticeMessage) item;
                    mTips.setCompoundDrawables(null, null, null, null);
                    mTips.setTextColor(Color.WHITE);
                    mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    mTips.setText(noticeMessage.getMsgString());
                    lyTextBg.setBackgroundResource(R.drawable.bg_chat_room_notice);
                    ViewUtils.setViewVisible(tvWelcome, false);
                }
                break;

                case 8:
                case 15: {
                    // Types 8 and 15 are both cast to RoomSystemNoticeMessage; any other message
                    // class under these types throws ClassCastException.
                    BaseNoticeMessage systemNoticeMessage = (RoomSystemNoticeMessage) item;
                    mTips.setCompoundDrawables(null, null, null, null);
                    mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    mTips.setText(TextFormatUtils.createTwoColorText("系统公告：", systemNoticeMessage.getMsgString(), Color.WHITE, AQUA_COLOR));
                    lyTextBg.setBackgroundResource(R.drawable.bg_chat_room_tips);
                    ViewUtils.setViewVisible(tvWelcome, false);
                }
                break;

                case 8001: {
                    ZooRoomMessage zooRoomMessage = (ZooRoomMessage) item;
                    // Like the user-message holders, these three prebuilt types hold their text
                    // weakly and stop before changing any view when it is gone.
                    CharSequence finalMessage = zooRoomMessage.getWeakReferenceSb() != null ? zooRoomMessage.getWeakReferenceSb().get() : null;
                    if (finalMessage == null) return;
                    mTips.setCompoundDrawables(null, null, null, null);
                    mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    mTips.setText(finalMessage);
                    lyTextBg.setBackgroundResource(R.drawable.bg_chat_room_tips);
                    ViewUtils.setViewVisible(tvWelcome, false);

                }
                break;

                case 10007: {


                    OpenMagicBoxMessage zooRoomMessage = (OpenMagicBoxMessage) item;
                    CharSequence finalMessage = zooRoomMessage.getWeakReferenceSb() != null ? zooRoomMessage.getWeakReferenceSb().get() : null;
                    if (finalMessage == null) return;
                    mTips.setCompoundDrawables(null, null, null, null);
                    mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    mTips.setText(finalMessage);
                    lyTextBg.setBackgroundResource(R.drawable.bg_chat_room_tips);
                    // Unlike 8001, types 10007 and 10006 set LinkMovementMethod, so clickable
                    // spans inside their prebuilt text respond.
                    mTips.setMovementMethod(LinkMovementMethod.getInstance());
                    ViewUtils.setViewVisible(tvWelcome, false);
                }
                break;


                case 10006: {

                    CreateMagicBoxMessage zooRoomMessage = (CreateMagicBoxMessage) item;
                    CharSequence finalMessage = zooRoomMessage.getWeakReferenceSb() != null ? zooRoomMessage.getWeakReferenceSb().get() : null;
                    if (finalMessage == null) return;
                    mTips.setCompoundDrawables(null, null, null, null);
                    mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    mTips.setText(finalMessage);
                    lyTextBg.setBackgroundResource(R.drawable.bg_chat_room_tips);
                    mTips.setMovementMethod(LinkMovementMethod.getInstance());
                    ViewUtils.setViewVisible(tvWelcome, false);
                }
                break;

                case 3: {
                    CollectNoticeMessage collectNoticeMessage = (CollectNoticeMessage) item;
                    if (collectNoticeMessage.getUserInfo() == null) {
                        return;
                    }
                    mTips.setCompoundDrawables(null, null, null, null);
                    mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                    // The nickname is clickable and the message is drawn in PINK_COLOR. The
                    // nickname must be non-null, since its length bounds the span.
                    mTips.setText(buildUserSpannable(collectNoticeMessage.getUserInfo().getNickName() + " ", Color.WHITE, collectNoticeMessage.getMsgString(), PINK_COLOR, true, 0, collectNoticeMessage.getUserInfo().getNickName().length(), collectNoticeMessage.getUserInfo().getUserId()));
                    mTips.setMovementMethod(LinkMovementMethod.getInstance());

                    lyTextBg.setBackgroundResource(R.drawable.bg_chat_room_tips);
                    ViewUtils.setViewVisible(tvWelcome, false);

                }

                break;

                case 7: {
                    GroupRoomEnterMessage groupRoomEnterMessage = (GroupRoomEnterMessage) item;
                    // Both the user and the family group model are needed; otherwise nothing is
                    // drawn.
                    if (groupRoomEnterMessage.getUserInfo() == null || groupRoomEnterMessage.getFamilyGroupChatModel() == null) {
                        return;
                    }
                    mTips.setCompoundDrawables(null, null, null, null);
                    mTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                    String userName = groupRoomEnterMessage.getUserInfo().getNickName();
                    String familyGroupName = groupRoomEnterMessage.getFamilyGroupChatModel().getName();
                    String message = userName + "加入了" + familyGroupName + "，为群聊增添无限活力！就等你啦~";

                    // The four lengths passed match the pieces of message in order: the name, the
                    // three-character joining text, the group name and the sixteen-character
                    // closing text. With a 4-character name and a 5-character group that gives
                    // 0-4, 4-7, 7-12 and 12-28. Editing either fixed text means changing these
                    // counts.
                    mTips.setText(TextFormatUtils.createFourColorSpan(message, Color.WHITE, CYAN_COLOR, Color.WHITE, CYAN_COLOR, userName.length(), 3, familyGroupName.length(), 16));
                    lyTextBg.setBackgroundResource(R.drawable.bg_chat_room_tips);
                    ViewUtils.setViewVisible(tvWelcome, false);
                }
                break;
            }

        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.tv_welcome) {
                // 欢迎TA
                if (((RoomMsg) data).getDataType() == 10001) {
                    // Sends the welcome, hides the button at once and marks the message, so the
                    // hasClick check in onBind keeps the button hidden when the row is rebound.
                    EnterRoomMessage enterRoomMessage = (EnterRoomMessage) data;
                    if (enterRoomMessage.getUserInfo() != null) {

                        ChatRoomManager.getInstance().sendWelcome(enterRoomMessage.getUserInfo().getUserId(), enterRoomMessage.getUserInfo().getNickName());
                        ViewUtils.setViewVisible(tvWelcome, false);
                        enterRoomMessage.setHasClick(true);
                    }

                } else if (((RoomMsg) data).getDataType() == 16) {
                    // 分享
                    BaseShareFactory shareFactory = new BaseShareFactory();
                    // The share content comes from ChatRoomManager's current room, not from the
                    // message, so a room with basic info must be loaded when this is tapped.
                    RichChatRoom room = ChatRoomManager.getInstance().getRoom();
                    shareFactory.createRoomShare()
                            .setBgImg(room.getBasic().getCover())
                            .setRid(room.getBasic().getRid())
                            .setTitle(room.getBasic().getTitle())
                            .setIntro(room.getBasic().getIntro()).build();
                    // The dialog needs a FragmentManager, so the activity passed to the
                    // constructor must be a FragmentActivity.
                    final ShareNormalDialog shareNormalDialog = new ShareNormalDialog();
                    shareNormalDialog.setShareContent(shareFactory);
                    shareNormalDialog.showDialog(((FragmentActivity) activity).getSupportFragmentManager());
                }


            }

        }
    }

    /**
     * Joins first and second and colours them. When onClick is true, the click span in firstColor
     * covers only clickStart to clickEnd, so part of first may get no span. Example: first "Ann ",
     * clickStart 0 and clickEnd 3 make "Ann" clickable, leave the space unstyled and colour second
     * from index 4. Any exception while placing spans is logged, and the string comes back with
     * the spans set so far.
     */
    public static SpannableString buildUserSpannable(String first, int firstColor, String second, int secondColor, boolean onClick, int clickStart, int clickEnd, long userId) {

        SpannableString spannableString = new SpannableString(first + second);
        try {
            int firstTextLength = first.length();
            if (onClick) {

                UserClickableSpan userClickableSpan = new UserClickableSpan(firstColor, false, userId) {
                    @Override
                    public void onClick(View widget) {
                        if (getUserId() > 0) {
                            ChatRoomManager.getInstance().showUserProfile(getUserId());
                        }

                    }
                };
                spannableString.setSpan(userClickableSpan, clickStart, clickEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(firstColor), 0, firstTextLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            spannableString.setSpan(new ForegroundColorSpan(secondColor), firstTextLength, firstTextLength + second.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Log.e("getReplyText", "getReplyText failed:" + e.getMessage());
        }
        return spannableString;
    }


    /**
     * Lays out nickname, txt1, from and txt2 as four adjacent segments: the name clickable in
     * nameColor, the others in plain colours. Each segment starts at the sum of the earlier
     * lengths. A 3-character name with a 4-character txt1 and a 4-character from gives 0-3, 3-7,
     * 7-11, then txt2 from 11. Failures are logged, and the partly styled string is returned.
     */
    public static SpannableString buildEnterRoomSpannable(String nickName, String txt1, String from, String txt2, int nameColor, int txtColor1, int fromColor, int txtColor2, long uid) {

        SpannableString spannableString = new SpannableString(nickName + txt1 + from + txt2);
        try {
            int firstTextLength = nickName.length();
            UserClickableSpan userClickableSpan = new UserClickableSpan(nameColor, false, uid) {
                @Override
                public void onClick(View widget) {
                    if (getUserId() > 0) {
                        ChatRoomManager.getInstance().showUserProfile(getUserId());
                    }

                }
            };
            spannableString.setSpan(userClickableSpan, 0, firstTextLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(txtColor1), firstTextLength, firstTextLength + txt1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(fromColor), firstTextLength + txt1.length(), firstTextLength + txt1.length() + from.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ForegroundColorSpan(txtColor2), firstTextLength + txt1.length() + from.length(), firstTextLength + txt1.length() + from.length() + txt2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            Log.e("getEnterRoomHasFromText", "getReplyText failed:" + e.getMessage());
        }
        return spannableString;
    }

    /**
     * Callbacks for taps inside user messages: avatar taps pass the sender's user id, and
     * edit-welcome taps pass nothing.
     */
    public interface MessageActionListener {
        void onAvatarClick(long userId);

        void onEditWelcomeClick();
    }

    /**
     * Collect prompt. The button stays visible until tapped. A tap collects the room through
     * collectRoom(true) and marks the message so a rebind keeps the button hidden.
     */
    public static class CollectRoomToast extends BaseViewHolder<CollectRoomToastMessage> implements View.OnClickListener {

        @BindView(R.id.tv_tips)
        TextView mTips;

        @BindView(R.id.tv_collect)
        TextView tvCollect;

        public CollectRoomToast(Activity activity, View itemView) {
            super(itemView);
            tvCollect.setOnClickListener(this);
        }

        @Override
        public void onBind(CollectRoomToastMessage item, int position) {
            // Visibility is set on every bind in both directions, since the holder may be reused
            // for another prompt that has not been tapped.
            ViewUtils.setViewVisible(tvCollect, !item.isHasClick());
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.tv_collect) {
                ChatRoomManager.getInstance().collectRoom(true);
                ((CollectRoomToastMessage) data).setHasClick(true);
                ViewUtils.setViewInvisible(tvCollect, false);
            }
        }
    }
}
