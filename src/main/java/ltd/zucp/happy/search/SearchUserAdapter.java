/*
 * Shows user search results as a list of rows inflated from item_search_user. The adapter only
 * inflates a row and hands each SearchUserInfo to ViewHolder.bindData. The holder's onBind fills
 * in the avatar, name, gender icon, medals, ID and tag, and a tap on any row opens that user's
 * detail screen.
 */
package ltd.zucp.happy.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.SearchUserInfo;
import ltd.zucp.happy.data.UserGender;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.UserWearView;

public class SearchUserAdapter extends BaseRecyclerAdapter<SearchUserInfo, SearchUserAdapter.ViewHolder> {
    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the parent's layout params without being added to
        // it; the RecyclerView adds it later.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_user, parent, false));
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, SearchUserInfo data, int position) {
        holder.bindData(data, position);
    }

    public static class ViewHolder extends BaseViewHolder<SearchUserInfo> {
        @BindView(R.id.liangImTag)
        ImageView liangImTag;
        @BindView(R.id.user_head_im)
        CircleImageView userHeadIm;
        @BindView(R.id.user_id_tv)
        TextView userIdTv;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;
        @BindView(R.id.user_sex_im)
        ImageView userSexIm;
        @BindView(R.id.user_wear_view)
        UserWearView userWearView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per holder and reads the bound data only when tapped, so a
            // recycled row opens the user it currently shows. The context is cast to Activity, so
            // the row needs an activity context.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentNavigator.openUserDetail((Activity) ViewHolder.this.context, ViewHolder.this.data.getUserId().longValue());
                }
            });
        }

        @Override
        protected void onBind(SearchUserInfo userInfo, int position) {
            // Forbidden users get a fixed local drawable in place of their avatar URL.
            if (userInfo.isForbid()) {
                Glide.with(this.context).load(this.context.getResources().getDrawable(R.drawable.search_user_adapter_02c6)).into(this.userHeadIm);
            } else {
                GlideImageEngine.getInstance().loadUrlImage(this.context, userInfo.getAvatarUrl(), this.userHeadIm);
            }
            this.userNameTv.setText(userInfo.getNickName());
            UserGender genderEnum = userInfo.getGenderEnum();
            // View.INVISIBLE keeps the icon's space. GONE would shift the
            // neighbouring views.
            if (genderEnum.isUnKnow()) {
                this.userSexIm.setVisibility(View.INVISIBLE);
            } else {
                this.userSexIm.setVisibility(View.VISIBLE);
                // Any known gender other than men gets the second icon.
                this.userSexIm.setImageResource(genderEnum.isMen() ? R.drawable.user_sex_im_074f : R.drawable.user_sex_im_0750);
            }
            this.userWearView.setData(userInfo.getMedalList());
            // For example, display ID 12345 usually shows as ID:12345; the default locale decides
            // the digits.
            this.userIdTv.setText(String.format(Locale.getDefault(), "ID:%d", Long.valueOf(userInfo.getDisplayId())));
            // The tag is GONE, taking no space, when isLiang() is false.
            this.liangImTag.setVisibility(userInfo.isLiang() ? View.VISIBLE : View.GONE);
        }
    }
}
