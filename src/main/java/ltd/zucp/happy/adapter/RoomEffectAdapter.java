/*
 * Lists room sound effects and marks the one currently in use. A row is drawn as selected when its
 * id equals the effect id held by the AgoraVoiceManager singleton. The selection is therefore read
 * from that shared state at bind time and is never stored in the adapter. refreshEffect asks for
 * one row to be redrawn after that state changes.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.RoomSoundEffect;
import ltd.zucp.happy.service.AgoraVoiceManager;

public class RoomEffectAdapter extends BaseRecyclerAdapter<RoomSoundEffect, RoomEffectAdapter.EffectHolder> {

	@Override
	protected EffectHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return new EffectHolder(LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_room_effect, parent, false));
	}

	@Override
	protected void bindItemViewHolder(EffectHolder holder, RoomSoundEffect data,
			int position) {
		holder.bindData(data, position);
	}

	/**
	 * Counts through items until it reaches the entry whose incr_id equals effectId, then requests
	 * a rebind of only that row. The state argument is not read. Example: ids [5, 8, 9] with
	 * effectId 8 stop the loop at index 1.
	 */
	public void refreshEffect(int effectId, int state) {
		int index = -1;
		for (RoomSoundEffect data : items) {
			index++;
			if (data.getIncr_id() == effectId) {
				break;
			}
		}
		// An empty item list leaves index at -1, and this check then skips the notification.
		if (index >= 0 && index < getItemCount()) {
			notifyItemChanged(index);
		}
	}

	public static class EffectHolder extends BaseViewHolder<RoomSoundEffect> {
		@BindView(R.id.tvName)
		TextView     tvName;
		@BindView(R.id.lyRoot)
		LinearLayout lyRoot;

		public EffectHolder(View itemView) {
			super(itemView);
		}

		@Override
		protected void onBind(RoomSoundEffect data, int position) {
			// Selection compares ids on every bind, so a recycled holder never keeps a stale
			// highlight.
			boolean isSelected =
					data.getIncr_id() == AgoraVoiceManager.getInstance().getEffectId();
			lyRoot.setSelected(isSelected);
			tvName.setText(data.getName());
		}
	}
}
