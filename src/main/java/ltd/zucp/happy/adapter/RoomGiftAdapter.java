/*
 * Displays a room's gift records, one row per record, from a list passed at construction. Each row
 * shows the sender's avatar and nickname, the receiver's nickname, the gift icon, the count and an
 * elapsed-time text. A box name is added when there is one. Tapping the sender's avatar opens the
 * sender's profile. Every record needs both sender and receiver info, because onBind reads them
 * without null checks.
 */
package ltd.zucp.happy.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.RoomGiftListResponse;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;

/**
 * 房间礼物
 */
public class RoomGiftAdapter extends BaseRecyclerAdapter<RoomGiftListResponse.ListBean, RoomGiftAdapter.GiftHolder> {

	/**
	 * Adds the given records to items. data must not be null.
	 */
	public RoomGiftAdapter(List<RoomGiftListResponse.ListBean> data) {
		items.addAll(data);
	}

	@Override
	protected GiftHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return new GiftHolder(LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_room_gift, parent, false));
	}

	@Override
	protected void bindItemViewHolder(GiftHolder holder,
			RoomGiftListResponse.ListBean data, int position) {
		holder.bindData(data, position);
	}

	public static class GiftHolder extends BaseViewHolder<RoomGiftListResponse.ListBean>{

		@BindView(R.id.img_head)
		CircleImageView imageView;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tvSendName)
		TextView tvSendName;
		@BindView(R.id.imgGift)
		ImageView imgGift;
		@BindView(R.id.tvCount)
		TextView tvCount;
		@BindView(R.id.tvTime)
		TextView tvTime;
		@BindView(R.id.tvGiftName)
		TextView tvGiftName;

		public GiftHolder(View itemView) {
			super(itemView);
			// The listener is set once per holder. It reads the holder's data and context when the
			// tap happens, so a recycled holder opens the profile of the sender it currently
			// shows.
			imageView.setOnClickListener(v -> {
				IntentNavigator.openUserDetailByContext(context, data.getFromUserInfo().getUserId());
			});
		}

		@Override
		protected void onBind(RoomGiftListResponse.ListBean data, int position) {
			GlideImageEngine.getInstance().loadUrlImage(context, data.getFromUserInfo().getAvatarUrl(), imageView);
			tvName.setText(data.getFromUserInfo().getNickName());

			tvSendName.setText(data.getToUserInfo().getNickName());
			GlideImageEngine.getInstance().loadUrlImage(context, data.getGiftIcon(), imgGift);
			// The count gets an x prefix, e.g. a gift count of 3 shows as x3.
			tvCount.setText(String.format("x%d", data.getGiftCount()));
			tvTime.setText(data.getHowLong());
			// A record with a null or empty box name hides the label with GONE, which also frees
			// its space. The else branch must set VISIBLE again, because a recycled holder may
			// come from a row that hid the label.
			if (TextUtils.isEmpty(data.getBoxName())) {
				tvGiftName.setVisibility(View.GONE);
			} else {
				tvGiftName.setVisibility(View.VISIBLE);
				tvGiftName.setText(data.getBoxName());
			}
		}
	}
}
