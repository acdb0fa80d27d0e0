package ltd.zucp.happy.message;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.GroupConversation;
import ltd.zucp.happy.data.IRichConversation;
import ltd.zucp.happy.data.NormalChatConversation;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;

/**
 * Conversation list of the message tab (MessageFragment) and of the private-message dialog in a
 * room (SendMessageToUserDialog). One row per IRichConversation: icon, title, last message, time
 * and unread count. A tap hands the row to the conversation's own onClick, which opens the chat or
 * the official, system, family or moment notice screen. A long press deletes the conversation.
 * Written from the callers, as no class in the tree drew this list.
 */
public class MessageChatAdapter extends BaseRecyclerAdapter<IRichConversation, MessageChatAdapter.ConversationHolder> {

    private final Activity activity;
    private OnDeleteListener onDeleteListener;

    /**
     * Both callers pass whether the list sits in a room; the rows look and act the same either
     * way.
     */
    public MessageChatAdapter(Activity activity, boolean roomMode) {
        this.activity = activity;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    protected ConversationHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final ConversationHolder holder = new ConversationHolder(parent.getContext());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position < 0 || position >= getItemCount() || activity == null) return;
                getItem(position).onClick(activity);
                // onClick clears the entry's unread count, so the row is drawn again.
                notifyItemChanged(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (position < 0 || position >= getItemCount()) return false;
                IRichConversation conversation = removeItemAt(position);
                conversation.onDelete();
                notifyItemRemoved(position);
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(position);
                }
                return true;
            }
        });
        return holder;
    }

    @Override
    protected void bindItemViewHolder(ConversationHolder holder, IRichConversation conversation, int position) {
        holder.bindData(conversation, position);
    }

    /**
     * Puts fresh user data into the private conversations with those users and redraws them.
     */
    public void refreshUsers(List<User> users) {
        if (users == null) return;
        for (User user : users) {
            for (int i = 0; i < items.size(); i++) {
                IRichConversation conversation = items.get(i);
                if (conversation instanceof NormalChatConversation && conversation.getUserId() == user.getUserId()) {
                    ((NormalChatConversation) conversation).setUser(user);
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public void refreshGroupByTargetId(String targetId) {
        if (TextUtils.isEmpty(targetId)) return;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof GroupConversation && targetId.equals(items.get(i).getTargetId())) {
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * The title is read from the conversation again, so the row shows a name changed elsewhere.
     */
    public void refreshTitleByTargetId(String targetId) {
        if (TextUtils.isEmpty(targetId)) return;
        for (int i = 0; i < items.size(); i++) {
            if (targetId.equals(items.get(i).getTargetId())) {
                notifyItemChanged(i);
            }
        }
    }

    public void removeByTargetId(String targetId) {
        if (TextUtils.isEmpty(targetId)) return;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (targetId.equals(items.get(i).getTargetId())) {
                items.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * diffResult must have been computed from the current items to conversations.
     */
    public void replaceAll(List<IRichConversation> conversations, DiffUtil.DiffResult diffResult) {
        replaceItems(conversations);
        diffResult.dispatchUpdatesTo(this);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    /**
     * The row is built in code: icon on the left, title over last message in the middle, time over
     * unread count on the right.
     */
    public static class ConversationHolder extends BaseViewHolder<IRichConversation> {
        final ImageView iconIm;
        final TextView titleTv;
        final TextView lastMessageTv;
        final TextView timeTv;
        final TextView unreadTv;

        ConversationHolder(Context context) {
            this(new LinearLayout(context));
        }

        private ConversationHolder(LinearLayout row) {
            super(row);
            Context context = row.getContext();
            int padding = ScreenUtils.dpToPx(15.0F);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            int iconSize = ScreenUtils.dpToPx(48.0F);
            iconIm = new CircleImageView(context);
            row.addView(iconIm, new LinearLayout.LayoutParams(iconSize, iconSize));

            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams middleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            middleParams.leftMargin = padding / 2;
            row.addView(middle, middleParams);
            titleTv = new TextView(context);
            titleTv.setSingleLine(true);
            titleTv.setEllipsize(TextUtils.TruncateAt.END);
            middle.addView(titleTv);
            lastMessageTv = new TextView(context);
            lastMessageTv.setSingleLine(true);
            lastMessageTv.setEllipsize(TextUtils.TruncateAt.END);
            middle.addView(lastMessageTv);

            LinearLayout right = new LinearLayout(context);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            row.addView(right, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            timeTv = new TextView(context);
            right.addView(timeTv);
            unreadTv = new TextView(context);
            right.addView(unreadTv);
        }

        @Override
        protected void onBind(IRichConversation conversation, int position) {
            if (!TextUtils.isEmpty(conversation.getIcon())) {
                GlideImageEngine.getInstance().loadImage(context, conversation.getIcon(), iconIm);
            } else if (conversation.getDrawableIcon() != 0) {
                iconIm.setImageResource(conversation.getDrawableIcon());
            } else {
                iconIm.setImageDrawable(null);
            }
            titleTv.setText(conversation.getTitle());
            lastMessageTv.setText(conversation.getLastTitle());
            timeTv.setText(conversation.getTime() > 0 ? DateUtils.formatDateTime(conversation.getTime()) : "");
            int unread = conversation.getUnReadCount();
            ViewUtils.setViewVisible(unreadTv, unread > 0);
            unreadTv.setText(unread > 99 ? "99+" : String.valueOf(unread));
        }
    }
}
