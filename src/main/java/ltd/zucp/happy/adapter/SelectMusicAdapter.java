/*
 * Lists songs in a RecyclerView, each row showing the title and singer plus an add button that
 * reports the tapped song to an ItemClickListener. The base adapter calls createItemViewHolder,
 * which inflates one of two layouts depending on selectable, then bindItemViewHolder, which hands
 * the song to the holder's bindData and so on to onBind. onBind highlights the row whose path the
 * shared BackgroundMusicPlayer reports as the current one.
 */
package ltd.zucp.happy.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.SongBean;
import ltd.zucp.happy.service.BackgroundMusicPlayer;

public class SelectMusicAdapter extends BaseRecyclerAdapter<SongBean, SelectMusicAdapter.ViewHolder> {

    private Activity activity;

    public interface ItemClickListener {
        void onItemClick(View view, SongBean song, int position);
    }

    ItemClickListener listener;
    boolean selectable;

    /**
     * Leaves selectable false, so rows use the item_select_music_006d layout.
     */
    public SelectMusicAdapter(Activity activity, ItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public SelectMusicAdapter(Activity activity, ItemClickListener listener, boolean selectable) {
        this.activity = activity;
        this.listener = listener;
        this.selectable = selectable;
    }

    private int getItemLayoutId() {
        if (selectable) {
            return R.layout.item_select_music_006e;
        } else {
            return R.layout.item_select_music_006d;
        }
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters but not attached, because the RecyclerView
        // adds the row view itself.
        View view = LayoutInflater.from(activity).inflate(getItemLayoutId(), parent, false);
        SelectMusicAdapter.ViewHolder viewHolder = new SelectMusicAdapter.ViewHolder(view, listener);
        return viewHolder;
    }

    @Override
    protected void bindItemViewHolder(SelectMusicAdapter.ViewHolder holder, SongBean bean, int position) {
        holder.bindData(bean, position);
    }


    public static class ViewHolder extends BaseViewHolder<SongBean> {
        @BindView(R.id.addView)
        View addView;
        @BindView(R.id.tv_name)
        TextView songName;

        public ViewHolder(View view, final ItemClickListener listener) {
            super(view);
            // The click listener is set once per holder and reads the holder's data and position
            // when tapped, so a recycled row reports the song it currently shows.
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setEnabled(false);
                    if (listener != null) {
                        listener.onItemClick(v, data, position);
                    }
                    v.setEnabled(true);
                }
            });
        }


        @Override
        protected void onBind(SongBean song, int position) {
            // Title and singer are joined with no separator, so "Song" and "Singer" display as
            // "SongSinger".
            songName.setText(song.title + song.singer);
            // Both branches set a colour because a recycled holder would otherwise keep the
            // highlight of the song it showed before.
            if (BackgroundMusicPlayer.getInstance().isCurrentPath(song.getPath())) {
                songName.setTextColor(0xFFFE4371);
            } else {
                songName.setTextColor(0xFFFFFFFF);
            }
        }
    }

}
