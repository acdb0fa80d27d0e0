/*
 * Shows a RecyclerView list of RoomGroupItem rows. Each row has up to four cover avatars, a name,
 * a line combining total_p with the gift name and count, and a show/hide button. Callers change
 * one row through updateStatus or updateGift, which pass a Bundle payload to notifyItemChanged.
 * onBindViewHolder then writes the new value into the shared items list and redraws only the
 * affected views. Gift-change and show-toggle taps go to the GroupActionListener, while a tap on
 * the row opens the group chat and finishes the hosting Activity.
 */
package ltd.zucp.happy.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.RoomGroupItem;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class GroupListAdapter extends BaseRecyclerAdapter<RoomGroupItem, GroupListAdapter.GroupHolder> {

    /**
     * Copied into each holder when it is created, so setListener must run before holders are made
     * or those holders keep the earlier, possibly null, listener.
     */
    private GroupActionListener listener;

    public void setListener(GroupActionListener listener) {
        this.listener = listener;
    }

    /**
     * Partial update with payload type 1, where value becomes the item's status. For example,
     * updateStatus(3, 2) leaves row 3's avatars untouched and only restyles its name, count line
     * and button.
     */
    public void updateStatus(int position, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("value", value);
        notifyItemChanged(position, bundle);
    }

    /**
     * Payload type 2 carries the new gift name and count, and applying it rewrites only
     * tvGroupNum.
     */
    public void updateGift(int position, String name, int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("name", name);
        bundle.putInt("count", count);
        notifyItemChanged(position, bundle);
    }

    @Override
    protected GroupHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches item views itself.
        GroupHolder groupHolder = new GroupHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_msg, viewGroup, false));
        groupHolder.listener = listener;
        return groupHolder;
    }

    @Override
    protected void bindItemViewHolder(GroupHolder holder, RoomGroupItem item, int position) {
        holder.bindData(item, position);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Bundle bundle = (Bundle) payloads.get(0);
            int type = bundle.getInt("type");
            if (type == 1) {
                int value = bundle.getInt("value");
                // The item in items is changed as well, so a later full rebind shows the same
                // status.
                RoomGroupItem item = items.get(position);
                item.setStatus(value);
                holder.bindStatus(item);
            } else if (type == 2) {
                RoomGroupItem item = items.get(position);
                item.setGift_name(bundle.getString("name"));
                item.setGift_count(bundle.getInt("count"));
                holder.bindGift(item);
            }
        }
    }

    /**
     * The constructor uses the bound view fields right after super(itemView), so they must already
     * be set by then.
     */
    public static class GroupHolder extends BaseViewHolder<RoomGroupItem> implements View.OnClickListener {

        //礼物频道
        @BindView(R.id.tv_gift_change)
        TextView tvGiftChange;
        //显示聊天室按钮
        @BindView(R.id.tv_show_group)
        TextView tvShowGroup;
        //聊天室名称
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        //聊天室数据
        @BindView(R.id.tv_group_num)
        TextView tvGroupNum;
        //点击事件
        @BindView(R.id.view_click)
        View viewClick;
        //头像
        @BindView(R.id.chat_icon_im)
        CircleImageView chat_icon_im;
        @BindView(R.id.chat_icon_im2)
        CircleImageView chat_icon_im2;
        @BindView(R.id.chat_icon_im3)
        CircleImageView chat_icon_im3;
        @BindView(R.id.chat_icon_im4)
        CircleImageView chat_icon_im4;
        private GroupActionListener listener;

        private CircleImageView[] avatarViews;

        public GroupHolder(View itemView) {
            super(itemView);
            tvGiftChange.setOnClickListener(this);
            tvShowGroup.setOnClickListener(this);
            viewClick.setOnClickListener(this);
            // Index order decides which cover URL goes into which avatar: covers[0] to
            // chat_icon_im through covers[3] to chat_icon_im4.
            avatarViews = new CircleImageView[]{chat_icon_im, chat_icon_im2, chat_icon_im3, chat_icon_im4};
        }

        @Override
        protected void onBind(RoomGroupItem data, int position) {
            bindCovers(data);
            tvGroupName.setText(data.getName());
            bindGift(data);
            bindStatus(data);
        }

        private void bindCovers(RoomGroupItem data) {
            // A null covers list is treated as empty, so all four avatars get the placeholder.
            List<String> covers;
            if (data.getCovers() == null)
                covers = new ArrayList<>();
            else
                covers = data.getCovers();
            int size = covers.size();
            // All four slots are always set, so a recycled row keeps no earlier pictures. With
            // three covers, slots 0 to 2 load URLs and slot 3 gets gif_head, and covers past the
            // fourth are not shown.
            for (int i = 0; i < 4; i++) {
                if (i < size) {
                    GlideImageEngine.getInstance().loadImage(context, covers.get(i), avatarViews[i]);
                } else {
                    avatarViews[i].setImageResource(R.drawable.gif_head);
                }
            }
        }

        private void bindGift(RoomGroupItem data) {
            // Example: total_p 12, gift_name "Rose" and gift_count 3 give "12人 | RoseX3"; a null
            // gift name is concatenated as the text null.
            tvGroupNum.setText(data.getTotal_p() + "人 | " + data.getGift_name() + "X" + data.getGift_count());
        }

        private void bindStatus(RoomGroupItem data) {
            // Only status 1 shows the name and count at full opacity; every other status,
            // including 2 and unknown values, halves their alpha.
            tvGroupNum.setAlpha(data.getStatus() == 1 ? 1.0f : 0.5f);
            tvGroupName.setAlpha(data.getStatus() == 1 ? 1.0f : 0.5f);
            if (data.getStatus() == 2) {        //关闭
                ViewUtils.setViewVisible(tvShowGroup, true);
                tvShowGroup.setText("显示");
                tvShowGroup.setTextColor(Color.parseColor("#FF6236FF"));
                tvShowGroup.setBackgroundResource(R.drawable.shape_show_group);
            } else if (data.getStatus() == 1) {        //开启
                ViewUtils.setViewVisible(tvShowGroup, true);
                tvShowGroup.setText("隐藏");
                tvShowGroup.setTextColor(0xFFFFFFFF);
                tvShowGroup.setBackgroundResource(R.drawable.shape_hide_group);
            } else {
                ViewUtils.setViewVisible(tvShowGroup, false);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_click: {
                    // The holder's context must be an Activity, or this cast throws
                    // ClassCastException.
                    Activity activity = (Activity) context;
                    IntentNavigator.openGroupChat(activity, data.getGroup_id(), data.getName());
                    // The list screen is finished after the group chat has been opened.
                    activity.finish();
                }
                break;
                case R.id.tv_gift_change: {
                    if (listener != null)
                        listener.onGiftChange(position);
                }
                break;
                case R.id.tv_show_group: {
                    if (listener != null) {
                        // Requests the opposite state: status 1 asks for 2, and any other status
                        // asks for 1. group_id_str is parsed as a long and throws
                        // NumberFormatException if it is not numeric.
                        listener.onShowToggle(position, Long.parseLong(data.getGroup_id_str()), data.getStatus() == 1 ? 2 : 1);
                    }
                }
                break;
            }
        }
    }

    /**
     * The holder only reports these requests and leaves the row as it is; a new state can then be
     * shown through updateStatus or updateGift.
     */
    public interface GroupActionListener {
        void onGiftChange(int position);

        void onShowToggle(int position, long groupId, int status);
    }

}
