/*
 * Binds blacklist users into swipeable rows and lets the user unblock one. Each row's holder fills
 * in the avatar, name, gender badge, age and signature in onBind, and tapping the avatar opens
 * that user's detail page. Unblocking takes two taps: delete_tv swaps itself for sure_delete and
 * re-expands the swipe menu. sure_delete then asks UserManager to remove the block and, on
 * success, removeUser drops the row from the adapter's items. Closing the menu restores the first
 * button.
 */
package ltd.zucp.happy.mine.setting.blacklist;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.SwipeMenuLayout;

public class BlackListAdapter extends BaseRecyclerAdapter<User, BlackListAdapter.BlackViewHolder> {


    @Override
    protected BlackViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps this adapter so its confirm callback can call removeUser.
        return new BlackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_black_layout, parent, false), this);
    }

    @Override
    protected void bindItemViewHolder(BlackViewHolder viewHolder, User data, int position) {
        viewHolder.bindData(data, position);
    }

    /**
     * 从列表里面删除该用户
     */
    private void removeUser(long id) {
        // Matches by user ID rather than by position, because the row may have moved while the
        // request was pending; only the first match is removed, and an unknown ID changes nothing.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUserId() == id) {
                removeItemAt(i);
                notifyItemRangeRemoved(i, 1);
                break;
            }
        }
    }

    public static class BlackViewHolder extends BaseViewHolder<User> {
        /**
         * 头像
         */
        @BindView(R.id.black_user_head_im)
        CircleImageView black_user_head_im;

        /**
         * 性别
         */
        @BindView(R.id.black_user_sex_im)
        ImageView black_user_sex_im;

        /**
         * 姓名
         */
        @BindView(R.id.black_user_name_tv)
        TextView black_user_name_tv;

        /**
         * 年龄
         */
        @BindView(R.id.black_user_age_tv)
        TextView black_user_age_tv;

        /**
         * 签名
         */
        @BindView(R.id.black_user_notice_tv)
        TextView black_user_notice_tv;

        @BindView(R.id.black_user_sex_age_ll)
        LinearLayout black_user_sex_age_ll;

        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipe_layout;

        @BindView(R.id.delete_tv)
        TextView delete_tv;

        @BindView(R.id.sure_delete)
        TextView sure_delete;

        /**
         * Owning adapter, used only to remove the row after a successful unblock.
         */
        private BlackListAdapter adapter;


        public BlackViewHolder(View itemView, BlackListAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            black_user_head_im.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is read when the click happens, so it is the user currently bound to
                    // this recycled holder.
                    IntentNavigator.openUserDetail((Activity) context, data.getUserId());
                }
            });
            delete_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击删除按钮
                    delete_tv.setVisibility(View.GONE);
                    sure_delete.setVisibility(View.VISIBLE);
                    // The swap changes which button the menu shows; expansion is posted so that it
                    // runs after the layout pass requested here.
                    swipe_layout.requestLayout();
                    swipe_layout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipe_layout.expandMenu();
                        }
                    });
                }
            });
            sure_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipe_layout.closeMenu();
                    // Captured before the asynchronous call, because the holder may be rebound to
                    // another user by the time the callback runs.
                    final long userId = data.getUserId();
                    UserManager.getInstance().removeBlack(userId, new ActionCallback() {
                        @Override
                        public void onSuccess() {
                            adapter.removeUser(userId);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });

                }
            });
            swipe_layout.setListener(new SwipeMenuLayout.SwipeListener() {
                @Override
                public void onMenuStateChanged(boolean isOpen, SwipeMenuLayout swipeMenuLayout) {
                    // Any close, whether by swipe or by the confirm tap, returns the row to its
                    // first-step button, so a reopened menu again needs two taps.
                    if (!isOpen) {
                        delete_tv.setVisibility(View.VISIBLE);
                        sure_delete.setVisibility(View.GONE);
                    }

                }
            });
        }

        @Override
        protected void onBind(User data, int position) {
            GlideImageEngine.getInstance().loadImage(context, data.getAvatarUrl(), black_user_head_im);
            black_user_name_tv.setText(data.getNickName());
            // Men and women each get their own icon, badge background and age colour; any other
            // gender hides the badge with INVISIBLE, which keeps its space in the row.
            if (data.getGenderEnum().isMen()) {
                //男
                black_user_sex_age_ll.setVisibility(View.VISIBLE);
                black_user_sex_im.setImageResource(R.drawable.icon_xb_n);
                black_user_sex_age_ll.setBackgroundResource(R.drawable.bg_se_nan);
                black_user_age_tv.setTextColor(Color.parseColor("#729BF8"));
            } else {
                if (data.getGenderEnum().isWomen()) {
                    //女
                    black_user_sex_age_ll.setVisibility(View.VISIBLE);
                    black_user_sex_im.setImageResource(R.drawable.icon_xb_v);
                    black_user_sex_age_ll.setBackgroundResource(R.drawable.bg_se_nv);
                    black_user_age_tv.setTextColor(Color.parseColor("#EF8A98"));
                } else {
                    black_user_sex_age_ll.setVisibility(View.INVISIBLE);
                }
            }
            // The birthday is in seconds and is converted to milliseconds for DateUtils, e.g.
            // 1,000 s becomes 1,000,000 ms; the L suffix keeps the product in long arithmetic.
            black_user_age_tv.setText(DateUtils.getAge(data.getBirthdayUnix() * 1000L));
            black_user_notice_tv.setText(data.getAutograph());
        }
    }
}
