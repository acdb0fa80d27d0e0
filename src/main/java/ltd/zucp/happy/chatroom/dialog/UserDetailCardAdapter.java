/*
 * Fills a list of relationship cards, each showing two users, a relationship tag, a level icon and
 * a level name, styled by the model's type. The adapter passes its own user id, its fragment
 * manager and itself to every holder. Binding runs through bindData into onBind and then
 * updateView, which also stores the type in cpType for the click handler. Taps on avatars open
 * user profiles. The level name and level icon act only when the page belongs to the logged-in
 * user; the icon opens a picker that writes back into the model and refreshes the whole list when
 * it closes.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.UserDetailCpModel;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;

public class UserDetailCardAdapter extends BaseRecyclerAdapter<UserDetailCpModel, UserDetailCardAdapter.PageCardHolder> {

    /**
     * The user whose page shows these cards; holders compare it with the logged-in user to decide
     * whether edits are allowed.
     */
    private long currentUserId;
    /**
     * Handed to the holders so the level picker dialog can be shown from a row.
     */
    private FragmentManager fragmentManager;

    public UserDetailCardAdapter(long currentUserId, FragmentManager fragmentManager) {
        this.currentUserId = currentUserId;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected PageCardHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_card, parent, false);
        // Each holder gets the adapter itself so it can call notifyDataSetChanged after the picker
        // closes.
        return new PageCardHolder(view, currentUserId, fragmentManager, this);
    }

    @Override
    protected void bindItemViewHolder(PageCardHolder holder, UserDetailCpModel obj, int position) {
        holder.bindData(obj, position);
    }

    @SuppressLint("DefaultLocale")
    private static String formatCpLevelName(int itemType, int levelId, String levelName) {
        // Only itemType 1 gets a level prefix: itemType 1, levelId 3 and levelName "Gold" give
        // "LV3∙Gold". Any other itemType returns levelName unchanged.
        return itemType == 1 ? String.format("LV%d∙%s", levelId, levelName) : levelName;
    }

    /**
     * Holds one card's views and reacts to taps. cpType and the holder's data come from the most
     * recent bind, so clicks act on the row currently shown.
     */
    public static class PageCardHolder extends BaseViewHolder<UserDetailCpModel> implements View.OnClickListener {
        @BindView(R.id.imgUserCp1)
        ImageView imgUserCp1;
        @BindView(R.id.imgUserCp2)
        ImageView imgUserCp2;
        @BindView(R.id.imgCpIcon)
        ImageView imgCpIcon;
        @BindView(R.id.tvCpName)
        TextView tvCpName;
        @BindView(R.id.imgCpBg)
        ImageView imgCpBg;
        @BindView(R.id.imgLeftTag)
        TextView imgLeftTag;
        @BindView(R.id.imgRightTag)
        TextView imgRightTag;
        @BindView(R.id.tvCpLeftName)
        TextView tvCpLeftName;
        @BindView(R.id.tvCpRightName)
        TextView tvCpRightName;


        private FragmentManager fragmentManager;
        private UserDetailCardAdapter adapter;

        /**
         * Relationship type from the last bound model; types 1, 2 and 3 each have their own
         * styling in updateView.
         */
        int cpType;
        long currentUserId;

        public PageCardHolder(View itemView, long currentUserId, FragmentManager fragmentManager, UserDetailCardAdapter adapter) {
            super(itemView);
            this.currentUserId = currentUserId;
            this.fragmentManager = fragmentManager;
            this.adapter = adapter;
            // These calls run right after super, so the bound fields must already be filled by
            // then. The tag and background views get no listener.
            imgUserCp1.setOnClickListener(this);
            imgUserCp2.setOnClickListener(this);
            imgCpIcon.setOnClickListener(this);
            tvCpName.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imgUserCp1:
                    // Opens the profile of the bound model's left user; the right avatar below
                    // does the same for the right user.
                    IntentNavigator.openUserDetailByContext(context, data.getLeftUser().getUserId());
                    break;
                case R.id.imgUserCp2:
                    IntentNavigator.openUserDetailByContext(context, data.getRightUser().getUserId());
                    break;
                case R.id.tvCpName:
                    // Taps on the level name do nothing unless the page owner is the logged-in
                    // user.
                    if (currentUserId != UserManager.getInstance().getUserId()) {
                        return;
                    }
                    // Maps cpType to the progress screen's type: 1 stays 1, 2 becomes 3, 3 becomes
                    // 2, and any other value keeps the default 2.
                    int type = 2;
                    switch (cpType) {
                        case 1:
                            type = 1;
                            break;
                        case 2:
                            type = 3;
                            break;
                        case 3:
                            type = 2;
                            break;
                    }
                    IntentNavigator.openRelationshipProgress(context, type, data.getRightUser());
                    break;
                case R.id.imgCpIcon:
                    // The picker opens only for type 1 cards on the logged-in user's own page.
                    if (cpType != 1 || currentUserId != UserManager.getInstance().getUserId()) {
                        return;
                    }
                    CpDetailDialog dialog = CpDetailDialog.newInstance(currentUserId);
                    // The picker's choice is copied field by field into the existing level object.
                    // If the model has no level object, the choice is dropped.
                    dialog.setOnCpSelectedListener((itemType, levelId, levelName, levelIcon) -> {
                        if (data.getCpLevel() == null) return;
                        data.getCpLevel().setItem_type(itemType);
                        data.getCpLevel().setLevel_icon(levelIcon);
                        data.getCpLevel().setLevel_id(levelId);
                        data.getCpLevel().setLevel_name(levelName);

                    });
                    // The refresh waits until the dialog closes, so the row is redrawn from the
                    // updated model afterwards. notifyDataSetChanged rebinds every row, not only
                    // this one.
                    dialog.setOnDismissListener(new BindingDialogFragment.OnDismissListener() {
                        @Override
                        public void onDismissed(BindingDialogFragment f) {
                            adapter.notifyDataSetChanged();
                        }
                    });
                    dialog.showDialog(fragmentManager);

            }
        }

        public void updateView(UserDetailCpModel data) {
            UserDetailCpModel model = data;
            // cpType is stored here because onClick reads it later, after binding.
            this.cpType = data.getType();
            GlideImageEngine.getInstance().loadUrlImage(context, model.getLeftUser().getAvatarUrl(), imgUserCp1);
            GlideImageEngine.getInstance().loadUrlImage(context, model.getRightUser().getAvatarUrl(), imgUserCp2);
            tvCpLeftName.setText(model.getLeftUser().getNickName());
            tvCpRightName.setText(model.getRightUser().getNickName());

            // These defaults remain for any type other than 1, 2 or 3: no tag text, a zero color
            // and zero resource ids.
            String tag = null;
            int bg = 0;
            int tagBg = 0;
            int cpIcon = 0;
            int nameColor = 0;

            switch (cpType) {
                // Type 1 sets no fixed icon resource, because its icon is loaded from the level's
                // URL further down.
                case 1:
                    bg = R.drawable.shape_cp_bg_love;
                    tag = "CP";
                    tagBg = R.drawable.shape_cp_ltop_tag_love;
                    nameColor = Color.parseColor("#FFEE319C");

                    break;
                case 2:
                    bg = R.drawable.shape_cp_bg_base;
                    tag = "死党";
                    tagBg = R.drawable.shape_cp_ltop_tag_base;
                    nameColor = Color.parseColor("#FF4B64FF");
                    cpIcon = R.drawable.icon_grade_card_large_friendship;
                    break;
                case 3:
                    bg = R.drawable.shape_cp_bg_sweet;
                    tag = "闺蜜";
                    tagBg = R.drawable.shape_cp_ltop_tag_sweet;
                    nameColor = Color.parseColor("#FF9A55F7");
                    cpIcon = R.drawable.icon_grade_card_large_intimate;
                    break;
            }

            // Both user names and the level name use the type's color.
            tvCpLeftName.setTextColor(nameColor);
            tvCpRightName.setTextColor(nameColor);

            // The background drawable is loaded through Glide, while the tags take their
            // background resource directly.
            Glide.with(context).load(bg).into(imgCpBg);
            imgLeftTag.setBackgroundResource(tagBg);
            imgRightTag.setBackgroundResource(tagBg);
            imgLeftTag.setText(tag);
            imgRightTag.setText(tag);
            tvCpName.setTextColor(nameColor);

            // Type 1 shows the level's own icon and the name built by formatCpLevelName. Nothing
            // is set when the level object is null.
            if (cpType == 1) {
                if (model.getCpLevel() != null) {
                    GlideImageEngine.getInstance().loadUrlImage(context, model.getCpLevel().getLevel_icon(), imgCpIcon);
                    tvCpName.setText(formatCpLevelName(model.getCpLevel().getItem_type(),
                            model.getCpLevel().getLevel_id(), model.getCpLevel().getLevel_name()));
                }
            } else {
                // Other types show a fixed icon per type and only the level number. For example, a
                // level_id of 10003 displays as "LV3", because only the remainder modulo 10000 is
                // shown.
                imgCpIcon.setImageResource(cpIcon);
                if (model.getCpLevel() != null) {
                    tvCpName.setText(String.format("LV%d",model.getCpLevel().getLevel_id() % 10000));
                }
            }

        }

        @Override
        protected void onBind(UserDetailCpModel data, int position) {
            // Binding always goes through updateView, so the views and cpType are refreshed
            // together.
            updateView(data);
        }
    }
}
