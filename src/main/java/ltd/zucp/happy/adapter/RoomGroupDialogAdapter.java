/*
 * Lists room groups in a dialog. Each row shows up to four cover images, the group's name, a tag
 * line of member count and gift, and a join label. The adapter's showJoin flag is passed to every
 * holder it creates. onBind decides the join label's visibility for each row from the item itself.
 * Cover slots without a supplied cover get a default group drawable.
 */
package ltd.zucp.happy.adapter;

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
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 房间拼团弹窗列表
 * */
public class RoomGroupDialogAdapter extends BaseRecyclerAdapter<RoomGroupItem, RoomGroupDialogAdapter.GroupDialogHolder> {

	/**
	 * Set once in the constructor and passed to each new holder in createItemViewHolder.
	 */
	private boolean showJoin;

	public RoomGroupDialogAdapter(boolean showJoin) {
		this.showJoin = showJoin;
	}

	@Override
	protected GroupDialogHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return new GroupDialogHolder(LayoutInflater.from(parent.getContext()).inflate(
				R.layout.layout_room_group_item, parent, false), showJoin);
	}

	@Override
	protected void bindItemViewHolder(GroupDialogHolder holder, RoomGroupItem data, int position) {
		holder.bindData(data, position);
	}

	/**
	 * 一个拼团Item
	 */
	public static class GroupDialogHolder extends BaseViewHolder<RoomGroupItem> {

		@BindView(R.id.room_head_bg_im)
		CircleImageView room_head_bg_im  ;
		@BindView(R.id.room_head_bg_im2)
		CircleImageView room_head_bg_im2 ;
		@BindView(R.id.room_head_bg_im3)
		CircleImageView room_head_bg_im3 ;
		@BindView(R.id.room_head_bg_im4)
		CircleImageView room_head_bg_im4 ;
		@BindView(R.id.tvGroupName)
		TextView        tvGroupName;
		@BindView(R.id.tvTag)
		TextView        tvTag;
		@BindView(R.id.tvJoin)
		TextView        tvJoin;

		private CircleImageView[] headImages = new CircleImageView[] {
				room_head_bg_im  ,
				room_head_bg_im2 ,
				room_head_bg_im3 ,
				room_head_bg_im4 ,
		};
		public GroupDialogHolder(View itemView, boolean showJoin) {
			super(itemView);
		}

		/**
		 * Walks indexes 0 to 3. It loads covers.get(i) into headImages[i] when i is below the
		 * cover count, and sets img_com_group there otherwise. A null cover list counts as empty.
		 * Example: two covers fill slots 0 and 1, and slots 2 and 3 get the default drawable.
		 * Covers past the fourth are ignored.
		 */
		private void loadCovers(RoomGroupItem data) {
			List<String> covers = data.getCovers() == null ? new ArrayList<>() : data.getCovers();
			int count = covers.size();
			for (int i = 0; i < 4; i++) {
				if (i < count) {
					GlideImageEngine.getInstance().loadImage(context, covers.get(i), headImages[i]);
				} else {
					headImages[i].setImageResource(R.drawable.img_com_group);
				}
			}
		}


		@Override
		protected void onBind(RoomGroupItem data, int position) {
			// The join label is shown only when isHas_me() is false. It is set on every bind
			// because holders are recycled.
			ViewUtils.setViewVisible(tvJoin, !data.isHas_me());
			loadCovers(data);
			tvGroupName.setText(data.getName());
			// The tag joins total_p, 人 | , the gift name, X and the gift count, e.g. 5 people and
			// gift rose with count 2 give 5人 | roseX2.
			tvTag.setText(data.getTotal_p() + "人 | " + data.getGift_name() + "X" + data.getGift_count());
		}
	}
}
