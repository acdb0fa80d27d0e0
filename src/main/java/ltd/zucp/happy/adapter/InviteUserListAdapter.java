/*
 * Shows a list of InviteUserList entries, one row each with the invited user's avatar, nickname,
 * display ID and creation date. The adapter inflates item_invite_user_list for each row and passes
 * the item to the holder's bindData. The holder's onBind then fills the row, and tapping the
 * avatar opens that user's detail page.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.InviteUserList;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;

public class InviteUserListAdapter extends BaseRecyclerAdapter<InviteUserList, InviteUserListAdapter.InviteUserHolder> {
    @Override
    protected InviteUserHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        return new InviteUserHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_invite_user_list, parent, false));
    }

    @Override
    protected void bindItemViewHolder(InviteUserHolder holder, InviteUserList data, int pos) {
        holder.bindData(data, pos);
    }

    public static class InviteUserHolder extends BaseViewHolder<InviteUserList> {
        @BindView(R.id.imgUserHead)
        CircleImageView imgUserHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvIDNum)
        TextView tvIDNum;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public InviteUserHolder(View itemView) {
            super(itemView);
            // The lambda reads data and context when the tap happens, so it opens the user
            // currently bound to this recycled holder. imgUserHead must already be bound when
            // super returns, or this line throws a NullPointerException.
            imgUserHead.setOnClickListener(v -> IntentNavigator.openUserDetailByContext(context, data.getUser().getUserId()));
        }

        @Override
        protected void onBind(InviteUserList itemData, int position) {
            GlideImageEngine.getInstance().loadImage(context, itemData.getUser().getAvatarUrl(), imgUserHead);
            tvName.setText(itemData.getUser().getNickName());
            // The display ID gets a fixed prefix; a display ID of 10086 shows as "ID: 10086".
            tvIDNum.setText("ID: " + itemData.getUser().getDisplayId());
            // created_at is parsed into a date by DateUtils and then reformatted by it for
            // display.
            tvDate.setText(DateUtils.formatDate(DateUtils.parseDate(itemData.getCreated_at())));
        }
    }
}
