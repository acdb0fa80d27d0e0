/*
 * Shows a user in a room with avatar, nickname, a gender tag, the room tab name and an action
 * button. The button text depends on the room type and on both users' sex values. bind() chooses
 * that text, and onClick later compares the same text with the string resources to decide between
 * a call, a private chat or entering the room. The two methods must therefore use the same
 * resources.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.home.InRoomResponse;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ResourceUtils;

public class HomeInRoomUserAdapter$InRoomHolder extends BaseViewHolder<InRoomResponse> implements View.OnClickListener {

        @BindView(R.id.img_user_head)
        CircleImageView imgUserHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.img_user_room_type)
        ImageView imgUserRoomType;
        @BindView(R.id.tv_room_type_name)
        TextView tvRoomTypeName;
        @BindView(R.id.btn_find_user)
        Button btnFindUser;

        protected HomeInRoomUserAdapter$InRoomHolder() {
            super(null);
        }

        @Override
        protected void bind(InRoomResponse data, int position) {
            GlideImageEngine.getInstance().loadImage(context, data.getAvatar(), imgUserHead);
            tvUserName.setText(data.getNick());
            tvSex.setText(data.getSexText());
            // Sex 1 gets male_bg as the left drawable; every other value, including unknown ones,
            // gets female_bg.
            if (data.getSex() == 1) {
                tvSex.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.male_bg), null, null, null);
            } else {
                tvSex.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.drawable.female_bg), null, null, null);
            }
            // Age 8 or more selects shape_gender_bg and anything lower selects shape_gender_less,
            // so age 7 gets shape_gender_less.
            tvSex.setBackgroundResource(data.getAge() >= 8 ? R.drawable.shape_gender_bg : R.drawable.shape_gender_less);
            tvRoomTypeName.setText(data.getV_room_tab_name());
            if (data.getRoom_type() == 1) {
                imgUserRoomType.setImageResource(R.drawable.ic_user_person);
                // For room type 1 the button reads str_chat_with_user only when the two sex values
                // are 0 and 1 in either order; equal values or any other values give
                // str_call_with_user.
                if ((data.getSex() == 0 && data.getUser_sex() == 1) || (data.getSex() == 1 && data.getUser_sex() == 0)) {
                    btnFindUser.setText(btnFindUser.getResources().getString(R.string.str_chat_with_user));
                } else {
                    btnFindUser.setText(btnFindUser.getResources().getString(R.string.str_call_with_user));
                }
            } else {
                imgUserRoomType.setImageResource(R.drawable.ic_user_on_mic);
                btnFindUser.setText(btnFindUser.getResources().getString(R.string.str_in_room));
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_find_user:
                    if (data.getRoom_type() == 1) {
                        // The choice is read back from the displayed text after trimming; if it
                        // matches neither resource string, nothing happens.
                        String text = btnFindUser.getText().toString().trim();
                        if (text.equals(ResourceUtils.getString(R.string.str_call_with_user))) {
                            IntentNavigator.callPhone(context, String.valueOf(data.getUid()), 1, true);
                        } else if (text.equals(ResourceUtils.getString(R.string.str_chat_with_user))) {
                            IntentNavigator.startPrivateChat(context, data.getAvatar(), data.getUid());
                        }
                    } else {
                        // Any room type other than 1 enters the room by room_id.
                        IntentNavigator.enterRoom(context, data.getRoom_id());
                    }
                    break;
            }
        }
    }
