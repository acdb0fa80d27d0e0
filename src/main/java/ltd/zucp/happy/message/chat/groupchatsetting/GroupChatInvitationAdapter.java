/*
 * Lists friends for a group invitation, and each row shows an avatar, nickname and signature with
 * a check box. Selection state lives outside the adapter: each holder asks its SelectionListener
 * whether its item is selected and reports each check change back to it. Tapping the avatar opens
 * that user's profile.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.FriendListWrapModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

public class GroupChatInvitationAdapter extends BaseRecyclerAdapter<FriendListWrapModel, BaseViewHolder> {

    private SelectionListener listener;

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BannerHolder bannerHolder = new BannerHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attend_user_list, parent, false));
        // The listener is copied into each holder when the holder is created, so setListener must
        // run before rows are created; later calls do not reach existing holders.
        bannerHolder.listener = listener;
        return bannerHolder;
    }


    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, FriendListWrapModel model, int position) {
        holder.bindData(model, position);
    }


    public static class BannerHolder extends BaseViewHolder<FriendListWrapModel>
            implements View.OnClickListener {
        @BindView(R.id.userHeadImg)
        CircleImageView userHeadImg;
        @BindView(R.id.userNameTv)
        TextView userNameTv;
        @BindView(R.id.userDescTv)
        TextView userDescTv;
        @BindView(R.id.check_box)
        CheckBox checkBox;
        public SelectionListener listener;

        public BannerHolder(View itemView) {
            super(itemView);
            userHeadImg.setOnClickListener(this);
        }

        @Override
        protected void onBind(final FriendListWrapModel model, final int position) {
            userNameTv.setText(model.getUser().getNickName());
            userDescTv.setText(model.getUser().getNoEmptyAutoGraph());
            GlideImageEngine.getInstance().loadImage(userHeadImg.getContext(), model.getUser().getAvatarUrl(), userHeadImg);
            // Replaced on every bind, so a recycled row reports its current model and position
            // rather than those of an earlier item.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    listener.onItemChecked(isChecked, model, position);
                }
            });
            // setChecked fires the listener just installed whenever the state changes, so binding
            // can call onItemChecked with the value that isSelected returned.
            refreshCheckState(model, position);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.userHeadImg:
                    // Reads the user from the holder's data field rather than from onBind's model.
                    IntentNavigator.openUserDetailByContext(context, data.getUser().getUserId().longValue());
                    break;
            }

        }


        public void refreshCheckState(FriendListWrapModel model, int position) {
            // The listener is the only source of check state, so it must be set before any row
            // binds.
            checkBox.setChecked(listener.isSelected(model, position));
        }
    }


    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onItemChecked(boolean isChecked, FriendListWrapModel model, int position);

        boolean isSelected(FriendListWrapModel model, int position);
    }
}
