/*
 * Lists collected rooms from RoomSimpleInfo items, each with a cover, tag, title, owner name and
 * avatar, an animated gift image for open rooms, and a remove button. The adapter passes its
 * RemoveListener to each holder as the holder is created. Tapping remove calls that listener with
 * the bound room id and the holder's position, and the listener decides what happens to the list.
 */
package ltd.zucp.happy.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.RoomSimpleInfo;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomLikeCollectAdapter extends BaseRecyclerAdapter<RoomSimpleInfo, RoomLikeCollectAdapter.CollectHolder> {

    /**
     * Null until setListener runs. Holders built while it is null keep a null listener and ignore
     * remove taps.
     */
    private RemoveListener listener;

    public void setListener(RemoveListener listener) {
        this.listener = listener;
    }

    @Override
    protected CollectHolder createItemViewHolder(ViewGroup parent, int viewType) {
        CollectHolder holder = new CollectHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_collect_list, parent, false));
        // The listener is copied into the holder only once, so setListener must be called before
        // the list creates holders. A later call does not reach holders that already exist.
        holder.listener = listener;
        return holder;
    }

    @Override
    protected void bindItemViewHolder(CollectHolder holder, RoomSimpleInfo data, int position) {
        holder.bindData(data, position);
    }

    public static class CollectHolder extends BaseViewHolder<RoomSimpleInfo> implements View.OnClickListener {

        @BindView(R.id.img_room_bg)
        CircleImageView imgRoomBg;
        @BindView(R.id.img_room_tag)
        ImageView imgRoomTag;
        @BindView(R.id.tv_room_tag)
        TextView tvRoomTag;
        @BindView(R.id.tv_room_name)
        TextView tvRoomName;
        @BindView(R.id.img_user_head)
        CircleImageView imgUserHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.img_remove)
        ImageView imgRemove;
        @BindView(R.id.img_gift_bg)
        ImageView imgGiftBg;

        RemoveListener listener;

        public CollectHolder(View itemView) {
            super(itemView);
            // imgRemove is used right after super(itemView), so its binding must already be in
            // place by the time super returns.
            imgRemove.setOnClickListener(this);
        }

        @Override
        protected void onBind(RoomSimpleInfo data, int position) {
            GlideImageEngine.getInstance().loadImage(context, data.getCover(), imgRoomBg);
            GlideImageEngine.getInstance()
                    .loadImage(context, data.getRoomTag().getTag_bg(), imgRoomTag);
            tvRoomTag.setText(data.getRoomTag().getTag());
            tvRoomName.setText(data.getTitle());
            // With null owner info, the name and avatar are cleared.
            if (data.getOwnerInfo() != null) {
                tvUserName.setText(data.getOwnerInfo().getNickName());
                GlideImageEngine.getInstance()
                        .loadImage(context, data.getOwnerInfo().getAvatarUrl(), imgUserHead);
            } else {
                tvUserName.setText("");
                GlideImageEngine.getInstance().loadImage(context, null, imgUserHead);
            }

            // Gift visibility follows isOpen on every bind, and the animated image is loaded only
            // for open rooms.
            ViewUtils.setViewVisible(imgGiftBg, data.isOpen());
            if (data.isOpen()) {
                GlideImageEngine.getInstance().loadGifResource(context, R.drawable.ic_room_gift, imgGiftBg);
            }
        }

        @Override
        public void onClick(View v) {
            // The id check keeps taps on other views from triggering removal. The room id comes
            // from the item bound last, and the index is the holder's position field.
            if (v.getId() == R.id.img_remove && listener != null) {
                listener.onRemove(data.getRid(), position);
            }
        }
    }

    /**
     * Implementers receive the room id and list index of the entry whose remove button was tapped.
     */
    public interface RemoveListener {

        void onRemove(long rid, int index);
    }
}
