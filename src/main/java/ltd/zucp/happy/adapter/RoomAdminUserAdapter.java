/*
 * Shows a list of Manager entries, each as a row with an avatar, a nickname and a tag whose
 * background depends on the member's role. The adapter only inflates rows and forwards each item
 * to RoomBaseUserHolder.onBind, which fills the views.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.Manager;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 房间用户adapter
 */
public class RoomAdminUserAdapter extends BaseRecyclerAdapter<Manager, RoomAdminUserAdapter.RoomBaseUserHolder> {

    @Override
    protected RoomBaseUserHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so this adapter needs no stored context,
        // unlike the other adapters here.
        return new RoomBaseUserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_admin_user, parent, false));
    }

    @Override
    protected void bindItemViewHolder(RoomBaseUserHolder holder, Manager simpleUserInfo, int position) {
        holder.bindData(simpleUserInfo, position);
    }

    public static class RoomBaseUserHolder extends BaseViewHolder<Manager> {

        @BindView(R.id.img_user_head)
        CircleImageView imgUserHead;
        @BindView(R.id.tv_tag_name)
        TextView tvTagName;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        public RoomBaseUserHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Manager data, int position) {
            // Uses the context field inherited from BaseViewHolder.
            GlideImageEngine.getInstance().loadImage(context, data.getAvatar_url(), imgUserHead);

            tvUserName.setText(data.getNick_name());

            // Only roles 1 and 2 set a background. Any other role leaves whatever background the
            // recycled view last had.
            switch (data.getRole()) {
                case 1:
                    tvTagName.setBackgroundResource(R.drawable.tv_tag_name_060f);
                    break;
                case 2:
                    tvTagName.setBackgroundResource(R.drawable.tv_tag_name_060d);
                    break;
            }
        }


    }
}
