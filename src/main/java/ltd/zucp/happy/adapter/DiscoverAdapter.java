/*
 * Shows a feed of Moment items in a RecyclerView, with each item's getDataType() choosing one of
 * three holder kinds. Types 4 and 5 get a holder that fills a nested horizontal list, and every
 * other type gets DiscoverHolder. DiscoverHolder binds the author, the counts, the location,
 * topic-plus-text content and a nested media grid, and it forwards clicks to the adapter's
 * ItemActionListener. Partial rebinds pass payloads through onBindViewHolder so that only the like
 * or comment-count views refresh. Binding goes through BaseRecyclerAdapter to bindItemViewHolder
 * and then to each holder's bindData.
 */
package ltd.zucp.happy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.TopicBean;
import ltd.zucp.happy.data.response.Topic;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.share.BaseShareFactory;
import ltd.zucp.happy.share.ShareNormalDialog;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtil;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.UserClickableSpan;

public class DiscoverAdapter extends BaseRecyclerAdapter<Moment, BaseViewHolder> {

    /**
     * The listener is handed to each DiscoverHolder when that holder is created. Holders that
     * already exist keep the listener they were given.
     */
    private ItemActionListener listener;

    /**
     * The view type is the Moment's own dataType, so createItemViewHolder has to recognise these
     * same values.
     */
    @Override
    public int getItemViewType(int position) {
        Moment moment = getItem(position);
        return moment.getDataType();
    }

