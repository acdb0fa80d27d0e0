/*
 * Shows group chat members in a RecyclerView, with name, avatar, a rank tag, a gender icon and an
 * optional selection checkbox. The adapter hands its role and its UserCheckListener to each holder
 * when the holder is created. The holder then reads that listener on every bind to decide whether
 * the checkbox shows and whether it is ticked. Checkbox changes go back through the listener.
 * setItemChecked updates a single row by sending a Boolean payload instead of rebinding the whole
 * row.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.FamilyAuthorityEnum;
import ltd.zucp.happy.family.UserFamilyWarpModel;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.UserWearView;

/**
 * Items are UserFamilyWarpModel entries, and every row uses the same UserHolder layout.
 */
public class GroupChatUserItemAdapter
        extends BaseRecyclerAdapter<UserFamilyWarpModel, GroupChatUserItemAdapter.UserHolder> {

    /**
     * Fixed at construction and copied into each holder. It chooses between the two tag styles
     * used in onBind.
     */
    private int role;

    /**
     * Copied into holders only inside createItemViewHolder. setListener must therefore be called
     * before the first rows are created, or those holders keep the old value.
     */
    private GroupChatUserItemAdapter.UserCheckListener listener;

    public GroupChatUserItemAdapter(int role) {
        this.role = role;
    }

    public void setListener(UserCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the state as a payload, so only the checkbox of that row is updated and the row is not
     * fully rebound.
     */
    public void setItemChecked(boolean isChecked, int position) {
        notifyItemChanged(position, isChecked);
    }

    @Override
    public void onBindViewHolder(UserHolder userHolder, int position, List<Object> payloads) {
        // An empty payload list means a full bind through the base adapter. Otherwise only the
        // first payload is read, and it must be the Boolean sent by setItemChecked. Calling
        // setChecked here can fire the row's change listener, which reports the new state back to
        // UserCheckListener.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(userHolder, position, payloads);
        } else {
            userHolder.checkBox.setChecked((Boolean) payloads.get(0));
        }
    }

    @Override
    protected UserHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout parameters, but not attached, because
        // RecyclerView attaches it later.
        UserHolder userHolder = new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_group_chat_user_item, parent, false));
        userHolder.listener = listener;
        userHolder.role = role;
        return userHolder;
    }

    @Override
    protected void bindItemViewHolder(UserHolder userHolder, UserFamilyWarpModel o, int position) {
        userHolder.bindData(o, position);
    }

    /**
     * Supplies the selection state and mode that each row needs, and receives the user's checkbox
     * changes.
     */
    public interface UserCheckListener {

        void onItemCheckChanged(boolean isChecked, UserFamilyWarpModel familyUserModel, int position);

        boolean isItemChecked(UserFamilyWarpModel familyUserModel, int position);

        boolean isManageMode();

        boolean isAdminUser();

    }

    public static class UserHolder extends
            BaseViewHolder<UserFamilyWarpModel> implements View.OnClickListener {

        @BindView(R.id.user_icon_im)
        CircleImageView userIconIm;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;
        @BindView(R.id.user_sex_im)
        ImageView userSexIm;
        @BindView(R.id.user_manager_tag_tv)
        TextView userManagerTagTv;
        @BindView(R.id.user_wear_view)
        UserWearView userWearView;
        @BindView(R.id.check_box)
        CheckBox checkBox;

        public UserCheckListener listener;
        public int role;

        public UserHolder(@NonNull View itemView) {
            super(itemView);
            // Only the avatar is made clickable, so onClick receives only that view.
            userIconIm.setOnClickListener(this);
        }

        @Override
        protected void onBind(final UserFamilyWarpModel data, final int position) {
            userNameTv.setText(data.getUserInfo().getNickName());
            GlideImageEngine.getInstance().loadImage(userIconIm.getContext(), data.getUserInfo().getAvatarUrl(), userIconIm);
            // When role is 1, the tag comes from FamilyAuthorityEnum, and presidents get a fixed
            // badge and a highlighted name. For any other role, only cate values 1 to 3 get a
            // badge, and every other value clears the tag.
            if (role == 1) {
                if (FamilyAuthorityEnum.isPresident(data.getCate())) {
                    userManagerTagTv.setBackgroundResource(R.drawable.tag_group_manager);
                    userManagerTagTv.setText("");
                    userNameTv.setTextColor(Color.parseColor("#6236FF"));
                } else {
                    userManagerTagTv.setBackgroundResource(FamilyAuthorityEnum.getTagRes(data.getCate()));
                    userManagerTagTv.setText(FamilyAuthorityEnum.getTagName(data.getCate()));
                    userNameTv.setTextColor(Color.parseColor("#666666"));
                }
            } else {
                // For example, cate 2 passes the range check and selects xian_jun. Cate 0 or 4
                // goes to the else branch, where background resource 0 removes the badge.
                if (data.getCate() > 0 && data.getCate() <= 3) {
                    switch (data.getCate()) {
                        case 3:
                            userManagerTagTv.setBackgroundResource(R.drawable.xian_qin);
                            userManagerTagTv.setText("");
                            break;
                        case 2:
                            userManagerTagTv.setBackgroundResource(R.drawable.xian_jun);
                            userManagerTagTv.setText("");
                            break;
                        case 1:
                            userManagerTagTv.setBackgroundResource(R.drawable.xian_zhong);
                            userManagerTagTv.setText("");
                            break;
                    }
                } else {
                    userManagerTagTv.setBackgroundResource(0);
                    userManagerTagTv.setText("");
                }
            }

            // An unknown gender hides the icon. Otherwise the icon is shown and the women flag
            // picks between the two drawables.
            if (data.getUserInfo().getGenderEnum().isUnKnow()) {
                userSexIm.setVisibility(View.GONE);
            } else {
                userSexIm.setVisibility(View.VISIBLE);
                userSexIm.setImageResource(data.getUserInfo().getGenderEnum().isWomen() ? R.drawable.xin_venus : R.drawable.xin_mars);
            }
            bindCheckBox(data, position);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.user_icon_im) {
                // Opens the profile of the user in the holder's data field.
                IntentNavigator.openUserDetailByContext(context, data.getUserInfo().getUserId());
            }
        }

        public void bindCheckBox(final UserFamilyWarpModel familyUserModel, final int position) {
            if (listener.isManageMode()) {
                // the checkbox is hidden for members whose role is not below the current user's own role
                if (!listener.isAdminUser() && familyUserModel.getCate() == 9 && UserManager
                        .getInstance().getRelation().getFamilyInfo().getRole() == 9) {
                    ViewUtils.setViewVisible(checkBox, false);
                    return;
                }
                if (!listener.isAdminUser() && familyUserModel.getCate() >= 8 && UserManager
                        .getInstance().getRelation().getFamilyInfo().getRole() == 8) {
                    ViewUtils.setViewVisible(checkBox, false);
                    return;
                }
                ViewUtils.setViewVisible(checkBox, true);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        listener.onItemCheckChanged(isChecked, familyUserModel, position);
                    }
                });
                checkBox.setEnabled(true);
                checkBox.setChecked(listener.isItemChecked(familyUserModel, position));
            } else {
                // Outside manage mode the checkbox is always hidden, and its listener and state
                // are left as they were.
                ViewUtils.setViewVisible(checkBox, false);
            }
        }
    }
}
