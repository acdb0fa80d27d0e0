/*
 * Recycler adapter that lists rooms. Each ExpandRoomModel item is inflated from item_room_info and
 * filled with its cover, type icon, title, intro and online count. Tapping an item opens that room
 * through ChatRoomManager.
 */
package ltd.zucp.happy.findfriend;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class ExpandRoomFriendAdapter extends BaseRecyclerAdapter<ExpandRoomModel, ExpandRoomFriendAdapter.RoomViewHolder> {

    @Override
    protected RoomViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false lets the RecyclerView attach the item itself
        // while the parent's layout params still apply.
        return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_info, parent, false));
    }

    @Override
    protected void bindItemViewHolder(RoomViewHolder viewHolder, ExpandRoomModel data, int position) {
        viewHolder.bindData(data, position);
    }

    public static class RoomViewHolder extends BaseViewHolder<ExpandRoomModel> {

        @BindView(R.id.room_head_im)
        CircleImageView room_head_im;

        @BindView(R.id.room_title_tv)
        TextView room_title_tv;

        @BindView(R.id.room_sign_tv)
        TextView room_sign_tv;

        @BindView(R.id.room_online_num_tv)
        TextView room_online_num_tv;

        @BindView(R.id.room_type_tag_im)
        ImageView room_type_tag_im;

        @BindView(R.id.root_view_layout)
        View rootView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            // rootView must already be bound at this point. The listener calls getData() when
            // tapped rather than capturing a model, so it follows whatever room the holder was
            // last bound to.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's context must be an Activity, or this cast throws
                    // ClassCastException.
                    ChatRoomManager.enterRoom((Activity) context, getData().getIncrId());
                }
            });
        }

        @Override
        protected void onBind(ExpandRoomModel data, int position) {
            // Both images load with the head view's context; the cover fills the round head view
            // and the icon fills the type tag.
            GlideImageEngine.getInstance().loadImage(room_head_im.getContext(), data.getCover(),
                    room_head_im);
            GlideImageEngine.getInstance().loadImage(room_head_im.getContext(), data.getIcon(), room_type_tag_im);

            room_title_tv.setText(data.getTitle());
            room_sign_tv.setText(data.getIntro());

            // The count is converted to a String because setText with an int would look up a
            // string resource by that id.
            room_online_num_tv.setText(String.valueOf(data.getLineNum()));

        }
    }

}
