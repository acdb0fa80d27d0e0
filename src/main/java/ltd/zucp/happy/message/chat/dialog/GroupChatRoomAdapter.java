/*
 * Feeds a RecyclerView with FamilyRoomInfo items, using one GroupUnionHolder per row inflated from
 * item_group_chat_room. Binding passes each model through bindData to onBind. onBind loads the
 * cover image, sets the title and tag, and paints the tag with a two-colour gradient taken from
 * the model. It shows an animated marker only for opened rooms.
 */
package ltd.zucp.happy.message.chat.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.FamilyRoomInfo;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class GroupChatRoomAdapter extends BaseRecyclerAdapter<FamilyRoomInfo, GroupChatRoomAdapter.GroupUnionHolder> {

    @Override
    protected GroupUnionHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new GroupUnionHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_chat_room, parent, false));
    }

    @Override
    protected void bindItemViewHolder(GroupUnionHolder holder, FamilyRoomInfo model, int position) {
        holder.bindData(model, position);
    }

    public static class GroupUnionHolder extends BaseViewHolder<FamilyRoomInfo> {
        private GradientDrawable tagBackground = null;
        @BindView(R.id.tvTagName)
        TextView tvTagName;
        @BindView(R.id.tvRoomName)
        TextView tvRoomName;
        @BindView(R.id.imgUnionHead)
        CircleImageView imgUnionHead;
        @BindView(R.id.imgRoomOpen)
        ImageView imgRoomOpen;

        public GroupUnionHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(FamilyRoomInfo model, int position) {
            GlideImageEngine.getInstance().loadImage(context, model.getCover(), imgUnionHead);
            tvRoomName.setText(model.getTitle());
            // The gradient is created once per holder and reused on later binds. Only its colours
            // change per item, so the corners and direction stay fixed.
            if (tagBackground == null) {
                tagBackground = new GradientDrawable();
                int dp6 = ScreenUtils.dpToPx(6.0F);
                // The eight values give the x and y radii for each of the four corners, so all
                // corners are rounded by 6dp.
                tagBackground.setCornerRadii(new float[]{dp6, dp6, dp6, dp6, dp6, dp6, dp6, dp6});
                tagBackground.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            }
            try {
                // Colours arrive as two hex codes joined by an underscore; for example
                // "FF8800_FF0044" becomes #FF8800 on the left and #FF0044 on the right. Only a
                // value with exactly two parts sets the colours.
                String[] array = model.getColors().split("_");
                if (array.length == 2) {
                    tagBackground.setColors(new int[]{Color.parseColor("#" + array[0]), Color.parseColor("#" + array[1])});
                }
            } catch (Exception e) {
                // A null colour string or an unparsable code lands here, and the tag falls back to
                // plain white.
                e.printStackTrace();
                tagBackground.setColors(new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")});
            }
            tvTagName.setBackground(tagBackground);
            tvTagName.setText(model.getTag());
            if (model.getOpened() == 1) {
                ViewUtils.setViewVisible(imgRoomOpen, true);
                GlideImageEngine.getInstance().loadGifResource(context, R.drawable.start_union, imgRoomOpen);
            } else {
                ViewUtils.setViewVisible(imgRoomOpen, false);
            }
        }
    }

}
