/*
 * Binds SearchRoomInfo items into rows of item_search_room_layout. The adapter inflates a
 * ViewHolder per row and hands each item to that holder's onBind. Tapping a row asks
 * ChatRoomManager to enter that room.
 */
package ltd.zucp.happy.search;

import android.app.Activity;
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
import ltd.zucp.happy.data.SearchRoomInfo;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class SearchRoomAdapter extends BaseRecyclerAdapter<SearchRoomInfo, SearchRoomAdapter.ViewHolder> {


    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_room_layout, parent, false));
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, SearchRoomInfo data, int position) {
        holder.bindData(data, position);
    }

    public static class ViewHolder extends BaseViewHolder<SearchRoomInfo> {
        @BindView(R.id.room_head_im)
        CircleImageView roomHeadIm;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;
        @BindView(R.id.user_id_tv)
        TextView userIdTv;
        @BindView(R.id.liang_im_tag)
        ImageView liangImTag;


        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per holder and reads the holder's data field at tap time
            // rather than capturing an item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casting context to Activity requires the row's context to be an Activity.
                    ChatRoomManager.enterRoom((Activity) context, data.getIncrId());
                }
            });
        }

        @Override
        protected void onBind(SearchRoomInfo data, int position) {
            GlideImageEngine.getInstance().loadUrlImage(context, data.getCover(), roomHeadIm);
            userNameTv.setText(data.getTitle());
            // Formats %d with the default locale, so the digits follow the device settings.
            userIdTv.setText(String.format(Locale.getDefault(), "ID:%d", data.getRoomNum()));
            // Only the value 1 shows the tag; any other value hides it, which also resets a
            // recycled row.
            liangImTag.setVisibility(data.getIsLiang() == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
