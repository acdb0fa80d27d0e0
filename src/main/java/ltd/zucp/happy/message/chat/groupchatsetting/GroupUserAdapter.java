/*
 * Shows group members as cells with avatar, name and a rank tag, and tapping an avatar opens that
 * user's profile. The adapter's role is copied into each holder at creation. onBind then uses role
 * to choose between two tag schemes: role 1 uses FamilyAuthorityEnum on the first tag view, and
 * any other role uses a three-level badge on the second tag view.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.FamilyAuthorityEnum;
import ltd.zucp.happy.family.UserFamilyWarpModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

public class GroupUserAdapter extends BaseRecyclerAdapter<UserFamilyWarpModel, BaseViewHolder> {

    /**
     * Public, but read only in createItemViewHolder. Changing it later affects only holders
     * created afterwards.
     */
    public int role;

    public GroupUserAdapter(int role) {
        this.role = role;
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated against the parent but not attached, and it receives the current
        // role before any bind.
        BannerHolder bannerHolder = new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_user_layout, parent, false));
        bannerHolder.role = role;
        return bannerHolder;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, UserFamilyWarpModel data, int position) {
        holder.bindData(data, position);
    }

    public static class BannerHolder extends BaseViewHolder<UserFamilyWarpModel> implements View.OnClickListener {

        @BindView(R.id.user_icon_im)
        CircleImageView userIconIm;
        @BindView(R.id.manager_user_tag_im)
        TextView managerUserTagIm;
        @BindView(R.id.manager_user_tag_im_two)
        TextView managerUserTagIm_two;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;

        /**
         * Set by the adapter right after construction, so onBind always sees the adapter's role as
         * it was at creation.
         */
        private int role;

        public BannerHolder(View view) {
            super(view);
            // Only the avatar is clickable, so onClick receives only that view.
            userIconIm.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.user_icon_im) {
                IntentNavigator.openUserDetailByContext(context,
                        data.getUserInfo().getUserId());
            }
        }

        @Override
        protected void onBind(UserFamilyWarpModel data, int position) {
            userNameTv.setText(data.getUserInfo().getNickName());
            GlideImageEngine.getInstance().loadImage(context, data.getUserInfo().getAvatarUrl(), userIconIm);

            // Role 1 puts the FamilyAuthorityEnum tag on the first view. Presidents get a fixed
            // badge and the highlighted name colour, and everyone else gets the enum's resource
            // and name with a grey name.
            if (role == 1) {
                if (FamilyAuthorityEnum.isPresident(data.getCate())) {
                    managerUserTagIm.setBackgroundResource(R.drawable.tag_group_manager);
                    managerUserTagIm.setText("");
                    userNameTv.setTextColor(Color.parseColor("#6236FF"));
                } else {
                    managerUserTagIm.setBackgroundResource(FamilyAuthorityEnum.getTagRes(data.getCate()));
                    managerUserTagIm.setText(FamilyAuthorityEnum.getTagName(data.getCate()));
                    userNameTv.setTextColor(Color.parseColor("#666666"));
                }
            } else {
                // For example, cate 3 shows the second tag view with xian_qin. Cate 0 or 5 goes to
                // the else branch instead.
                if (data.getCate() > 0 && data.getCate() <= 3) {
                    managerUserTagIm_two.setVisibility(View.VISIBLE);
                    switch (data.getCate()) {
                        case 3:
                            managerUserTagIm_two.setBackgroundResource(R.drawable.xian_qin);
                            break;
                        case 2:
                            managerUserTagIm_two.setBackgroundResource(R.drawable.xian_jun);
                            break;
                        case 1:
                            managerUserTagIm_two.setBackgroundResource(R.drawable.xian_zhong);
                            break;
                    }
                } else {
                    // Out of range clears the backgrounds of both tag views but leaves the second
                    // view's visibility unchanged.
                    managerUserTagIm_two.setBackgroundResource(0);
                    managerUserTagIm.setBackgroundResource(0);
                }
                // The second tag view shows only its background, so its text is cleared on every
                // non-role-1 bind.
                managerUserTagIm_two.setText("");
            }
        }
    }
}
