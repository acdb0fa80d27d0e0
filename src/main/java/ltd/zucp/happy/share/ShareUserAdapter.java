/*
 * Lists conversations as share targets in a RecyclerView with two kinds of row: a
 * GroupConversation gets SendPrivateMessageAdapter's group row, and any other conversation gets a
 * plain avatar-and-name row. getItemViewType picks the kind, createItemViewHolder inflates the
 * matching layout, and bindItemViewHolder hands the item to the holder's bindData.
 */
package ltd.zucp.happy.share;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.SendPrivateMessageAdapter;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.GroupConversation;
import ltd.zucp.happy.data.IRichConversation;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class ShareUserAdapter extends BaseRecyclerAdapter<IRichConversation, BaseViewHolder<IRichConversation>> {

    @Override
    public int getItemViewType(int position) {
        // 1 marks a group row and 0 marks any other, and createItemViewHolder must test the same
        // values.
        IRichConversation item = items.get(position);
        if (item instanceof GroupConversation) {
            return 1;
        }
        return 0;
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new SendPrivateMessageAdapter.MessageGroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_group_import_layout, parent, false), true);
        } else {
            // Every type other than 1 lands here, including any new type added without its own
            // branch.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_import_layout, parent, false));
        }
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder<IRichConversation> holder, IRichConversation conversation, int position) {
        // Each holder type renders itself, so this one call serves both kinds of row.
        holder.bindData(conversation, position);
    }

    public static class ViewHolder extends BaseViewHolder<IRichConversation> {
        @BindView(R.id.userHeadIm)
        CircleImageView userHeadIm;
        @BindView(R.id.nameTv)
        TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(IRichConversation conversation, int index) {
            // A null or empty icon shows the bundled default avatar instead of loading an image.
            // The title is set in both cases.
            if (TextUtils.isEmpty(conversation.getIcon())) {
                userHeadIm.setImageResource(R.mipmap.avatar);
            } else {
                GlideImageEngine.getInstance().loadUrlImage(context, conversation.getIcon(), userHeadIm);
            }
            nameTv.setText(conversation.getTitle());
        }
    }
}
