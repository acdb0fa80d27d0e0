/*
 * Lists group notices in a RecyclerView, one row per notice. Each row shows the notice text, the
 * publisher's avatar and name, and the publish time. Every row uses the same holder, and each bind
 * copies the model's fields straight into the row's views.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.GroupNoticeListModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Declared with the raw BaseViewHolder type, so bindItemViewHolder accepts any holder and passes
 * the item on without a type check.
 */
public class GroupNoticeListAdapter
        extends BaseRecyclerAdapter<GroupNoticeListModel.NoticeList, BaseViewHolder> {

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a UserHolder. The row is inflated against the parent but not
        // attached, because RecyclerView attaches it.
        UserHolder userHolder = new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_history_layout, parent, false));
        return userHolder;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder userHolder, GroupNoticeListModel.NoticeList o, int position) {
        userHolder.bindData(o, position);
    }

    public static class UserHolder extends BaseViewHolder<GroupNoticeListModel.NoticeList>
            implements View.OnClickListener {

        @BindView(R.id.notice_tv)
        TextView noticeTv;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.user_head)
        CircleImageView userHead;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;
        @BindView(R.id.notice_date_tv)
        TextView noticeDateTv;

        public UserHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Reads the content, publisher and time from the notice. The publisher's info object must
         * be present for the avatar and name.
         */
        @Override
        protected void onBind(GroupNoticeListModel.NoticeList data, int position) {
            noticeTv.setText(data.getContent());
            GlideImageEngine.getInstance().loadUrlImage(context, data.getUserInfo().getAvatarUrl(), userHead);
            userNameTv.setText(data.getUserInfo().getNickName());
            // The time text is shown exactly as the model supplies it, without further formatting
            // here.
            noticeDateTv.setText(data.getPublishTimeStr());
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
        }
    }
}
