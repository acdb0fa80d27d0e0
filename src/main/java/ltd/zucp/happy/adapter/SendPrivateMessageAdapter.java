/*
 * Lists conversations with two kinds of row: GroupConversation items get a MessageGroupHolder
 * showing up to four cover avatars, and all others get a PrivateMessageHolder showing one icon.
 * Full binds go through the base adapter to each holder's onBind. onUserStatusChanged and
 * onGroupUpdated find the matching row and call notifyItemChanged with a Bundle payload.
 * onBindViewHolder reads that Bundle's type and value keys to refresh only the avatar (value 1) or
 * the group covers (value 2) instead of rebinding the whole row.
 */
package ltd.zucp.happy.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.FamilyGroupChatModel;
import ltd.zucp.happy.data.GroupConversation;
import ltd.zucp.happy.data.IRichConversation;
import ltd.zucp.happy.data.NormalChatConversation;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class SendPrivateMessageAdapter extends BaseRecyclerAdapter<IRichConversation, BaseViewHolder<IRichConversation>> {
    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item's class alone, 1 for groups and 0 otherwise, and
        // createItemViewHolder must map these same two numbers.
        IRichConversation richConversation = items.get(position);
        if (richConversation instanceof GroupConversation)
            return 1;
        return 0;
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // showName is false here, so group rows never set tvName.
            return new MessageGroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_private_message_01ea, parent, false), false);
        } else {
            return new PrivateMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_private_message_0233, parent, false));
        }
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, IRichConversation conversation, int position) {
        holder.bindData(conversation, position);
    }

    /**
     * For each user this scans the list and notifies only the first NormalChatConversation with
     * that user id, so the work grows as users times items.
     */
    public void onUserStatusChanged(ArrayList<User> users) {
        for (User user : users) {
            for (int i = 0; i < items.size(); i++) {
                IRichConversation conversation = items.get(i);
                if (conversation.getUserId() == user.getUserId() && conversation instanceof NormalChatConversation) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putInt("value", 1);
                    notifyItemChanged(i, bundle);
                    break;
                }
            }
        }
    }

    public void onGroupUpdated(String groupId) {
        // A null or empty id returns at once; calling equals on groupId keeps a null target id
        // from throwing.
        if (TextUtils.isEmpty(groupId)) return;
        for (int i = 0; i < items.size(); i++) {
            IRichConversation conversation = items.get(i);
            if (groupId.equals(conversation.getTargetId()) && (conversation instanceof GroupConversation)) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("value", 2);
                notifyItemChanged(i, bundle);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<IRichConversation> holder, int position, List<Object> payloads) {
        // No payload means a full rebind through the base adapter.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // RecyclerView may merge several payloads into one bind, and only the first Bundle is
            // read.
            Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.getInt("type") == 1) {
                switch (bundle.getInt("value")) {
                    case 1:
                        IRichConversation conversation = items.get(position);
                        // This cast holds because value 1 is only posted for
                        // NormalChatConversation rows, which are type 0 and so
                        // PrivateMessageHolder.
                        PrivateMessageHolder privateHolder = (PrivateMessageHolder) holder;
                        GlideImageEngine.getInstance().loadUrlImage(privateHolder.imgHead.getContext(), conversation.getIcon(), privateHolder.imgHead);
                        break;
                    case 2:
                        // Value 2 is only posted for GroupConversation rows, which are always
                        // MessageGroupHolder; the outer class may call the private bindCovers.
                        MessageGroupHolder groupHolder = (MessageGroupHolder) holder;
                        groupHolder.bindCovers(items.get(position));
                }
            }
        }
    }

    public static class PrivateMessageHolder extends BaseViewHolder<IRichConversation> {
        @BindView(R.id.img_user_head)
        CircleImageView imgHead;

        PrivateMessageHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(IRichConversation data, int position) {
            // A null or empty icon falls back to the default head, which also resets a recycled
            // holder's old image.
            if (TextUtils.isEmpty(data.getIcon())) {
                this.imgHead.setImageResource(R.drawable.img_head_00d0);
            } else {
                GlideImageEngine.getInstance().loadUrlImage(this.context, data.getIcon(), this.imgHead);
            }
        }
    }

    public static class MessageGroupHolder extends BaseViewHolder<IRichConversation> {
        private CircleImageView[] avatarViews;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.chat_icon_im)
        CircleImageView chat_icon_im;
        @BindView(R.id.chat_icon_im2)
        CircleImageView chat_icon_im2;
        @BindView(R.id.chat_icon_im3)
        CircleImageView chat_icon_im3;
        @BindView(R.id.chat_icon_im4)
        CircleImageView chat_icon_im4;

        private boolean showName;

        public MessageGroupHolder(View view, boolean showName) {
            super(view);
            // The array is built after super(view) so it holds the bound views; built earlier it
            // would store nulls.
            avatarViews = new CircleImageView[]{chat_icon_im, chat_icon_im2, chat_icon_im3, chat_icon_im4};
            this.showName = showName;
        }

        private void bindCovers(IRichConversation data) {
            // The cast needs a GroupConversation, which getItemViewType guarantees for this holder
            // type.
            FamilyGroupChatModel model = ((GroupConversation) data).getFamilyGroupChatModel();
            // Null covers count as an empty list. With 2 covers, slots 0 and 1 load URLs and slots
            // 2 and 3 reset to the default head; covers beyond four are ignored.
            List<String> avatars = model.getCovers() == null ? new ArrayList<>() : model.getCovers();
            int size = avatars.size();
            for (int i = 0; i < 4; i++) {
                if (i < size) {
                    GlideImageEngine.getInstance().loadImage(context, avatars.get(i), avatarViews[i]);
                } else {
                    avatarViews[i].setImageResource(R.drawable.img_head_00d0);
                }
            }
        }

        @Override
        protected void onBind(IRichConversation data, int position) {
            bindCovers(data);
            // The name is set only when showName is true, and the adapter creates this holder with
            // false.
            if (showName) tvName.setText(data.getTitle());
        }
    }
}
