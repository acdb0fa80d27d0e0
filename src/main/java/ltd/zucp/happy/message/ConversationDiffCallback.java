/*
 * Drives RecyclerView diffing of conversation lists. DiffUtil asks for the two sizes and matches
 * rows with areItemsTheSame. It checks matched rows with areContentsTheSame, and for changed rows
 * asks getChangePayload for a Bundle holding only the fields that differ. Both the content check
 * and the payload compare the same five fields (title, last title, icon, unread count, top flag),
 * so a row reported as changed always gets a non-null payload.
 */
package ltd.zucp.happy.message;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import ltd.zucp.happy.data.IRichConversation;

public class ConversationDiffCallback extends DiffUtil.Callback {

    /**
     * Either list may be null; the size methods then report zero rows, so DiffUtil asks for no
     * positions in it.
     */
    private List<IRichConversation> oldList;
    private List<IRichConversation> newList;

    public ConversationDiffCallback(List<IRichConversation> oldList, List<IRichConversation> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getNewListSize() {
        return newList != null ? newList.size() : 0;
    }

    @Override
    public int getOldListSize() {
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        IRichConversation oldItem = oldList.get(oldItemPosition);
        IRichConversation newItem = newList.get(newItemPosition);
        Bundle bundle = new Bundle();

        if (!oldItem.getLastTitle().equals(newItem.getLastTitle())) {
            bundle.putString("key_LastTitle", newItem.getLastTitle());
        }

        if (!oldItem.getTitle().equals(newItem.getTitle())) {
            bundle.putString("key_title", newItem.getTitle());
        }

        if (oldItem.getUnReadCount() != newItem.getUnReadCount()) {
            bundle.putInt("key_count", newItem.getUnReadCount());
        }

        if (!oldItem.getIcon().equals(newItem.getIcon())) {
            bundle.putString("key_icon", newItem.getIcon());
        }

        if (oldItem.isTop() != newItem.isTop()) {
            bundle.putBoolean("key_is_top", newItem.isTop());
        }

        // Returning null tells DiffUtil there is no partial payload for this row.
        if (bundle.size() == 0) {
            return null;
        }
        // The type marker is added only after the emptiness check, so it cannot make an empty diff
        // look non-empty.
        bundle.putInt("type", 2);
        return bundle;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        IRichConversation oldItem = oldList.get(oldItemPosition);
        IRichConversation newItem = newList.get(newItemPosition);

        if (!oldItem.getTitle().equals(newItem.getTitle())) {
            return false;
        }
        if (!oldItem.getLastTitle().equals(newItem.getLastTitle())) {
            return false;
        }
        if (!oldItem.getIcon().equals(newItem.getIcon())) {
            return false;
        }
        if (oldItem.getUnReadCount() != newItem.getUnReadCount()) {
            return false;
        }
        if (oldItem.isTop() != newItem.isTop()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        IRichConversation oldItem = oldList.get(oldItemPosition);
        IRichConversation newItem = newList.get(newItemPosition);

        // 普通会话通过targetId来判断
        if (oldItem.isNormal() && newItem.isNormal()) {
            return oldItem.getTargetId().equals(newItem.getTargetId());
        }
        // 其他会话在messageId为负时通过messageId来判断
        if (oldItem.getMessageId() < 0 && oldItem.getMessageId() == newItem.getMessageId()) {
            return true;
        }
        return false;
    }
}
