/*
 * Shows the mine-room list built by MineRoomPresenter: type 0 rows use a title layout, and every
 * other type uses one room-row layout. Room rows show cover, name, ID, role icon and category
 * icon, and they vary by the adapter mode, which each holder copies when it is created. Deletion
 * takes two taps. The delete label swaps to a confirm label and expands the swipe menu, and the
 * confirm tap reports the row to OnItemActionListener and closes the menu. When the menu closes,
 * the delete label is restored. Row taps and cancel-collect taps also go to that listener.
 */
package ltd.zucp.happy.room.mineroom;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.text.MessageFormat;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.RoomSimpleInfo;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.SwipeMenuLayout;

public class RoomAdapter extends BaseRecyclerAdapter<MineRoomWarpModel, BaseViewHolder<MineRoomWarpModel>> {

    private OnItemActionListener         listener;
    /**
     * Copied into each ViewHolder at creation, so setMode must be called before rows are created;
     * holders made earlier keep the old mode.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's row type is the view type, so createItemViewHolder chooses the layout by it.
        return getItem(position).getType();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder<MineRoomWarpModel> createItemViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero type, including the visitor type 4, gets the room-row layout.
        if (viewType != 0) {
            final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext())
                                                                   .inflate(R.layout.layout_item_mine_room, parent, false), this);
            holder.mode=mode;
            holder.delete_tv.setOnClickListener(new DeleteClickListener(this,holder));
            holder.sure_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The position comes from getAdapterPosition at tap time and can be
                        // RecyclerView.NO_POSITION while an adapter update is pending.
                        listener.onItemAction(holder.getAdapterPosition(), holder.getData());
                    }
                    holder.swipe_layout.close();
                }
            });

            // Whenever the layout reports the menu closed, this restores the delete label and
            // hides the confirm label, so the confirm label lasts only while the menu is open.
            holder.swipe_layout.setListener(new SwipeMenuLayout.SwipeListener() {
                @Override
                public void onMenuStateChanged(boolean isOpen, SwipeMenuLayout layout) {
                    if (!isOpen) {
                        holder.delete_tv.setVisibility(View.VISIBLE);
                        holder.sure_delete.setVisibility(View.GONE);
                    }
                }
            });

            // Cancel-collect taps use the same onItemAction call as the confirm label, passing the
            // row's position and model.
            holder.cancelCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null) {
                        listener.onItemAction(holder.getAdapterPosition(), holder.getData());
                    }

                }
            });
            return holder;
        } else {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                                                     .inflate(R.layout.layout_item_mine_room_list_title, parent, false));
        }
    }

    /**
     * Maps categories 0 to 4 onto five icons; any other value clears the image through resource id
     * 0, so a recycled row shows no stale icon.
     */
    public static void setCateIcon(ImageView iconIm, int cate) {
        switch (cate) {
            case 0:
                iconIm.setImageResource(R.drawable.cate_icon_1);
                break;
            case 1:
                iconIm.setImageResource(R.drawable.cate_icon_2);
                break;
            case 2:
                iconIm.setImageResource(R.drawable.cate_icon_3);
                break;
            case 3:
                iconIm.setImageResource(R.drawable.cate_icon_4);
                break;
            case 4:
                iconIm.setImageResource(R.drawable.cate_icon_5);
                break;
            default:
                iconIm.setImageResource(0);
                break;
        }
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder<MineRoomWarpModel> holder, MineRoomWarpModel model, int position) {
        holder.bindData(model, position);
        // A title in the last position has no rooms after it, so it is hidden, and INVISIBLE keeps
        // its space. This runs after bindData because TitleViewHolder.onBind first resets the
        // title to visible.
        if (position == items.size() - 1 && holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).title.setVisibility(View.INVISIBLE);
        }
    }

    public class ViewHolder extends BaseViewHolder<MineRoomWarpModel> {

        @BindView(R.id.room_head_im)
        CircleImageView roomHeadIm;
        @BindView(R.id.role_name_tv)
        TextView        roleNameTv;
        @BindView(R.id.role_name_im)
        ImageView       role_name_im;
        @BindView(R.id.room_name_tv)
        TextView        roomNameTv;
        @BindView(R.id.room_id_tv)
        TextView        roomIdTv;
        @BindView(R.id.room_owner_name_tv)
        TextView        roomOwnerNameTv;
        @BindView(R.id.cate_icon_im)
        ImageView       cateIconIm;
        @BindView(R.id.open_room_btn)
        TextView        openRoomBtn;
        @BindView(R.id.room_open_state_tv)
        TextView        roomOpenStateTv;
        @BindView(R.id.cancel_collect)
        ImageView       cancelCollect;

        @BindView(R.id.img_gift_icon)
        ImageView imgGiftIcon;
        @BindView(R.id.mine_room_list_item_bg)
        ImageView    mine_room_list_item_bg;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipe_layout;
        @BindView(R.id.delete_tv)
        TextView        delete_tv;
        @BindView(R.id.sure_delete)
        TextView        sure_delete;

        /**
         * Loaded once per holder on first use and reused across binds.
         */
        private Drawable liangIcon;

        private int mode;
        public ViewHolder(View view, RoomAdapter adapter) {
            super(view);

        }

        @Override
        protected void onBind(MineRoomWarpModel data, int position) {
            RoomSimpleInfo info = data.getRoomSimpleInfo();
            GlideImageEngine.getInstance()
                            .loadImage(context, info.getCover(), roomHeadIm);
            roomNameTv.setText(info.getTitle());
            roomIdTv.setText(MessageFormat.format("ID:{0}", String.valueOf(info.getRoomNum())));
            GlideImageEngine.getInstance().loadGifResource(context, R.drawable.voice_img,imgGiftIcon);
            // With a mode above zero, the gift icon, open button and cancel-collect icon are all
            // hidden and swipe enablement is left unchanged. Otherwise the opened flag picks
            // either the gift icon or the open button, and canSwipe decides swiping.
            if (mode > 0) {
                ViewUtils.setViewVisible(imgGiftIcon, false);
                ViewUtils.setViewVisible(openRoomBtn, false);
                ViewUtils.setViewVisible(cancelCollect, false);
            } else {
                if (info.getOpened() == 1) {
                    imgGiftIcon.setVisibility(View.VISIBLE);
                    openRoomBtn.setVisibility(View.GONE);
                } else {
                    imgGiftIcon.setVisibility(View.GONE);
                    openRoomBtn.setVisibility(View.VISIBLE);
                }
                swipe_layout.setSwipeEnable(canSwipe(data));
            }
            // An empty role name hides the role icon and also the open button, overriding the
            // choice made above.
            if (TextUtils.isEmpty(info.getRoleName())) {
                role_name_im.setVisibility(View.GONE);
                openRoomBtn.setVisibility(View.GONE);
            } else {
                role_name_im.setVisibility(View.VISIBLE);
                // The two literal role names choose the super-admin and master icons; any other
                // non-empty name gets the anchor-admin icon.
                if (info.getRoleName()
                        .equals("超管")) {
                    role_name_im.setImageResource(R.drawable.icon_superadmin);
                } else if (info.getRoleName()
                               .equals("房主")) {
                    role_name_im.setImageResource(R.drawable.icon_master);
                } else {
                    role_name_im.setImageResource(R.drawable.anchor_admin_icon);
                }

            }

            RoomAdapter.setCateIcon(cateIconIm, info.getCate());

            if (info.isLiang()) {
                if(liangIcon==null){
                    liangIcon = context.getDrawable(R.drawable.live_list_liang_icon);
                    // setCompoundDrawables uses the drawable's bounds as given, so they are set
                    // here to its intrinsic size.
                    liangIcon.setBounds(0, 0, liangIcon.getIntrinsicWidth(), liangIcon.getIntrinsicHeight());
                }
                roomIdTv.setCompoundDrawablePadding(ScreenUtils.dpToPx(3));
                roomIdTv.setCompoundDrawables(liangIcon, null, null, null);
            }else{
                // Cleared so a recycled holder does not keep the icon from an earlier row.
                roomIdTv.setCompoundDrawables(null, null, null, null);
            }

            // A new listener is set on each bind, and it passes the position from this bind rather
            // than getAdapterPosition.
            mine_room_list_item_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        }

        /**
         * Type 3 rows can always swipe; types 1 and 2 can swipe only when the room role is 1 or 2;
         * no other type can.
         */
        private boolean canSwipe(MineRoomWarpModel data) {
            int type = data.getType();
            if(type==3){
                return true;
            }
            if (data.getType() == 2 || data.getType() == 1) {
                int role = data.getRoomSimpleInfo()
                               .getRole();
                return  role == 1 || role == 2;
            }
            return false;
        }
    }

    public static class TitleViewHolder extends BaseViewHolder<MineRoomWarpModel> {

        @BindView(R.id.title)
        TextView title;

        public TitleViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(MineRoomWarpModel data, int position) {
            // Reset to visible because bindItemViewHolder may have hidden this recycled title when
            // it was last in the list.
            title.setVisibility(View.VISIBLE);
            title.setText(data.getName());
        }

    }

  /**
   * Receives row taps as well as the confirm-delete and cancel-collect actions.
   */
  public   interface OnItemActionListener {
        void onItemClick(int adapterPosition);
        void onItemAction(int adapterPosition, MineRoomWarpModel model);
    }

}
