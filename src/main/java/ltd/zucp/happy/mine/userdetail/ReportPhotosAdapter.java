/*
 * Shows a list of LocalMedia items as round thumbnails, each with a delete icon.
 * createItemViewHolder inflates the item layout and gives each ViewHolder the activity and the
 * OnPhotoActionListener. onBind picks which file path of the media to load. Taps on the thumbnail
 * or the delete icon go back through the listener with the bound item and the holder's current
 * adapter position.
 */
package ltd.zucp.happy.mine.userdetail;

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

public class ReportPhotosAdapter extends BaseRecyclerAdapter<LocalMedia, ReportPhotosAdapter.ViewHolder> {

    Activity activity;
    /**
     * May be null; onClick then ignores every tap.
     */
    OnPhotoActionListener listener;

    public ReportPhotosAdapter(Activity activity, OnPhotoActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.item_report_photos, null);
        return new ViewHolder(activity, view, listener);
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, LocalMedia data, int position) {
        holder.bindData(data, position);
    }

    public static class ViewHolder extends BaseViewHolder<LocalMedia> implements View.OnClickListener {
        @BindView(R.id.image)
        CircleImageView mImageView;
        @BindView(R.id.mDelView)
        ImageView mDelView;
        Activity activity;
        OnPhotoActionListener listener;
        private int borderColor = Color.parseColor("#bfffffff");

        public ViewHolder(Activity activity, View itemView, OnPhotoActionListener listener) {
            super(itemView);
            this.activity = activity;
            this.listener = listener;
            // Both view fields must already be set when super returns, or these calls throw
            // NullPointerException.
            mImageView.setOnClickListener(this);
            mDelView.setOnClickListener(this);
        }

        @Override
        protected void onBind(LocalMedia data, int position) {
            mImageView.setBorderColor(borderColor);
            mDelView.setVisibility(View.VISIBLE);
            String path;
            // Cut only loads the cut path. Compressed, whether cut or not, loads the compress
            // path. Otherwise the original path is used. For example, isCut true and isCompressed
            // true skips the first branch and loads getCompressPath().
            if (data.isCut() && !data.isCompressed()) {
                // 裁剪过
                path = data.getCutPath();
            } else if (data.isCompressed() || (data.isCut() && data.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = data.getCompressPath();
            } else {
                // 原图
                path = data.getPath();
            }
            // A content-scheme string is turned into a Uri only for the untouched original. Cut or
            // compressed outputs are passed to Glide as plain path strings.
            Glide.with(mImageView)
                    .load(PictureMimeType.isContent(path) && !data.isCut() && !data.isCompressed() ? Uri.parse(path) : path)
                    .into(mImageView);
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.image) {
                // getAdapterPosition() returns -1 while the holder has no valid position, for
                // example just after removal. The check drops such taps instead of reporting -1.
                int position = getAdapterPosition();
                if (listener != null && position > -1) {
                    listener.onImageClick(data, position);
                }
            } else if (i == R.id.mDelView) {
                int position = getAdapterPosition();
                if (listener != null && position > -1) {
                    listener.onDeleteClick(data, position);
                }
            }
        }
    }

    public interface OnPhotoActionListener {
        void onImageClick(LocalMedia data, int position);

        void onDeleteClick(LocalMedia data, int position);
    }
}
