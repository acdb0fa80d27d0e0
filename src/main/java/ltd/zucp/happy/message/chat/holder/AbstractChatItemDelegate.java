/*
 * Binds the parts shared by chat message rows: avatar, time divider, send-state view, nickname,
 * medals and an animated frame, with subclasses setting up the message body in initContentViews.
 * attachHolder runs once per holder to look up views and wire listeners. For each message the
 * holder then calls setUser and setAttrInfo before onBind, so those fields always describe the row
 * being bound. Views absent from a row's layout stay null and every step checks for them.
 * bindTimeDivider stores the sent time that the holder's recall confirmation reads, and one lazily
 * built popup menu per delegate serves getChatMenu and showActionMenu.
 */
package ltd.zucp.happy.message.chat.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.MedalAdapter;
import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.chat.MessageMenuPopup;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.SvgaUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.MessageStateView;

public abstract class AbstractChatItemDelegate implements ChatItemDelegate<Message> {
    protected CircleImageView avatar;
    protected View timeLayout;
    protected TextView timeText;
    protected MessageStateView stateView;
    protected TextView nameText;
    protected ImageView medalIcon;
    protected RecyclerView medalList;
    /**
     * Holds either an SVGA animation or a plain image, depending on the frame URL's extension.
     */
    protected SVGAImageView attrSvga;

    protected Context context;
    protected MessageMenuPopup chatMenu;

    protected ChatItemHolder holder;
    protected View itemView;
    protected RoomIm.AttrInfoBean attrInfo;
    protected User user;
    /**
     * Written only by bindTimeDivider, so it stays zero for layouts without a time container.
     */
    protected long lastMessageTime;

    /**
     * Created on the first bind that has medals and reused for every later bind of this row.
     */
    private MedalAdapter medalAdapter;

    public AbstractChatItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public void playAttrAnimation() {
        // Skips when any piece is missing, or when isAnimating() already reports true, so the animation is
        // not restarted on top of itself.
        if (attrInfo != null && attrInfo.getAttrHead() != null && attrSvga != null && !attrSvga.isAnimating()) {
            // A cp_left of 0 or 1 picks the single small image; 2 or more picks the lovers
            // variant.
            String url = attrInfo.getAttrHead().getCp_left() <= 1 ?
                    attrInfo.getAttrHead().getSmallImg() : attrInfo.getAttrHead().getSmallImgLovers();
            // Non-SVGA frames are left alone here, since onBind already loaded them as static
            // images.
            if (url.toLowerCase().endsWith("svga")) {
                ViewUtils.setViewVisible(attrSvga, true);
                SvgaUtils.playWithText(context, url, attrSvga, null, null, 
                        0, 0.0F, null);
            }
        }
    }

    protected MessageMenuPopup getChatMenu() {
        // Built on first use and kept, so repeated long presses reuse one popup wired to the
        // holder's listener.
        if (chatMenu == null) {
            chatMenu = new MessageMenuPopup(context);
            chatMenu.setMenuListener(holder.menuListener);
        }
        // Forward visibility is only recomputed in group chats. It is hidden for the current
        // user's own messages and when no user is set.
        if (holder.controller.isGroupChat()) {
            chatMenu.setForwardVisible(holder.controller.isManager()
                    && user != null && user.getUserId().longValue() != UserManager.getInstance().getUserId());
        }
        return chatMenu;
    }

    /**
     * A row with no data or no direction counts as sent, so its avatar falls back to the current
     * user's.
     */
    protected boolean isSentByMe() {
        return holder.getData() == null || holder.getData().getMessageDirection() == null ||
                holder.getData().getMessageDirection().getValue() == Message.MessageDirection.SEND.getValue();
    }

