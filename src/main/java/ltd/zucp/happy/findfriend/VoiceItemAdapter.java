/*
 * Drives voice cards in a RecyclerView, optionally endless, with positions folded onto the
 * inherited items list. Full binds load the avatar and reset the play icon and progress ring.
 * Partial binds, triggered through refreshItemPayload, only update the icon and ring from the
 * item's play flag, starting or resuming the ring while playing. Tapping the play button flips the
 * item's flag and reports the new state to an OnVoicePlayListener. Each holder receives that
 * listener once, when it is created.
 */
package ltd.zucp.happy.findfriend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.HomeCPDataModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.view.CircularProgressView;

/**
 * Adapter for voice cards. With infinite scroll on and a non-empty list, it reports Integer.MAX_VALUE items and maps
 * every position back onto dataList by modulo.
 */
public class VoiceItemAdapter extends BaseRecyclerAdapter<HomeCPDataModel.VoiceList, VoiceItemAdapter.VoiceItemHolder> {
    private boolean infiniteScroll = false;

    /**
     * Folds an adapter position onto an index in items: with 4 items, position 10 gives 2. With no
     * items it returns 0 rather than divide by zero.
     */
    public int toRealPosition(int viewPagerPosition) {
        int realCount = getRealItemCount();
        if (realCount == 0) {
            return 0;
        } else {
            return viewPagerPosition % realCount;
        }
    }

    public int getRealItemCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        if (infiniteScroll && getRealItemCount() > 0) {
            return Integer.MAX_VALUE;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public HomeCPDataModel.VoiceList getItem(int position) {
        // The range check uses the reported count, so in endless mode any position below
        // Integer.MAX_VALUE passes and is then folded. Negative or out-of-range positions give
        // null.
        if (position < 0 || getItemCount() <= position) {
            return null;
        }
        return items.get(toRealPosition(position));
    }

    private OnVoicePlayListener playListener;

    public void setPlayListener(OnVoicePlayListener playListener) {
        this.playListener = playListener;
    }

    public void setInfiniteScroll(boolean infiniteScroll) {
        // Only changes what getItemCount reports; nothing here notifies observers that the count
        // changed.
        this.infiniteScroll = infiniteScroll;
    }

    @Override
    protected VoiceItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_item_layout, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        VoiceItemHolder holder = new VoiceItemHolder(view);
        // The listener is copied into each holder at creation, so setPlayListener must be called
        // before holders exist; later calls do not reach holders already made.
        holder.playListener = playListener;
        return holder;
    }

    @Override
    protected void bindItemViewHolder(VoiceItemHolder holder, HomeCPDataModel.VoiceList item, int position) {
        holder.bindData(item, position);
    }

    public void refreshItemPayload(int payload, int position) {
        // A non-null payload makes the rebind take the partial branch of onBindViewHolder below
        // instead of a full bind.
        notifyItemChanged(position, payload);
    }

    @Override
    public void onBindViewHolder(VoiceItemHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            HomeCPDataModel.VoiceList item = getItem(position);
            if (item == null) {
                return;
            }
            // When not playing, the ring is reset to zero. When playing, a paused ring resumes;
            // otherwise a fresh run starts, scaled from the duration. For example, a duration of 5
            // gives a max and target of 500 and a second argument of 5000.
            if (!item.isPlay()) {
                holder.voice_cp_on.setImageResource(R.drawable.home_page_voice_on);
                holder.voiceCircleProgress.setProgress(0, 0L);
            } else {
                holder.voice_cp_on.setImageResource(R.drawable.home_page_voice_off);
                if (!holder.voiceCircleProgress.isPaused()) {
                    holder.voiceCircleProgress.setMaxProgress(item.getAudioDuration() * 100);
                    holder.voiceCircleProgress.startProgress(item.getAudioDuration() * 100, item.getAudioDuration() * 1000, true);
                } else {
                    holder.voiceCircleProgress.resume();
                }
            }
        }
    }

    public static class VoiceItemHolder extends BaseViewHolder<HomeCPDataModel.VoiceList> implements View.OnClickListener {
        @BindView(R.id.user_head_image)
        ImageView user_head_image;
        @BindView(R.id.voice_cp_on)
        ImageView voice_cp_on;
        @BindView(R.id.voice_circle_progress)
        CircularProgressView voiceCircleProgress;

        public OnVoicePlayListener playListener;

        public VoiceItemHolder(View itemView) {
            super(itemView);

            // The bound fields are used right after super, so they must already be filled when it
            // returns.
            user_head_image.setOnClickListener(this);
            voice_cp_on.setOnClickListener(this);
            voiceCircleProgress.setProgressColors(R.color.white, R.color.bgColor);
        }

        @Override
        protected void onBind(HomeCPDataModel.VoiceList item, int position) {
            GlideImageEngine.getInstance().loadImage(context, item.getAvatarUrl(), user_head_image);
            voice_cp_on.setImageResource(R.drawable.home_page_voice_on);
            voiceCircleProgress.setProgress(0, 0L);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.user_head_image:
                    IntentNavigator.openUserDetailByContext(context, data.getUserId());
                    break;
                case R.id.voice_cp_on:
                    // The icon and ring are updated from the old flag before it is flipped. A
                    // paused ring resumes, but a ring that was never started is not started here.
                    if (data.isPlay()) {
                        voice_cp_on.setImageResource(R.drawable.home_page_voice_on);
                        voiceCircleProgress.pause();
                    } else {
                        voice_cp_on.setImageResource(R.drawable.home_page_voice_off);
                        if (voiceCircleProgress.isPaused()) {
                            voiceCircleProgress.resume();
                        }
                    }
                    data.setPlay(!data.isPlay());
                    if (playListener != null) {
                        // The listener receives the flag after the flip, so true means playback
                        // was just switched on.
                        playListener.onPlayStateChanged(data.isPlay(), position);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
