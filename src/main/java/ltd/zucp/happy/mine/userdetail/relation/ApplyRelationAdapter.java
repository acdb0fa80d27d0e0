/*
 * Renders each FriendListWrapModel as a row with avatar, name, signature, a gender and age badge,
 * and either the intimacy score or an action button. The activity sets cpMode, relationState and
 * fromProp on the adapter, and bindItemViewHolder copies them into each holder before bindData, so
 * flag changes show on the next bind. Apply button taps reach the activity through
 * OnApplyClickListener with the current position and row data, and avatar taps open the user
 * detail page.
 */
package ltd.zucp.happy.mine.userdetail.relation;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Date;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.FriendListWrapModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserGender;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyRelationAdapter extends BaseRecyclerAdapter<FriendListWrapModel, ApplyRelationAdapter.ViewHolder> {
    private boolean cpMode;
    private int relationState;
    private OnApplyClickListener listener;
    private boolean fromProp;

    public void setRelationState(int relationState) {
        this.relationState = relationState;
    }

    public void setCpMode(boolean cpMode) {
        this.cpMode = cpMode;
    }

    public void setFromProp(boolean fromProp) {
        this.fromProp = fromProp;
    }

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R
                .layout.layout_item_apply_relation, parent, false));
        viewHolder.applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the label reads "请求" and canApply rejects the row's user, only a toast is
                // shown and the listener is not called.
                if (viewHolder.applyBtn.getText().equals("请求") &&
                        !viewHolder.canApply(viewHolder.getData().getUser())) {
                    ToastUtils.showShort("只能与异性用户结为CP");
                    return;
                }
                if (listener != null) {
                    // getAdapterPosition gives the row's position at tap time, which can differ
                    // from its position at bind time after list changes.
                    listener.onApplyClick(viewHolder.getAdapterPosition(), viewHolder.getData());
                }
            }
        });
        return viewHolder;
    }

    public void setOnApplyClickListener(OnApplyClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, FriendListWrapModel model, int position) {
        // Holders are recycled, so the flags are copied into every bind rather than only when the
        // holder is created.
        holder.setCpMode(cpMode);
        holder.fromProp = fromProp;
        holder.relationState = relationState;
        holder.bindData(model, position);
    }

    public static class ViewHolder extends BaseViewHolder<FriendListWrapModel> implements View
            .OnClickListener {
        @BindView(R.id.friendHeadIm)
        CircleImageView friendHeadIm;
        @BindView(R.id.friend_name_tv)
        TextView friendNameTv;
        @BindView(R.id.sign_ll)
        TextView signLl;
        @BindView(R.id.apply_btn)
        Button applyBtn;
        @BindView(R.id.friend_intimate_value_tv)
        TextView friendIntimateValueTv;
        private boolean cpMode;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        UserGender userGender;
        @BindView(R.id.intimate_group)
        Group intimate_group;
        private boolean fromProp;
        private int relationState;

        public ViewHolder(View itemView) {
            super(itemView);
            friendHeadIm.setOnClickListener(this);
            // The signed-in user's gender is captured once per holder; canApply compares each row
            // against this snapshot.
            userGender = UserManager.getInstance().getUser().getGenderEnum();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.friendHeadIm:
                    // data is the model from the latest bind, so the tap opens the user shown in
                    // the row right now.
                    IntentNavigator.openUserDetailByContext(context, data.getUser().getUserId());
                    break;
            }
        }

        @Override
        protected void onBind(FriendListWrapModel data, int position) {
            User user = data.getUser();
            GlideImageEngine.getInstance().loadUrlImage(context, user.getAvatarUrl(), friendHeadIm);
            friendNameTv.setText(user.getNickName());
            signLl.setText(user.getNoEmptyAutoGraph());
            setGenderIcon(tvSex, data.getUser());
            // states 4 and 5 always show the use button
            if (relationState == 4 || relationState == 5 ||
                    (data.getRelation().getRelationScore() >= 1000L && !fromProp)) {
                intimate_group.setVisibility(View.GONE);
                applyBtn.setVisibility(View.VISIBLE);
                // Card states label the button "使用" or "使用中", and the others use "申请" or "请求中".
                boolean isFromProps = relationState == 5 || relationState == 4;
                // A pending request disables the button and switches it to the in-progress
                // background.
                if (data.isApplying()) {
                    applyBtn.setText(isFromProps ? "使用中" : "请求中");
                    applyBtn.setBackgroundResource(R.drawable.bg_btn_apply_relation_during);
                    applyBtn.setEnabled(false);
                } else {
                    applyBtn.setText(isFromProps ? "使用" : "申请");
                    applyBtn.setBackgroundResource(R.drawable.bg_btn_apply_relation);
                    if (applyBtn.getText().equals("请求")) {
                        applyBtn.setEnabled(true);
                        if (!canApply(user))
                            applyBtn.setBackgroundResource(R.drawable.apply_btn_0090);
                    } else {
                        // The button is enabled only if canApply passes, which is always the case
                        // outside CP mode.
                        applyBtn.setEnabled(canApply(user));
                    }
                }
            } else {
                intimate_group.setVisibility(View.VISIBLE);
                applyBtn.setVisibility(View.GONE);
                friendIntimateValueTv.setText(String.valueOf(data.getRelation().getRelationScore()));
            }
        }

        /**
         * Gender 1 gets the male background and icon, gender 2 the female ones, and any other
         * value hides the badge. The age comes from getBirthdayUnix in seconds, multiplied by 1000
         * for Date's milliseconds; 1000L keeps the product in long arithmetic.
         */
        private void setGenderIcon(TextView tvSex, User user) {
            int backgroundRes = -1;
            Drawable startDrawable = null;
            switch (user.getGender()) {
                case 1:
                    backgroundRes = R.drawable.bg_male_age;
                    startDrawable = context.getResources().getDrawable(R.drawable.male_sex_icon);
                    break;
                case 2:
                    backgroundRes = R.drawable.bg_female_sex;
                    startDrawable = context.getResources().getDrawable(R.drawable.female_sex_icon);
                    break;
            }
            if (backgroundRes > -1) {
                ViewUtils.setViewVisible(tvSex, true);
                tvSex.setBackgroundResource(backgroundRes);
                tvSex.setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, null, null);
                tvSex.setText(String.valueOf(DateUtils.getAge(new Date(user.getBirthdayUnix() * 1000L))));
            } else {
                ViewUtils.setViewVisible(tvSex, false);
            }
        }

        private boolean canApply(User user) {
            // Outside CP mode any user qualifies; in CP mode both genders must be known and
            // different, so an unknown gender on either side blocks the apply.
            return !cpMode || (!user.getGenderEnum().isUnKnow() && !userGender.isUnKnow() && !user.getGenderEnum().equals(userGender));
        }

        public void setCpMode(boolean cpMode) {
            this.cpMode = cpMode;
        }
    }

    /**
     * Implemented by the activity to route apply-button taps by relation state.
     */
    public interface OnApplyClickListener {
        void onApplyClick(int position, FriendListWrapModel model);
    }
}
