/*
 * Shows a user's chat rooms as a list of rows: the adapter inflates one row layout per item and
 * hands each RoomSimpleInfo to its ViewHolder, whose onBind fills in cover, title, id, role,
 * member count, category and open state. Each holder keeps one marker drawable, created the first
 * time it is needed and reused on every later bind of that holder.
 */
package ltd.zucp.happy.mine.userdetail;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.CateEnum;
import ltd.zucp.happy.data.RoomSimpleInfo;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailChatRoomListAdapter extends BaseRecyclerAdapter<RoomSimpleInfo, UserDetailChatRoomListAdapter.ViewHolder> {

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_detail_chat_room_list, parent, false));
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, RoomSimpleInfo itemData, int position) {
        holder.bindData(itemData, position);
    }

    public static class ViewHolder extends BaseViewHolder<RoomSimpleInfo>{

        @BindView(R.id.chat_room_head_im)
        CircleImageView chatRoomHeadIm;
        @BindView(R.id.room_manager)
        TextView roomManager;
        @BindView(R.id.room_type)
        TextView roomType;
        @BindView(R.id.room_member_tv)
        TextView roomMemberTv;
        @BindView(R.id.open_state_view)
        ImageView openStateView;
        @BindView(R.id.room_title_view)
        TextView roomTitleView;
        @BindView(R.id.room_id_view)
        TextView roomIdView;

        /**
         * Built in onBind the first time a room with isLiang set is shown, then reused on every
         * rebind of this holder.
         */
        private Drawable liangDrawable;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(RoomSimpleInfo item, int position) {
            GlideImageEngine.getInstance().loadGridImage(context, item.getCover(), chatRoomHeadIm);
            openStateView.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
            roomTitleView.setText(item.getTitle());
            roomIdView.setText("ID:" + item.getRoomNum());
            roomManager.setText(item.getRoleName());
            // The member count is formatted with the device locale, so its digits follow that
            // locale's conventions.
            roomMemberTv.setText(String.format(Locale.getDefault(), "%d人在玩", item.getLineNum()));

            // The category comes from the item's cate value, with 1L as the second argument to
            // getCateByValue; an empty name is shown as is, and any other name is cut to its first
            // two characters.
            String cateName = CateEnum.getCateByValue(item.getCate(), 1L).getName();
            if (TextUtils.isEmpty(cateName)) {
                roomType.setText(cateName);
            } else {
                roomType.setText(cateName.substring(0,2));
            }

            if (item.isLiang()) {
                roomIdView.setTextColor(Color.parseColor("#FE4371"));
                if (liangDrawable == null) {
                    Resources resources = context.getResources();
                    liangDrawable = resources.getDrawable(R.drawable.ic_liang);
                    liangDrawable.setBounds(0, 0, ScreenUtils.dpToPx(16.0F), ScreenUtils.dpToPx(14.0F));
                }
                // The bounds were set when the drawable was created, so setCompoundDrawables draws
                // it at 16 by 14 dp, with 3 dp between it and the id text.
                roomIdView.setCompoundDrawablePadding(ScreenUtils.dpToPx(3.0F));
                roomIdView.setCompoundDrawables(liangDrawable, null, null, null);
            } else {
                roomIdView.setTextColor(Color.parseColor("#ffffff"));
                roomIdView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

}
