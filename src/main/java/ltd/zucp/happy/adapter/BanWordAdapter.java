/*
 * RecyclerView adapter for a room's muted users, showing each user's avatar, nickname and the
 * operator who muted them. Tapping the avatar opens that user's profile. Tapping the more icon
 * opens a one-entry menu, and choosing it sends an unmute request for that user in this room. On
 * success the item is removed and the list redrawn unless the activity is finishing; a failed
 * response shows the server message as a toast.
 */
package ltd.zucp.happy.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.request.UserSetBanWordRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomBanWordResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.view.MenuPopupWindow;

public class BanWordAdapter extends BaseRecyclerAdapter<RoomBanWordResponse.ListBean, BanWordAdapter.BanWordHolder> {

    private Context context;
    private long roomId;

    /**
     * The context must be an Activity, because both the popup and the response handler cast it to
     * one.
     */
    public BanWordAdapter(Context context, List<RoomBanWordResponse.ListBean> banRoomUsers, long roomId) {
        this.context = context;
        this.roomId = roomId;
        items.addAll(banRoomUsers);
    }

    @Override
    protected BanWordHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banword, parent, false);
        return new BanWordHolder(view);
    }

    @Override
    protected void bindItemViewHolder(BanWordHolder holder, RoomBanWordResponse.ListBean model, int position) {
        holder.bindData(model, position);
    }

    public class BanWordHolder extends BaseViewHolder<RoomBanWordResponse.ListBean> implements View.OnClickListener {

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_adminType)
        TextView tvAdminType;
        @BindView(R.id.img_more)
        ImageView imgMore;

        /**
         * imgMore and imgHead are used right after super returns, so they must already be bound by
         * then or this throws.
         */
        public BanWordHolder(View itemView) {
            super(itemView);
            imgMore.setOnClickListener(this);
            imgHead.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_head:
                    IntentNavigator.openUserDetailByContext(context, data.getUid());
                    break;
                case R.id.img_more:
                    List<MenuPopupWindow.MenuItem> menuItems = new ArrayList<>();
                    // The single entry carries menu id 1. The selection handler never checks
                    // menuId, so any selection leads to an unmute.
                    menuItems.add(new MenuPopupWindow.MenuItem("解除禁言",1));
                    MenuPopupWindow popup = new MenuPopupWindow((Activity) BanWordAdapter.this.context);
                    popup.setItems(menuItems);
                    popup.setOnMenuItemSelectedListener(new MenuPopupWindow.OnMenuItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id, int menuId) {
                            // The popup closes before the request is sent, so it stays closed
                            // whatever the network result.
                            popup.dismiss();
                            UserSetBanWordRequest request = new UserSetBanWordRequest();
                            request.setRid(roomId);
                            request.setUid(data.getUid());
                            // Type 2 goes with the unmute menu label; the log adapter renders type
                            // 1 as muted and every other type as unmuted.
                            request.setBanWordType(2);
                            setBanWord(request, data);
                        }
                    });
                    popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    break;
            }
        }

        @Override
        protected void onBind(RoomBanWordResponse.ListBean data, int position) {
            GlideImageEngine.getInstance().loadUrlImage(BanWordAdapter.this.context, data.getAvatarUrl(), imgHead);
            tvName.setText(data.getNickName());
            tvAdminType.setText(String.format("被 %s 禁言",data.getOperateName()));
        }

    }

    /**
     * Sends the mute change asynchronously. item is the model to drop from the list once the
     * server confirms success.
     */
    private void setBanWord(UserSetBanWordRequest request, final RoomBanWordResponse.ListBean item) {
        ApiClient.getApi()
                .userSetBanWord(request)
                .enqueue(new HttpCallback<HttpResponse<Empty>>() {
                    @Override
                    public void onSuccess(HttpResponse<Empty> response) {
                        if (response.isSuccess()) {
                            // Leaves the list alone when the response arrives while the activity
                            // is finishing.
                            if (((Activity) context).isFinishing()) {
                                return;
                            }
                            // Removal is by object equality rather than position, so the right row
                            // goes even if rows moved while the request was pending.
                            // notifyDataSetChanged then redraws every row.
                            items.remove(item);
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network failure is only logged, so the row stays and the user sees no
                        // message.
                        HappyLog.logInfoTag("userSetBanWord", "userSetBanWord failed:"
                                + throwable.getMessage());
                    }
                });
    }


}
