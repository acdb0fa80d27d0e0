/*
 * Lists LikeListVolumeResponse.ListBean entries, each showing a user, an optional voice clip, a
 * gender tag, a time and a like button. Taps on the clip or the like button go to a
 * VolumeActionListener given by the caller. Taps on the avatar or the row open the user's detail
 * page. After a play or like change, callers use notifyPlayChanged or notifyLikeChanged. These
 * post a Bundle payload, and onBindViewHolder then swaps a single icon instead of rebinding the
 * whole row. The mode given at construction is copied into every holder and changes the
 * empty-audio text and the like button.
 */
package ltd.zucp.happy.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.LikeListVolumeResponse;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;

public class LikeVolumeAdapter extends BaseRecyclerAdapter<LikeListVolumeResponse.ListBean, LikeVolumeAdapter.LikeHolder> {
	
	/**
	 * mode 1 gives the variant where the like button reflects audio_like; any other value shows a
	 * fixed like icon and a different empty-audio text.
	 */
	private int mode;
	private VolumeActionListener listener;
	
	public LikeVolumeAdapter(int mode, VolumeActionListener listener) {
		this.mode = mode;
		this.listener = listener;
	}
    
    /**
     * Requests a partial rebind of one row that changes only its play icon. isPlay true selects
     * the same drawable that onBind uses when the item's isPlay() is true.
     */
    public void notifyPlayChanged(boolean isPlay, int itemIndex) {
        final Bundle payload = new Bundle();
        payload.putBoolean("play", isPlay);
        // key 0 routes this payload to the play branch in onBindViewHolder.
        payload.putInt("key", 0);
        notifyItemChanged(itemIndex, payload);
    }
    
