/*
 * Renders the row shown when a user joins a group. It unwraps a GroupEnterToastMessage from a
 * GroupMessage and shows the joiner's avatar, nickname and a gender badge with age. It picks the
 * toast text and whether the tv_to_detail view shows by comparing the joiner's id with the
 * logged-in user's. The bound payload is kept in enterMessage so the shared onClick handler can
 * pass the joiner to the controller. GroupMessages carrying anything else get a placeholder avatar
 * and nickname.
 */
package ltd.zucp.happy.message.chat.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Date;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.im.GroupMessage;
import ltd.zucp.happy.data.roommessages.GroupEnterToastMessage;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class GroupEnterDelegate extends AbstractChatItemDelegate implements View.OnClickListener {


    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvUserName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_to_detail)
    TextView tvWelcome;
    @BindView(R.id.tv_toast)
    TextView tvToast;

    /**
     * Set in onBind when the payload is a GroupEnterToastMessage; both click branches check it and
     * its user info for null before use.
     */
    private GroupEnterToastMessage enterMessage;

    public GroupEnterDelegate(Context context) {
        super(context);
    }

    @Override
    protected void initContentViews() {
        tvWelcome.setOnClickListener(this);
        imgHead.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both click targets share this handler; the avatar tap goes to onUserClick and the
        // tv_to_detail tap to onUserLongClick, each with the joiner's user info.
        switch (view.getId()) {
            case R.id.img_head:
                if (enterMessage != null && enterMessage.getUserInfo() != null) {
                    holder.controller.onUserClick(enterMessage.getUserInfo());
                }
                break;
            case R.id.tv_to_detail:
                if (enterMessage != null && enterMessage.getUserInfo() != null) {
                    holder.controller.onUserLongClick(enterMessage.getUserInfo());
                }
                break;
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Message item, ArrayList<Message> data) {
        super.onBind(holder, position, item, data);
        if (item.getContent() instanceof GroupMessage) {
            Parcelable msg = ((GroupMessage) item.getContent()).getRealMessageContent();
            if (msg instanceof GroupEnterToastMessage) {
                enterMessage = (GroupEnterToastMessage) msg;
                // Missing user info sends the row to the placeholder below.
                if (enterMessage != null && enterMessage.getUserInfo() != null) {
                    GlideImageEngine.getInstance().loadImage(context, enterMessage.getUserInfo().getAvatarUrl(), imgHead);
                    tvUserName.setText(enterMessage.getUserInfo().getNickName());
                    updateGenderAndAge(enterMessage.getUserInfo(), tvSex);
                    // the joining user sees a welcome text instead of the greet button
                    if (enterMessage.getUserInfo().getUserId().longValue() == UserManager.getInstance().getUserId()) {
                        tvToast.setText("欢迎进群！快去和大家打个招呼吧～");
                        ViewUtils.setViewVisible(tvWelcome, false);
                    } else {
                        tvToast.setText("嗨友进群，多多关照～");
                        ViewUtils.setViewVisible(tvWelcome, true);
                    }
                    // Returning here skips the placeholder reset below.
                    return;
                }
            }

            // Placeholder for a GroupMessage whose payload is not a usable enter message; content
            // that is not a GroupMessage leaves the views untouched.
            imgHead.setImageResource(R.drawable.img_head_00d0);
            tvUserName.setText("昵称");
            ViewUtils.setViewVisible(tvSex, false);
        }
    }

    /**
     * Gender 1 and 2 each choose a background and a start drawable; any other value hides the
     * badge. The age comes from birthday seconds times 1000L, which keeps the product in long,
     * e.g. 946684800 becomes 946684800000 ms for the Date.
     */
    private void updateGenderAndAge(User user, TextView tvSexAge) {

        // -1 means no gender case matched; Android resource ids are positive, so bg > -1 only
        // after case 1 or 2 ran.
        int bg = -1;
        Drawable drawable = null;
        switch (user.getGender()) {
            case 1:
                bg = R.drawable.bg_023c;
                drawable = context.getResources().getDrawable(R.drawable.left_drawable_023e);
                break;
            case 2:
                bg = R.drawable.bg_023d;
                drawable = context.getResources().getDrawable(R.drawable.left_drawable_023f);
                break;
        }

        if (bg > -1) {
            ViewUtils.setViewVisible(tvSexAge, true);
            tvSexAge.setBackgroundResource(bg);
            tvSexAge.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            tvSexAge.setText(String.valueOf(DateUtils.getAge(new Date(user.getBirthdayUnix() * 1000L))));
        } else {
            ViewUtils.setViewVisible(tvSexAge, false);
        }
    }

    @Override
    public int getViewType() {
        return R.layout.item_group_enter;
    }

    public static class GroupEnterDelegateFactory implements DelegateRegistry.DelegateFactory<Message> {

        private Context context;

        public GroupEnterDelegateFactory(Context context) {
            this.context = context;
        }

        @Override
        public ChatItemDelegate<Message> createDelegate() {
            return new GroupEnterDelegate(context);
        }

        @Override
        public int getViewType() {
            // The registry builds GroupEnterDelegate rows under view type 3105.
            return 3105;
        }
    }
}
