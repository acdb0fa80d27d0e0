/*
 * Shows a list of users as round avatars: each item inflates item_game_user_head, and its holder
 * loads the user's avatar URL into the circular image through GlideImageEngine.
 */
package ltd.zucp.happy.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class GameUserHeadAdapter extends BaseRecyclerAdapter<User, GameUserHeadAdapter.HeadHolder> {

    @Override
    protected HeadHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the item view to
        // its parent.
        return new HeadHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_user_head, parent, false));
    }

    @Override
    protected void bindItemViewHolder(HeadHolder holder, User user, int position) {
        holder.bindData(user, position);
    }

    public static class HeadHolder extends BaseViewHolder<User> {

        @BindView(R.id.imgUserHead)
        CircleImageView imgUserHead;

        public HeadHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(User data, int position) {
            // Only the avatar is set here, and data is dereferenced directly, so each item in the
            // list must be a non-null User.
            GlideImageEngine.getInstance().loadImage(context, data.getAvatarUrl(), imgUserHead);
        }
    }

}