    @Override
    protected LikeVolumeAdapter.LikeHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new LikeVolumeAdapter.LikeHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_like_volume, parent, false),
	            mode, listener);
    }
    
    @Override
    protected void bindItemViewHolder(LikeVolumeAdapter.LikeHolder holder, LikeListVolumeResponse.ListBean data, int pos) {
        holder.bindData(data, pos);
    }
    
	/**
	 * Requests a partial rebind that only swaps the like icon; key 1 routes it to the like branch.
	 * The icon choice matches onBind's audio_like > 0 test in mode 1.
	 */
	public void notifyLikeChanged(boolean isLike, int itemIndex) {
		final Bundle payload = new Bundle();
		payload.putBoolean("like", isLike);
		payload.putInt("key", 1);
		notifyItemChanged(itemIndex, payload);
	}
	
    @Override
    public void onBindViewHolder(LikeVolumeAdapter.LikeHolder holder, int position, List<Object> payloads) {
        // With no payload the superclass performs the normal bind. With a payload, the first entry
        // is cast to Bundle, so only Bundles from the two notify methods may be posted as payloads
        // here.
        if (payloads.isEmpty())
            super.onBindViewHolder(holder, position, payloads);
        else {
            // partial update: key 0 carries the play state, key 1 the like state
            final Bundle data = (Bundle) payloads.get(0);
            // A key other than 0 or 1 falls through both cases and leaves the row unchanged.
            switch (data.getInt("key")) {
                case 0:
                    boolean isPlay = data.getBoolean("play");
	                holder.imgPlay.setImageResource(isPlay ? R.drawable.img_play_04ca : R.drawable.img_play_04c9);
	                break;
                case 1:
	                boolean isLike = data.getBoolean("like");
	                holder.imgLike.setImageResource(isLike ? R.drawable.comments_adapter_021a : R.drawable.comments_adapter_0223);
	                break;
            }
        }
    }
	
	/**
	 * Row holder that fills one item and routes its taps; position, data and context come from
	 * BaseViewHolder and are read when a tap happens, so a recycled holder acts on its current
	 * item.
	 */
	public static class LikeHolder extends BaseViewHolder<LikeListVolumeResponse.ListBean> implements View.OnClickListener {
		@BindView(R.id.imgUserHead)
		CircleImageView circleImageView;
		@BindView(R.id.tvName)
		TextView tvName;
		@BindView(R.id.lyVolume)
		LinearLayout lyVolume;
		@BindView(R.id.imgPlay)
		ImageView imgPlay;
		@BindView(R.id.volumeName)
		TextView volumeName;
		@BindView(R.id.volumeTime)
		TextView volumeTime;
		@BindView(R.id.tvSex)
		TextView tvSex;
		@BindView(R.id.tvTime)
		TextView tvTime;
		@BindView(R.id.imgLike)
		ImageView imgLike;
		@BindView(R.id.tvEmpty)
		TextView tvEmpty;

		/**
		 * Both colours are parsed once per holder; femaleColor is used for gender 2 and maleColor
		 * for any other positive gender.
		 */
		private int maleColor = Color.parseColor("#0091FF");
		private int femaleColor = Color.parseColor("#FE4371");

		private int mode;
		private VolumeActionListener listener;

		public LikeHolder(View itemView, int mode, VolumeActionListener listener) {
			super(itemView);
			this.mode = mode;
			this.listener = listener;
			// The holder itself handles these three views and tells them apart by view id in
			// onClick.
			lyVolume.setOnClickListener(this);
			imgLike.setOnClickListener(this);
			circleImageView.setOnClickListener(this);
			// A tap anywhere else in the row also opens the user's detail page. The cast requires
			// the holder's context to be an Activity, otherwise it throws ClassCastException.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					IntentNavigator.openUserDetail((Activity) context, data.getUser().getUserId());
				}
			});
		}

		@Override
		public void onClick(View v) {
			// A null listener is allowed: volume and like taps are then dropped, while the avatar
			// tap still opens the detail page.
			switch (v.getId()) {
				case R.id.lyVolume:
					if (listener != null) {
						listener.onVolumeClick(position, data);
					}
					break;
				case R.id.imgLike:
					// A like is forwarded only while audio_like is 0 or less, so an item with
					// audio_like 1 ignores further taps on the like button.
					if (listener != null && data.getAudio_like() <= 0) {
						listener.onLikeClick(position, data);
					}
					break;
				case R.id.imgUserHead:
					// Same navigation as the whole-row tap, with the same Activity cast on
					// context.
					IntentNavigator.openUserDetail((Activity) context, data.getUser().getUserId());
					break;
			}
		}

		@Override
		protected void onBind(LikeListVolumeResponse.ListBean itemData, int position) {
			GlideImageEngine.getInstance().loadUrlImage(context, itemData.getUser().getAvatarUrl(), circleImageView);
			tvName.setText(itemData.getUser().getNickName());
			boolean isEmpty = TextUtils.isEmpty(itemData.getAudio_url());
			// With no audio URL the play controls are hidden and tvEmpty shows a message. In mode
			// 1 it says no voice has been recorded yet; in other modes it says the voice was
			// replaced.
			if (isEmpty) {
				imgPlay.setVisibility(View.GONE);
				volumeTime.setVisibility(View.GONE);
				volumeName.setVisibility(View.GONE);
				tvEmpty.setVisibility(View.VISIBLE);
				lyVolume.setBackground(null);
				if (mode == 1) {
					tvEmpty.setText("TA暂未录制声音");
				} else {
					tvEmpty.setText("TA的声音已被替换");
				}
			} else {
				// The background is restored here because the empty branch removes it, and a
				// recycled row may have gone through that branch.
				lyVolume.setBackgroundResource(R.drawable.ly_volume_08dc);
				imgPlay.setVisibility(View.VISIBLE);
				volumeTime.setVisibility(View.VISIBLE);
				volumeName.setVisibility(View.VISIBLE);
				tvEmpty.setVisibility(View.GONE);
				// The icon comes from the item's own isPlay flag, so a full rebind shows the same
				// state as the last notifyPlayChanged only if the caller also updated that flag.
				if (itemData.isPlay()) {
					imgPlay.setImageResource(R.drawable.img_play_04ca);
				} else {
					imgPlay.setImageResource(R.drawable.img_play_04c9);
				}
				volumeName.setText(itemData.getAudio_top());
				// The duration is followed by a double-prime mark; a duration of 15 shows as 15″.
				volumeTime.setText(itemData.getAudio_duration() + "″");
			}

			// A gender of 2 gets the female icon and colour, and any other positive value gets the
			// male ones. Zero or below removes the icon, and the text colour is then not set.
			if (itemData.getUser().getGender() > 0) {
				tvSex.setCompoundDrawablesWithIntrinsicBounds(itemData.getUser().getGender() == 2 ? R.drawable.img_sex_0221 : R.drawable.img_sex_0220, 0, 0, 0);
				if (itemData.getUser().getGender() == 2) {
					tvSex.setTextColor(femaleColor);
				} else {
					tvSex.setTextColor(maleColor);
				}
			} else {
				tvSex.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}

			tvTime.setText(DateUtils.formatUnixTime(itemData.getCreated_at_unix()));

			// In mode 1 the like button is hidden when there is no audio and otherwise shows liked
			// for audio_like > 0; for example, audio_like 0 shows the unliked icon.
			if (mode == 1) {
				if (isEmpty) {
					imgLike.setVisibility(View.GONE);
				} else {
					imgLike.setVisibility(View.VISIBLE);
					imgLike.setImageResource(itemData.getAudio_like() > 0 ? R.drawable.comments_adapter_021a : R.drawable.comments_adapter_0223);
				}
			} else {
				// Outside mode 1 the like button is always shown with one fixed icon, whatever
				// audio_like holds.
				imgLike.setVisibility(View.VISIBLE);
				imgLike.setImageResource(R.drawable.img_like_0a35);
			}
		}
	}
	
	/**
	 * Callback for row taps. onVolumeClick fires for each clip tap. onLikeClick fires only while
	 * the item's audio_like is 0 or less. Both receive the adapter position and the bound item.
	 */
	public interface VolumeActionListener {
        void onVolumeClick(int position, LikeListVolumeResponse.ListBean bean);
        void onLikeClick(int position, LikeListVolumeResponse.ListBean bean);
    }
}