    @Override
    public void attachHolder(ChatItemHolder holder) {
        this.itemView = holder.itemView;
        this.holder = holder;
        avatar = itemView.findViewById(R.id.iv_message_avatar);
        stateView = itemView.findViewById(R.id.msg_state);
        timeLayout = itemView.findViewById(R.id.ll_time_container);
        timeText = itemView.findViewById(R.id.tv_show_time);
        medalIcon = itemView.findViewById(R.id.iv_medal);
        nameText = itemView.findViewById(R.id.tv_nickname);
        medalList = itemView.findViewById(R.id.rv_medal);
        attrSvga = itemView.findViewById(R.id.sv_animation);

        // ButterKnife fills this delegate's annotated fields from itemView before initContentViews
        // runs, so subclass setup can use them.
        ButterKnife.bind(this, itemView);
        initContentViews();

        // The listener reads user at click time, so it follows whichever message the row is
        // currently bound to.
        if (avatar != null) {
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (user == null) return;
                    if (holder.controller.isGroupChat()) {
                        holder.controller.onUserClick(user);
                    } else {
                        // In one-to-one chats, a sent message opens the current user's profile and
                        // a received one opens the sender's.
                        long userId;
                        if (isSentByMe()) {
                            userId = UserManager.getInstance().getUserId();
                        } else {
                            userId = user.getUserId();
                        }
                        // Requires the delegate's context to be an Activity, or the cast throws.
                        IntentNavigator.openUserDetail((Activity) context, userId);
                    }
                }
            });
        }
        if (stateView != null) {
            stateView.setListener(new MessageStateView.StateListener() {
                @Override
                public void onRetry() {
                    // A message whose extra is "forbid" is never resent; the user gets a toast
                    // asking them to edit it instead.
                    if ("forbid".equals(holder.getData().getExtra())) {
                        ToastUtils.showShort("消息内容违规，请重新编辑");
                        return;
                    }
                    holder.controller.onResendMessage(holder.getData());
                }
            });
        }
    }

    protected void showActionMenu(View view) {
        // Creates the popup without the group-chat forward check that getChatMenu applies.
        if (chatMenu == null) {
            chatMenu = new MessageMenuPopup(context);
            chatMenu.setMenuListener(holder.menuListener);
        }
        // Too narrow to hold any menu item
        if (chatMenu.contentWidth < ScreenUtils.dpToPx(43.0F)) {
            return;
        }
        chatMenu.showAt(view, holder.getAdapterPosition());
        // Stops the parent list from taking over the touch stream while the popup is open.
        if (itemView.getParent() instanceof ViewGroup) {
            itemView.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    protected abstract void initContentViews();

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, Message data, ArrayList<Message> messages) {

        // Layouts without a time container skip the divider, which also leaves lastMessageTime
        // unset.
        if (timeLayout != null) {
            bindTimeDivider(data, position, messages);
        }

        if (stateView != null) {
            stateView.setMessageState(data);
        }
        if (avatar != null) {
            // View type 0 hides the avatar and returns, so name, medals and frame are not bound
            // for that row.
            if (holder.getItemViewType() == 0) {
                ViewUtils.setViewVisible(avatar, false);
                return;
            } else {
                ViewUtils.setViewVisible(avatar, true);
                String url;
                if (isSentByMe()) {
                    url = UserManager.getInstance().getUser().getAvatarUrl();
                } else {
                    // A received message with no user loads an empty URL into the avatar.
                    url = user != null ? user.getAvatarUrl() : "";
                }
                GlideImageEngine.getInstance().loadImage(context, url, avatar);
            }
        }
        // Name, medal and frame views are only updated when attrInfo is set.
        if (attrInfo != null) {
            if (nameText != null) {
                ViewUtils.setViewVisible(nameText, true);
                nameText.setText(attrInfo.getUserInfo().getNickName());
            }
            if (medalIcon != null) {
                if (attrInfo.getvMedal() != null) {
                    ViewUtils.setViewVisible(medalIcon, true);
                    GlideImageEngine.getInstance().loadImage(context, attrInfo.getvMedal().getMiddleImg(), medalIcon);
                } else {
                    ViewUtils.setViewVisible(medalIcon, false);
                }
            }
            // A null or empty medal list hides the strip and clears the adapter, so a recycled row
            // shows no medals left from its previous message.
            if (medalList != null && attrInfo.getMedalsInfo() != null && attrInfo.getMedalsInfo().size() > 0) {
                ViewUtils.setViewVisible(medalList, true);
                if (medalAdapter == null) {
                    medalAdapter = new MedalAdapter();
                    medalList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    medalList.setAdapter(medalAdapter);
                }
                medalAdapter.setItemsAndNotify(attrInfo.getMedalsInfo());
            } else {
                ViewUtils.setViewVisible(medalList, false);
                if (medalAdapter != null && medalAdapter.getItemCount() > 0) {
                    medalAdapter.clear();
                }
            }
            
            if (attrSvga != null) {
                // The row view is recycled, so stopAnimation() is called before rebinding whenever isAnimating() reports
                // true.
                if (attrSvga.isAnimating()) {
                    attrSvga.stopAnimation();
                }
                if (attrInfo.getAttrHead() == null) {
                    ViewUtils.setViewVisible(attrSvga, false);
                    attrSvga.setImageDrawable(null);
                } else {
                    ViewUtils.setViewVisible(attrSvga, true);
                    // Same cp_left rule as playAttrAnimation: for example, cp_left 2 selects
                    // getSmallImgLovers().
                    String url = attrInfo.getAttrHead().getCp_left() <= 1 ?
                            attrInfo.getAttrHead().getSmallImg() : attrInfo.getAttrHead().getSmallImgLovers();
                    // The extension test is case-insensitive, so ".SVGA" also plays as an
                    // animation; any other URL loads as a still image.
                    if (url.toLowerCase().endsWith("svga")) {
                        SvgaUtils.playWithText(context, url, attrSvga, null, null, 0, 0.0F, null);
                    } else {
                        GlideImageEngine.getInstance().loadUrlImage(context, url, attrSvga);
                    }
                }
            }
        }
    }

    protected void bindTimeDivider(Message data, final int position, ArrayList<Message> messages) {
        // The message's own time opens the two-minute recall window that the rows' menus check.
        lastMessageTime = data.getSentTime();
        // The list runs newest first, so the message shown above this one is the next in the list.
        // The time shows above the oldest message and where five minutes passed since the one above.
        Message older = messages != null && position + 1 < messages.size() ? messages.get(position + 1) : null;
        // For example, a gap of 300000 ms shows the time, while 299999 ms hides it.
        boolean showTime = older == null || data.getSentTime() - older.getSentTime() >= 5 * 60 * 1000L;
        ViewUtils.setViewVisible(timeLayout, showTime);
        if (showTime && timeText != null) {
            timeText.setText(DateUtils.formatDateTime(data.getSentTime()));
        }
    }

    /**
     * Only stores the user; it takes effect on the next onBind, as does setAttrInfo.
     */
    @Override
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public void setAttrInfo(RoomIm.AttrInfoBean attrInfo) {
        this.attrInfo = attrInfo;
    }
}
