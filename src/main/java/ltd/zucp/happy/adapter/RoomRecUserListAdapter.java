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
import ltd.zucp.happy.data.response.RoomRecUserListResponse;
import ltd.zucp.happy.utils.GlideImageEngine;

/**
 * Horizontal strip of recommended users in the discover list (DiscoverAdapter.RecUserHolder):
 * avatar and nickname of each user.
 */
public class RoomRecUserListAdapter extends BaseRecyclerAdapter<RoomRecUserListResponse.ListBean, RoomRecUserListAdapter.RecUserHolder> {

    @Override
    protected RecUserHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new RecUserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_user, parent, false));
    }

    @Override
    protected void bindItemViewHolder(RecUserHolder holder, RoomRecUserListResponse.ListBean data, int position) {
        holder.bindData(data, position);
    }

    public static class RecUserHolder extends BaseViewHolder<RoomRecUserListResponse.ListBean> {
        @BindView(R.id.img_rec_user_head)
        CircleImageView imgUserHead;
        @BindView(R.id.tv_rec_user_name)
        TextView tvUserName;

        public RecUserHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RoomRecUserListResponse.ListBean data, int position) {
            RoomRecUserListResponse.ListBean.UserInfoBean user = data.getUser_info();
            if (user != null) {
                GlideImageEngine.getInstance().loadImage(context, user.getAvatar_url(), imgUserHead);
                tvUserName.setText(user.getNick_name());
            }
        }
    }
}
