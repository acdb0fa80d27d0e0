/*
 * Lists profile photos in a RecyclerView, with one shared placeholder entry that shows an add
 * button instead of an image. Clicks on the add button or on a photo go to an optional
 * ItemListener. The presenter removes the same placeholder before uploading or saving, so the
 * placeholder itself never reaches the server.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

public class SelfAblumAdapter extends BaseRecyclerAdapter<ImageModel, SelfAblumAdapter.ViewHolder> {
    /**
     * Placeholder for the add tile. It has type 0 and a null url, so by ImageModel.equals it
     * matches only this exact instance, never a real photo.
     */
    public static final ImageModel addModel = new ImageModel();
    private ItemListener listener;

    /**
     * The click listeners are attached once per holder and read listener when the click happens,
     * so a listener set later still receives clicks. onImageClick gets the holder's current
     * adapter position, which can be RecyclerView.NO_POSITION during layout changes.
     */
    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
        holder.add_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onAddClick();
            }
        });
        holder.image_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onImageClick(holder.getAdapterPosition(), (ImageModel)holder.getData());
            }
        });
        return holder;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends BaseViewHolder<ImageModel> {
        @BindView(R.id.add_view)
        ImageView add_view;
        @BindView(R.id.image_im)
        CircleImageView image_im;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Shows only the add button for the placeholder and only the image otherwise. A local uri
         * takes priority over a remote url. If neither is set, no load is started.
         */
        @Override
        protected void onBind(ImageModel data, int position) {
            if(addModel.equals(data)) {
                add_view.setVisibility(View.VISIBLE);
                image_im.setVisibility(View.GONE);
            } else {
                if(data.getUri() != null)
                    GlideImageEngine.getInstance().loadUriImage(context, data.getUri(), image_im);
                else if(data.getUrl() != null)
                    GlideImageEngine.getInstance().loadImage(context, data.getUrl(), image_im);
                add_view.setVisibility(View.GONE);
                image_im.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Delegates to the holder's bindData with the item and its position.
     */
    @Override
    protected void bindItemViewHolder(ViewHolder holder, ImageModel itemData, int position) {
        holder.bindData(itemData, position);
    }

    /**
     * Gets add-tile taps, and photo taps with their position and model.
     */
    public interface ItemListener {
        public void onAddClick();

        public void onImageClick(int position, ImageModel data);
    }
}
