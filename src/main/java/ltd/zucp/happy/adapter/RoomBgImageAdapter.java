/*
 * Lists the room background images a user can choose from. Each row can open a full-size preview
 * dialog or apply the image to the room. The adapter passes its context and roomId into every
 * ImageHolder. The holder's set button sends a RoomSetRequest with the image path and that id, and
 * the result is handled by RoomSetCallback. PreviewDialog keeps the path in its arguments, so the
 * image can still be found when it is displayed.
 */
package ltd.zucp.happy.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.request.RoomSetRequest;
import ltd.zucp.happy.data.response.SetRoomBgImageResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.utils.GlideImageEngine;

/**
 * 房间背景图片adapter
 */
public class RoomBgImageAdapter extends BaseRecyclerAdapter<SetRoomBgImageResponse.ListBean, RoomBgImageAdapter.ImageHolder> {

    private long roomId;
    private Context context;

    public RoomBgImageAdapter(Context context, ArrayList<SetRoomBgImageResponse.ListBean> listBeans, long roomId) {
        this.context = context;
        this.items = listBeans;
        this.roomId = roomId;
    }

    @Override
    protected ImageHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The room id is passed as the holder's incrId, which the set button sends as the
        // request's incrId.
        return new ImageHolder(context, LayoutInflater.from(context).inflate(R.layout.item_room_bg_image_0221, parent, false), roomId);
    }

    @Override
    protected void bindItemViewHolder(ImageHolder holder, SetRoomBgImageResponse.ListBean listBean, int position) {
        holder.bindData(listBean, position);
    }

    public static class ImageHolder extends BaseViewHolder<SetRoomBgImageResponse.ListBean> {
        /**
         * The context passed in by the adapter, used for image loading. The preview button instead
         * uses the context inherited from BaseViewHolder and casts it to FragmentActivity.
         */
        private Context adapterContext;
        private long incrId;

        @BindView(R.id.img_preview)
        ImageView imgPreview;
        @BindView(R.id.tv_preview)
        TextView tvPreview;
        @BindView(R.id.tv_setting)
        TextView tvSetting;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ImageHolder(Context context, View itemView, long incrId) {
            super(itemView);
            this.incrId = incrId;
            this.adapterContext = context;
            tvPreview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // data is the item most recently bound to this holder, so the preview shows
                    // the image the row currently displays.
                    new PreviewDialog(ImageHolder.this.context, data.getPath()).showDialog(((FragmentActivity) ImageHolder.this.context).getSupportFragmentManager());
                }
            });
            tvSetting.setOnClickListener(v -> {
                RoomSetRequest roomSetRequest = new RoomSetRequest();
                roomSetRequest.setBgImg(data.getPath());
                roomSetRequest.setIncrId(this.incrId);
                // context here is the constructor parameter captured by the lambda, and it is
                // handed to RoomSetCallback together with this holder.
                ApiClient.getApi().roomSet(roomSetRequest).enqueue(new RoomSetCallback(this, context));
            });
        }

        @Override
        protected void onBind(SetRoomBgImageResponse.ListBean listBean, int position) {
            GlideImageEngine.getInstance().loadPlaceholderImage(adapterContext, listBean.getPath(), imgPreview);
            tvName.setText(listBean.getName());
        }
    }


    public static class PreviewDialog extends BindingDialogFragment {

        private Context context;
        private String imagePath;

        public PreviewDialog() {
        }

        /**
         * The path goes into the arguments Bundle as well as the field, because onViewCreated
         * reads it only from the arguments.
         */
        public PreviewDialog(Context context, String path) {
            this.context = context;
            this.imagePath = path;
            Bundle args = new Bundle();
            args.putString("path", path);
            setArguments(args);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            setCancelOnTouchOutside(true);
            ImageView img = view.findViewById(R.id.img);
            // Reading from getArguments means a dialog rebuilt through the no-argument
            // constructor, which leaves both fields unset, still finds its path.
            GlideImageEngine.getInstance().loadPlaceholderImage(getContext(), getArguments().getString("path"), img);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_room_bg_image_0222;
        }
    }

}