    /**
     * Only 4 and 5 get special holders. Any other value, including unexpected ones, falls through
     * to the full DiscoverHolder layout.
     */
    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 4:
                return new RecUserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_0067, parent, false));
            case 5:
                return new TopicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_0068, parent, false));
            default:
                DiscoverHolder holder = new DiscoverHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_0066, parent, false));
                // Only this holder kind gets the listener, because the other two never call it.
                holder.setListener(listener);
                return holder;
        }
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Delegates to the holder's bindData. That path reaches onBind, with the holder subclass
     * deciding what to draw.
     */
    @Override
    protected void bindItemViewHolder(BaseViewHolder viewHolder, Moment item, int position) {
        viewHolder.bindData(item, position);
    }

    /**
     * A non-empty payload list skips the full bind and updates only part of a DiscoverHolder.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a normal full bind through the base adapter.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            final Moment moment = getItem(position);
            // Only the first payload is read, and it is cast to an Integer. Any value other than 0
            // or 1, or a holder that is not a DiscoverHolder, leaves the views unchanged.
            if (holder instanceof DiscoverHolder) {
                // payload 0 refreshes the like state, 1 the comment count
                int action = (int) payloads.get(0);
                if (action == 0) {
                    ((DiscoverHolder) holder).bindLike(moment);
                } else if (action == 1) {
                    ((DiscoverHolder) holder).bindCommentCount(moment);
                }
            }
        }
    }

    /**
     * DiscoverHolder calls these with the holder's current Moment ids and adapter position. No
     * holder calls them when no listener has been set.
     */
    public interface ItemActionListener {
        void onCommentClick(long userId, long trendsId, int position);

        void onLikeClick(long trendsId, int position, int likeState);

        void onTrendsClick(long trendsId);
    }


    /**
     * Shows the Moment's recommended-user list in a horizontal LinearLayoutManager through a
     * RoomRecUserListAdapter that the holder creates itself.
     */
    public static class RecUserHolder extends BaseViewHolder<Moment> {
        @BindView(R.id.ry_rec_users)
        RecyclerView ryRecUsers;

        RoomRecUserListAdapter recUserAdapter = new RoomRecUserListAdapter();

        public RecUserHolder(View itemView) {
            super(itemView);
            ryRecUsers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            ryRecUsers.setAdapter(recUserAdapter);
        }

        @Override
        protected void onBind(Moment data, int position) {
            // A null response leaves the nested adapter showing whatever an earlier binding of
            // this recycled view put there.
            if (data.getRecUserListResponse() != null) {
                recUserAdapter.setItemsAndNotify(data.getRecUserListResponse());
            }
        }
    }

    /**
     * Shows the Moment's topic list and opens a topic's detail page when one is clicked.
     */
    public static class TopicHolder extends BaseViewHolder<Moment> {
        @BindView(R.id.ry_topics)
        RecyclerView ryTopics;

        public TopicHolder(View itemView) {
            super(itemView);
            topicAdapter = new DiscoverTopicAdapter();
            ryTopics.setAdapter(topicAdapter);
            // With horizontal orientation and a span count of 2, the grid lays topics out in two
            // rows that scroll sideways.
            ryTopics.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false));
            topicAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Copies the clicked Topic into a TopicBean for navigation. The id is cast
                    // from long to int, so an id above Integer.MAX_VALUE would wrap.
                    TopicBean bean = new TopicBean();
                    Topic m = topicAdapter.getItem(position);
                    bean.setTopicId((int) m.getId());
                    bean.setIcon(m.getTopicIcon());
                    bean.setName(m.getName());
                    bean.setDescription(m.getDescription());
                    bean.setSmallIcon(m.getSmall_icon());
                    IntentNavigator.openTopicDetail(context, bean);
                }
            });
        }

        DiscoverTopicAdapter topicAdapter;

        @Override
        protected void onBind(Moment data, int position) {
            if (data.getTopicListResponse() != null) {
                topicAdapter.setItemsAndNotify(data.getTopicListResponse());
            }
        }
    }

    /**
     * The full feed card: author header, text with topic link, media grid, location and
     * share/comment/like actions. Every click goes through onClick.
     */
    public static class DiscoverHolder extends BaseViewHolder<Moment> implements View.OnClickListener {
        @BindView(R.id.img_user_head)
        CircleImageView imgUserHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_create)
        TextView tvCreate;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.img_enter_room)
        ImageView imgEnterRoom;
        @BindView(R.id.img_more)
        ImageView imgMore;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.recy_content)
        RecyclerView recyContent;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_msg_num)
        TextView tvMsgNum;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.viewRoot)
        ConstraintLayout viewRoot;
        DiscoverContentAdapter contentAdapter;

        /**
         * The media adapter and the click listeners are set up once per holder, and onBind later
         * only swaps data and the layout manager.
         */
        public DiscoverHolder(View itemView) {
            super(itemView);
            contentAdapter = new DiscoverContentAdapter();
            contentAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Moment.DiscoverContent content = contentAdapter.getItem(position);
                    // Items of type 2 are videos, which open the video player with the cover. Any
                    // other type opens an image preview at the clicked position across all the
                    // adapter's local media. Both paths cast context to Activity.
                    if (content.getType() == 2) {
                        IntentNavigator.openVideo((Activity) context, content.getData(), content.getCoverString());
                    } else {
                        PictureSelector.create((Activity) context)
                                .themeStyle(R.style.PictureSelectorStyle)
                                .imageEngine(GlideImageEngine.getInstance())
                                .openExternalPreview(position, contentAdapter.getLocalMedias());
                    }
                }
            });
            recyContent.setAdapter(contentAdapter);

            viewRoot.setOnClickListener(this);
            imgUserHead.setOnClickListener(this);
            imgEnterRoom.setOnClickListener(this);
            imgMore.setOnClickListener(this);
            tvLike.setOnClickListener(this);
            tvMsgNum.setOnClickListener(this);
            tvShare.setOnClickListener(this);
            // LinkMovementMethod makes the topic span inside tvContent respond to taps. Without
            // it, the span's onClick would never fire.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setOnClickListener(this);
        }

        /**
         * Set by the adapter at creation time. It may be null, and every callback below checks for
         * that.
         */
        ItemActionListener listener;

        /**
         * Dispatches on the clicked view's id and uses the holder's current data and position. For
         * share, comment, like and content taps, a Moment whose isStateOk() is false shows a toast
         * and stops.
         */
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.img_user_head:
                case R.id.img_enter_room:
                    // When the author's inRoom count is above 0, the tap enters that user's chat
                    // room. Otherwise, including when there is no user, it opens the user's detail
                    // page by id.
                    if (data.getUser() != null && data.getUser().getInRoom() > 0) {
                        ChatRoomManager.enterRoom((Activity) context, data.getUserId(), "动态推荐");
                    } else {
                        IntentNavigator.openUserDetailByContext(context, data.getUserId());
                    }
                    break;
                // The more button reports onCommentClick with the author id, trends id and
                // position.
                case R.id.img_more:
                    if (listener != null) {
                        listener.onCommentClick(data.getUserId(), data.getTrendsId(), position);
                    }
                    break;
                case R.id.tv_share:
                    if (!data.isStateOk()) {
                        ToastUtils.showShort("暂未通过审核，无法操作");
                        return;
                    }
                    BaseShareFactory baseShareFactory = new BaseShareFactory();
                    // This needs a logged-in user. The title is the author's nickname, or empty
                    // when there is no author, and setMomentUserName gets the current user's
                    // nickname. When the resource cover is empty and an author is present, the
                    // cover falls back to the author's avatar. The dialog needs context to be a
                    // FragmentActivity.
                    baseShareFactory.createMomentShare().setTitle(data.getUser() != null ? data.getUser().getNickName() : "").setContent(data.getContent()).setMomentUserName(UserManager.getInstance().getUser().getNickName()).setResourceCover(TextUtils.isEmpty(data.getResourceCover()) && data.getUser() != null ? data.getUser().getAvatarUrl() : data.getResourceCover()).setTrendsId(data.getTrendsId()).build();
                    ShareNormalDialog sharePopup = new ShareNormalDialog();
                    sharePopup.setShareContent(baseShareFactory);
                    sharePopup.showDialog(((FragmentActivity) context).getSupportFragmentManager());
                    break;
                case R.id.tv_msg_num:
                    if (!data.isStateOk()) {
                        ToastUtils.showShort("暂未通过审核，无法操作");
                        return;
                    }
                    if (listener != null) {
                        listener.onTrendsClick(data.getTrendsId());
                    }
                    break;
                case R.id.tv_like:
                    if (!data.isStateOk()) {
                        ToastUtils.showShort("暂未通过审核，无法操作");
                        return;
                    }
                    if (listener != null) {
                        // likeState is the requested new state: 0 when the Moment is already
                        // liked, 1 when it is not.
                        listener.onLikeClick(data.getTrendsId(), position, data.isLike() ? 0 : 1);
                    }
                    break;
                // Taps on the text or the card background both open the Moment's detail through
                // onTrendsClick.
                case R.id.tv_content:
                case R.id.viewRoot:
                    if (!data.isStateOk()) {
                        ToastUtils.showShort("暂未通过审核，无法查看");
                        return;
                    }
                    if (listener != null) {
                        listener.onTrendsClick(data.getTrendsId());
                    }
                    break;
            }
        }

        public void setListener(ItemActionListener listener) {
            this.listener = listener;
        }

        /**
         * Binds every part of the card. Because views are recycled, each branch below sets
         * visibility both ways.
         */
        @SuppressLint("DefaultLocale")
        @Override
        protected void onBind(Moment data, int position) {
            // Without a user, the avatar, name, gender, time and room icon are not touched and
            // keep values from an earlier binding.
            if (data.getUser() != null) {
                MiniUser user = data.getUser();
                GlideImageEngine.getInstance().loadImage(context, user.getAvatarUrl(), imgUserHead);
                tvUserName.setText(user.getNickName());
                bindGenderAge(user, tvSex);
                tvCreate.setText(DateUtils.formatCreateTime(data.getCreatedAt()));
                ViewUtils.setViewVisible(imgEnterRoom, user.getInRoom() > 0);
            }

            bindCommentCount(data);

            bindLike(data);

            // An explicit location string wins. Otherwise a positive distance is shown with two
            // decimals, for example 1.234 becomes "1.23km", and otherwise the view is hidden.
            if (!TextUtils.isEmpty(data.getLocation())) {
                ViewUtils.setViewVisible(tvLocation, true);
                tvLocation.setText(data.getLocation());
            } else {
                if (data.getUser() != null && data.getUser().getDistance() > 0) {
                    ViewUtils.setViewVisible(tvLocation, true);
                    tvLocation.setText(String.format("%.2fkm", data.getUser().getDistance()));
                } else {
                    ViewUtils.setViewVisible(tvLocation, false);
                }
            }

            bindTopicsAndContent(data, tvContent);

            // No resource URLs clears the media adapter. A null or empty list is treated the same
            // way.
            List<String> list = data.getResourceUrl();
            if (list == null || list.size() == 0) {
                contentAdapter.setItemsAndNotify((Collection) null);
            } else {
                List<Moment.DiscoverContent> dataList = new ArrayList<>();
                LinearLayoutManager layoutManager;
                // Type 2 is a single video built from the first URL only, in a one-column
                // LinearLayoutManager.
                if (data.getType() == 2) {
                    layoutManager = new LinearLayoutManager(context);
                    // 视频
                    Moment.DiscoverContent content = new Moment.DiscoverContent();
                    // resolveRatio has to run before the width is read, because it can change
                    // point.x from 234 to 175 for portrait media.
                    Point point = new Point(234, 0);
                    content.setRatio(resolveRatio(data.getRatio(), point));
                    content.setWidth(ScreenUtils.dpToPx(point.x));
                    content.setType(2);
                    content.setData(list.get(0));
                    content.setPosition(position);
                    content.setCoverString(data.getResourceCover());
                    dataList.add(content);
                } else {
                    int width;
                    String ratio;
                    // The size picks the layout: 1 gives one item sized by resolveRatio, 2 or 4
                    // give two columns of 133dp squares, and any other count (3, 5 and up) gives
                    // three square columns.
                    switch (list.size()) {
                        default: {
                            // Three columns share the screen width minus 40dp. For example, on a
                            // 1080px screen where 40dp is 120px, each cell is 960 / 3 = 320px.
                            width = (ScreenUtil.getScreenWidth() - ScreenUtils.dpToPx(40)) / 3;
                            layoutManager = new GridLayoutManager(context, 3);
                            ratio = "1:1";
                            break;
                        }
                        case 1: {
                            layoutManager = new LinearLayoutManager(context);
                            Point point = new Point(234, 0);
                            ratio = resolveRatio(data.getRatio(), point);
                            width = ScreenUtils.dpToPx(point.x);
                            break;
                        }
                        case 4:
                        case 2: {
                            width = ScreenUtils.dpToPx(133);
                            layoutManager = new GridLayoutManager(context, 2);
                            ratio = "133:133";
                            break;
                        }
                    }
                    // Each URL becomes an image item (type 1) that uses the URL as both data and
                    // cover, with the width and ratio chosen above.
                    for (String path : list) {
                        Moment.DiscoverContent content = new Moment.DiscoverContent();
                        content.setCoverString(path);
                        content.setWidth(width);
                        content.setData(path);
                        content.setType(1);
                        content.setRatio(ratio);
                        dataList.add(content);
                    }
                }

                // The layout manager is replaced on every bind, because a recycled holder may
                // previously have shown a different media count or type.
                recyContent.setLayoutManager(layoutManager);
                contentAdapter.setItemsAndNotify(dataList);
            }
        }

        /**
         * Picks the icon by isLike() and shows the like count. The payload path calls this too, so
         * it must depend only on data.
         */
        void bindLike(Moment data) {
            Drawable drawable;
            if (data.isLike()) {
                drawable = context.getResources().getDrawable(R.drawable.comments_adapter_021a);
            } else {
                drawable = context.getResources().getDrawable(R.drawable.comments_adapter_0223);
            }
            tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            tvLike.setText(String.valueOf(data.getLikeCount()));
        }

        /**
         * Also called alone from the payload path to refresh just the count.
         */
        void bindCommentCount(Moment data) {
            tvMsgNum.setText(String.valueOf(data.getCommentCount()));
        }

        /**
         * Returns "1:1" for empty, equal or unparsable ratios, leaving point.x unchanged. "16:9"
         * gives "234:175" with x = 234, and "3:4" gives "175:234" with x = 175. "abc" or "16"
         * without a second part throws inside the try, and the method keeps "1:1".
         */
        private String resolveRatio(String r, Point point) {
            String ratio = "1:1";
            if (TextUtils.isEmpty(r)) {
                return ratio;
            }
            String[] sr = r.split(":");
            try {
                int w = Integer.parseInt(sr[0]);
                int h = Integer.parseInt(sr[1]);
                if (w > h) {
                    ratio = "234:175";
                    point.x = 234;
                } else if (w < h) {
                    ratio = "175:234";
                    point.x = 175;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ratio;
        }

        /**
         * Shared by every bind of this holder. On click it reads the holder's current data, so it
         * opens whichever Moment's first topic is bound at that moment.
         */
        UserClickableSpan topicSpan = new UserClickableSpan(Color.parseColor("#FF2924F6"),
                false, 0) {
            @Override
            public void onClick(View widget) {
                IntentNavigator.openTopicDetail(context, data.getTopics().get(0));
            }
        };

        /**
         * Builds the text from up to two parts, the first topic wrapped in "# … # " with the
         * clickable span and then the content in white. The two lists are filled in step, so entry
         * i of each belongs together.
         */
        private void bindTopicsAndContent(Moment data, TextView textView) {
            ArrayList<String> textList = new ArrayList<>(2);
            ArrayList<Object> colorOrSpanList = new ArrayList<>(2);
            if (data.getTopics() != null && data.getTopics().size() > 0) {
                textList.add("# " + data.getTopics().get(0).getName() + " # ");
                colorOrSpanList.add(topicSpan);
            }

            if (!TextUtils.isEmpty(data.getContent())) {
                textList.add(data.getContent());
                colorOrSpanList.add(Color.WHITE);
            }

            // Both lists grow together, so they are empty only when there is neither a topic nor
            // content, and then the view is hidden.
            if (textList.size() == 0 && colorOrSpanList.size() == 0) {
                ViewUtils.setViewVisible(textView, false);
            } else {
                ViewUtils.setViewVisible(textView, true);
                textView.setText(TextFormatUtils.buildStyledText(textList, colorOrSpanList));
            }
        }

        /**
         * Gender 1 and 2 each choose a background and a start icon and show the age. Any other
         * value leaves genderId at -1, which hides the view.
         */
        private void bindGenderAge(MiniUser user, TextView textSex) {
            int genderId = -1;
            Drawable drawable = null;
            int gender = user.getGender();
            switch (gender) {
                case 1:
                    genderId = R.drawable.bg_023c;
                    drawable = context.getResources().getDrawable(R.drawable.left_drawable_023e);
                    break;
                case 2:
                    genderId = R.drawable.bg_023d;
                    drawable = context.getResources().getDrawable(R.drawable.left_drawable_023f);
                    break;
                default:
                    break;
            }
            if (genderId > -1) {
                ViewUtils.setViewVisible(textSex, true);
                textSex.setBackgroundResource(genderId);
                textSex.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                textSex.setText(String.valueOf(user.getAge()));
            } else {
                ViewUtils.setViewVisible(textSex, false);
            }
        }
    }
}
