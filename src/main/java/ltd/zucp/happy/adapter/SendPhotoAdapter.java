/*
 * Shows picked photos as thumbnails followed by an add tile, and reports taps to a
 * PhotoActionListener. While fewer than 9 photos are held, getItemCount adds one extra position at
 * items.size(), which getItemViewType marks as type 1 and getItem maps to null; photos are type 2.
 * Every holder comes from one layout and branches on its view type in onBind and onClick. An add
 * tile shows a fixed drawable with the delete icon hidden and calls onAddClick, while a photo tile
 * loads its image and reports photo or delete taps with its adapter position.
 */
package ltd.zucp.happy.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import ltd.zucp.happy.R;

import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import de.hdodenhof.circleimageview.CircleImageView;

public class SendPhotoAdapter extends BaseRecyclerAdapter<LocalMedia, SendPhotoAdapter.ViewHolder> {

    public interface PhotoActionListener {
        void onAddClick();

        void onDeleteClick(LocalMedia media, int position);

        void onPhotoClick(LocalMedia media, int position);
    }

    Activity activity;
    PhotoActionListener listener;

    public SendPhotoAdapter(Activity activity, PhotoActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With 3 photos the count is 4 and position 3 is the add tile; at 9 or more the base count
        // is used, so no add tile appears.
        if (items.size() < 9) {
            return items.size() + 1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == items.size()) {
            return 1;
        }
        return 2;
    }

    @Override
    public LocalMedia getItem(int position) {
        // The add tile has no media, so bindItemViewHolder passes null and onBind must not touch
        // media for type 1.
        if (position == items.size()) {
            return null;
        }
        return super.getItem(position);
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's layout parameters are not resolved against
        // the RecyclerView.
        View view = View.inflate(activity, R.layout.item_send_photo, null);
        ViewHolder holder = new ViewHolder(activity, view, listener);
        return holder;
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, LocalMedia media, int position) {
        holder.bindData(media, position);
    }

    public static class ViewHolder extends BaseViewHolder<LocalMedia> implements View.OnClickListener {
        @BindView(R.id.image)
        CircleImageView mImageView;
        @BindView(R.id.mDelView)
        ImageView mDelView;
        Activity activity;
        PhotoActionListener listener;
        private int borderColor = Color.parseColor("#bfffffff");

        public ViewHolder(Activity activity, View v, PhotoActionListener listener) {
            super(v);
            this.activity = activity;
            this.listener = listener;
            mImageView.setOnClickListener(this);
            mDelView.setOnClickListener(this);
        }

        @Override
        protected void onBind(LocalMedia media, int position) {
            // Add tile: a zero border colour removes the ring, and INVISIBLE hides the delete icon
            // while keeping its space in the layout.
            if (getItemViewType() == 1) {
                mImageView.setBorderColor(0);
                Glide.with(mImageView)
                        .load(R.drawable.load_046f)
                        .into(mImageView);
                mDelView.setVisibility(View.INVISIBLE);
            } else {
                mImageView.setBorderColor(borderColor);
                mDelView.setVisibility(View.VISIBLE);
                String path;
                // Any compressed result wins; a crop without compression uses the cut path;
                // otherwise the original path is used.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                // Only an untouched original whose path is a content URI is parsed into a Uri;
                // cropped or compressed outputs and plain paths are loaded as strings.
                Glide.with(mImageView)
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .into(mImageView);
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.image:
                    // Tapping the add tile needs no position, so it calls onAddClick directly.
                    if (getItemViewType() == 1) {
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    } else {
                        // getAdapterPosition is -1 when the holder has no current position, for
                        // example while it is being removed, and such taps are dropped.
                        int position = getAdapterPosition();
                        if (listener != null && position > -1) {
                            listener.onPhotoClick(data, position);
                        }
                    }
                    break;

                case R.id.mDelView:
                    // The adapter position rather than the bind-time position is used, so it still
                    // matches the list after earlier items were deleted.
                    int position = getAdapterPosition();
                    if (listener != null && position > -1) {
                        listener.onDeleteClick(data, position);
                    }
                    break;
            }
        }
    }

}
