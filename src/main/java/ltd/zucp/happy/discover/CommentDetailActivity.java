/*
 * Shows one comment as a header built from intent extras, plus a paged list of its replies fetched
 * from the server. The screen also lets the user reply, like the header or any reply, and pick
 * emoji for the input. Replies arrive through loadData, which pages with a lastId cursor and
 * passes each page to showComments. showComments creates the adapter on the first non-empty page
 * and appends later pages. A successful send inserts the new reply into the same list. likeComment
 * serves both the header (position -1) and rows (their adapter position), and changes the UI only
 * after the server confirms.
 */
package ltd.zucp.happy.discover;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.github.rockerhieu.emojicon.EmojiconsFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.AddCommentRequest;
import ltd.zucp.happy.data.request.CommentLikeRequest;
import ltd.zucp.happy.data.request.CommentListRequest;
import ltd.zucp.happy.data.response.AddCommentResponse;
import ltd.zucp.happy.data.response.AddLikeResponse;
import ltd.zucp.happy.data.response.CommentListResponse;
import ltd.zucp.happy.data.response.CommentResponse;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.event.IntLongEvent;
import ltd.zucp.happy.event.IntTripleEvent;
import ltd.zucp.happy.helper.AccountGuard;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;

public class CommentDetailActivity extends BaseActivity implements io.github.rockerhieu.emojicon.EmojiconGridFragment.OnEmojiconClickedListener, io.github.rockerhieu.emojicon.EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_user_head)
    ImageView imgUserHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.text_edit)
    EditText editText;
    @BindView(R.id.chat_emoji)
    ImageView chatEmojiIm;
    @BindView(R.id.send)
    TextView tvSendMsg;
    @BindView(R.id.main_frame)
    LinearLayout frameLayout;
    @BindView(R.id.footer)
    FrameLayout fyEmoji;
    @BindView(R.id.ly_title)
    ConstraintLayout lyTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Id of the comment shown in the header; used as the parent of new replies and as the key for
     * fetching replies.
     */
    private long commentId;
    /**
     * Author of the header comment; 0 when the extra is absent, which disables opening their
     * profile.
     */
    private long commentUserId;
    /**
     * Paging cursor sent with each reply request; starts at 0 and is replaced by the server's
     * lastid after every successful page.
     */
    private long lastId = 0;
    private long trendId;
    /**
     * Backing list of the reply adapter; null until the first non-empty page or first sent reply,
     * and then the same list object that was passed in.
     */
    private List<CommentResponse.ListBean> comments;
    private io.github.rockerhieu.emojicon.EmojiconsFragment emojiFragment;
    /**
     * Like state of the header comment; flipped only after a successful like request.
     */
    private boolean liked;
    /**
     * Index of this comment in the screen that opened it, or -1 when none was passed; when set, it
     * is sent with like events.
     */
    private int commentPosition;
    /**
     * Reply request built lazily on the first send and kept until a send succeeds, so a failed
     * send reuses it with the new text.
     */
    private AddCommentRequest commentRequest;


    @Override
    public void initImmersionBar(){
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initData() {
        // Missing long extras fall back to 0 here, so callers must supply the ids for replies and
        // paging to target a real comment.
        commentId = getIntent().getLongExtra("comment_id", 0);
        commentUserId = getIntent().getLongExtra("comment_user_id", 0);
        trendId = getIntent().getLongExtra("trendId", 0);
        GlideImageEngine.getInstance().loadUrlImage (this,
                getIntent().getStringExtra("head_url"), imgUserHead);
        tvName.setText(getIntent().getStringExtra("nick_name"));
        tvContent.setText(getIntent().getStringExtra("message_key"));
        tvLikeNum.setText(String.valueOf(getIntent().getIntExtra("like_count", 0)));
        liked = getIntent().getBooleanExtra("is_like", false);
        tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(liked ? R.mipmap.icon_liked : R.mipmap.icon_light),
                null);

        // Position -1 routes the result to the header branch of likeComment; the action is the
        // inverse of the current state, 1 to like and 0 to unlike.
        tvLikeNum.setOnClickListener((View v) -> {
                likeComment(commentId, -1, !liked ? 1 : 0);
        });
        // Without a time extra the header shows the current time.
        tvCreateTime.setText(DateUtils.formatTime(getIntent().getLongExtra("time_key", System.currentTimeMillis())));
        // Sex defaults to 1, so a missing extra shows the male badge rather than hiding it.
        setAgeBadge(tvAge, getIntent().getIntExtra("user_sex", 1),
                getIntent().getLongExtra("age_key", 0));
        commentPosition = getIntent().getIntExtra("comment_pos", -1);

        // Loads the first page of replies as soon as the header is filled.
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // No lifecycle listener is supplied for this screen.
        return null;
    }

    @Override
    protected void initView() {
        fitsBar(lyTitle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, inserts and partial like updates redraw at once.
        mRecyclerView.setItemAnimator(null);
        mRefreshLayout.setEnableLoadMore(true);
        // Only paging forward is offered; pull-to-refresh is off, so lastId only moves ahead.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                hideEmojiPanel();
                loadData();
            }
        });

        tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops here when the account check fails, leaving the typed text untouched.
                if (!AccountGuard.requirePhone(CommentDetailActivity.this)) {
                    return;
                }

                hideEmojiPanel();
                String content = editText.getText().toString();
                if(TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入评论信息!");
                    return;
                }
                // The target fields are set once per request object; position -1 makes sendComment
                // insert the reply at the top.
                if(commentRequest == null) {
                    commentRequest = new AddCommentRequest();
                    commentRequest.setTrendsId(trendId);
                    commentRequest.setParentId(commentId);
                    commentRequest.setLongitude("0");
                    commentRequest.setLatitude("0");
                    commentRequest.setPosition(-1);
                    commentRequest.setAcceptId(commentUserId);
                }
                commentRequest.setContent(content);
                sendComment(commentRequest);
            }
        });

        chatEmojiIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fyEmoji.getVisibility() == View.GONE) {
                    // Shows the panel while hiding the soft keyboard. The hint becomes the current
                    // input text, or the default prompt if the text is null.
                    setInputHint(editText.getText() == null ? "喜欢就评论告诉TA" : editText.getText().toString(), false);
                    fyEmoji.setVisibility(View.VISIBLE);
                    // The emoji fragment is created and added to the footer only once; later
                    // toggles just change the footer's visibility.
                    if(emojiFragment == null){
                        emojiFragment = EmojiconsFragment.newInstance(true);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.footer, emojiFragment);
                        transaction.commit();
                        // The footer is given a fixed 250 dp height when the fragment is first
                        // added.
                        fyEmoji.getLayoutParams().height = ScreenUtils.dpToPx(250.0F);
                    }
                } else {
                    fyEmoji.setVisibility(View.GONE);
                }
            }
        });

        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the input closes the emoji panel; returning false lets the EditText
                // still handle the touch and raise its keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideEmojiPanel();

                }
                return false;
            }
        });

        imgBack.setOnClickListener((View v) -> finish());
        imgUserHead.setOnClickListener((View v) -> {
            if(commentUserId > 0)
                IntentNavigator.openUserDetail(this, commentUserId);
        });
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(editText);
    }

    /**
     * Forces focus onto the input before changing the hint. It then either opens the keyboard,
     * closing the emoji panel first, or closes the keyboard.
     */
    public void setInputHint(String hint, boolean showKeyboard) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setHint(hint);

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            if (showKeyboard) {
                hideEmojiPanel();
                inputManager.showSoftInput(editText, 0);
            } else {
                inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Sends the reply asynchronously. On success the returned comment goes into the list, the
     * input and cached request are cleared, and an event with code 1 and the trend id is posted.
     * On a server failure its message is toasted; a network error is only logged.
     */
    public void sendComment(AddCommentRequest request) {

        ApiClient.getApi().addCommentMessage(request).enqueue(new HttpCallback<HttpResponse<AddCommentResponse>>() {
            @Override
            public void onSuccess(HttpResponse<AddCommentResponse> response) {
                // Skips UI work when the activity is closing before the response arrives.
                if(isFinishing()) {
                    return;
                }
                if(response.isSuccess()) {
                    int position;
                    // A negative position puts the reply first; otherwise it goes just after the
                    // given index, e.g. position 3 inserts at 4.
                    if(request.getPosition() < 0) {
                        position = 0;
                    }else{
                        position = request.getPosition() + 1;
                    }
                    if (comments == null) {
                        // No replies were loaded yet, so the list and its adapter are created here
                        List<CommentResponse.ListBean> newComments = new ArrayList<>();
                        newComments.add(response.getData().getComment());
                        showComments(newComments);
                    } else {
                        // The list already exists here, so insert into it and notify just that
                        // row.
                        comments.add(position, response.getData().getComment());
                        mRecyclerView.getAdapter().notifyItemInserted(position);
                    }
                    mRecyclerView.scrollToPosition(position);
                    editText.setText(null);
                    // Dropping the request means the next send builds a fresh one.
                    commentRequest = null;
                    setInputHint("喜欢就评论告诉TA", false);
                    IntLongEvent.post(1, trendId);
                }else{
                    ToastUtils.showShort(response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                HappyLog.logInfoTag("addComment", "addComment failed:" + e.getMessage());
            }
        });
    }

    /**
     * Asks the server to set the like state. pos < 0 updates the header and its stored state;
     * otherwise it updates the reply bean at pos and rebinds that row with payload "0". In both
     * cases the count comes from the response, not from local arithmetic.
     */
    public void likeComment(long commentId, int pos, int isLike) {

        CommentLikeRequest request = new CommentLikeRequest();
        request.setIsLike(isLike);
        request.setCommentId(commentId);

        ApiClient.getApi().addCommentLike(request).enqueue(new HttpCallback<HttpResponse<AddLikeResponse>>() {
            @Override
            public void onError(Throwable e) {
                HappyLog.logInfoTag("commentLike", "commentLike failed:" + e.getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<AddLikeResponse> response) {
                if(isFinishing()) {
                    return;
                }
                if(response.isSuccess()) {
                    if(pos < 0) {
                        liked = !liked;
                        tvLikeNum.setText(String.valueOf(response.getData().getLikeCount()));
                        tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                getResources().getDrawable(liked ? R.mipmap.icon_liked : R.mipmap.icon_light),
                                null);
                        // The like event is posted only when the opener passed a list index.
                        if(commentPosition > -1)
                            IntTripleEvent.post(liked ? 1 : 0, response.getData().getLikeCount(), commentPosition);
                    }else {
                        // pos is the adapter position captured at click time, so it indexes the
                        // same comments list the adapter reads.
                        CommentResponse.ListBean bean = comments.get(pos);
                        bean.setLikeCount(response.getData().getLikeCount());
                        // Stores the requested state, 1 meaning liked, since the response is read
                        // here only for the count.
                        bean.setIsLike(isLike == 1 ? true : false);
                        // Payload "0" makes the adapter refresh only the like count and icon
                        // instead of the whole row.
                        mRecyclerView.getAdapter().notifyItemChanged(pos, "0");
                    }

                }else{
                    HappyLog.logInfoTag("commentLike", "commentLike failed:" + response.getMsg());

                }
        }
        });
    }

    private void hideEmojiPanel() {
        if (fyEmoji.getVisibility() == View.VISIBLE) {
            fyEmoji.setVisibility(View.GONE);
        }
    }

    /**
     * Requests up to 10 replies after the current cursor. On success it advances lastId, appends
     * the page, and turns load-more off once a page comes back empty or null.
     */
    private void loadData() {
        CommentListRequest request = new CommentListRequest();
        request.setCommentId(commentId);
        request.setLastid(lastId);
        request.setLimit(10);

        ApiClient.getApi().getCommentList(request).enqueue(new HttpCallback<HttpResponse<CommentListResponse>>() {
            @Override
            public void onSuccess(HttpResponse<CommentListResponse> response) {
                if (isFinishing()) {
                    return;
                }
                // Ends the load-more spinner on every response, whether or not the server reports
                // success.
                mRefreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    lastId = response.getData().getLastid();
                    showComments(response.getData().getList());

                    mRefreshLayout.setEnableLoadMore(response.getData().getList() != null &&
                            response.getData().getList().size() > 0);
                } else {
                    HappyLog.logInfoTag("getCommentList", "getCommentList failed:" +
                            response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) {
                    return;
                }
                // The spinner is also stopped on network errors; lastId stays as is, so the next
                // load-more retries the same page.
                mRefreshLayout.finishLoadMore();
                HappyLog.logInfoTag("getCommentList", "getCommentList failed:" +
                        e.getMessage());
            }
        });

    }

    /**
     * Null or empty input is ignored, so the reply area stays hidden until at least one reply
     * exists.
     */
    private void showComments(List<CommentResponse.ListBean> commentResponses) {

        if(commentResponses == null || commentResponses.size() == 0)
            return;
        if(frameLayout.getVisibility() == View.GONE){
            frameLayout.setVisibility(View.VISIBLE);
        }
        if(this.comments == null) {
            // The first list is adopted as the backing list rather than copied, and later pages
            // and inserts modify it.
            this.comments = commentResponses;
            mRecyclerView.setAdapter(new RecyclerView.Adapter<CommentDetailViewHolder>() {
                @Override
                public int getItemCount() {
                    return comments.size();
                }

                @Override
                public void onBindViewHolder(@NonNull CommentDetailViewHolder holder, int position) {

                    CommentResponse.ListBean bean = comments.get(position);
                    GlideImageEngine.getInstance().loadUrlImage(CommentDetailActivity.this,
                            bean.getUser().getAvatarUrl(), holder.imgUserHead);
                     // The listener captures this bean, so it opens the profile of the reply's own
                     // author.
                     holder.imgUserHead.setOnClickListener((View v) -> {
                         IntentNavigator.openUserDetail(CommentDetailActivity.this, bean.getUser().getUserId());
                    });
                    holder.tvName.setText(bean.getUser().getNickName());
                    setAgeBadge(holder.tvAge, bean.getUser().getGender(),
                            bean.getUser().getBirthdayUnix());
                    holder.tvLikeNum.setText(String.valueOf(bean.getLikeCount()));
                    holder.tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(bean.isIsLike() ? R.mipmap.icon_liked : R.mipmap.icon_light),
                            null);
                    holder.tvLikeNum.setOnClickListener((View v) -> {
                        // Reads the position at click time, because replies inserted at the top
                        // after binding would make the bound position stale.
                        int adapterPos = holder.getAdapterPosition();
                        // A holder being removed has no position; the click is ignored then.
                        if (adapterPos == RecyclerView.NO_POSITION) return;
                        likeComment(bean.getCommentId(), adapterPos, !bean.isIsLike() ? 1:0);
                    });
                    holder.tvContent.setText(bean.getContent());
                    holder.tvCreateTime.setText(DateUtils.formatTime(bean.getCreated_at()));
                }

                @NonNull
                @Override
                public CommentDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(CommentDetailActivity.this).inflate(R.layout.item_comment_detail,
                            parent, false);
                    return new CommentDetailViewHolder(view);
                }

                @Override
                public void onBindViewHolder(@NonNull CommentDetailViewHolder holder, int position, @NonNull List<Object> payloads) {
                    // No payload means a full rebind, which the base class sends back to the
                    // two-argument onBindViewHolder.
                    if(payloads.isEmpty())
                        super.onBindViewHolder(holder, position, payloads);
                    else{
                        CommentResponse.ListBean bean = comments.get(position);
                        // payload "0" refreshes only the like count and icon
                        if(payloads.get(0).toString().equals("0")) {

                            holder.tvLikeNum.setText(String.valueOf(bean.getLikeCount()));
                            holder.tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    getResources().getDrawable(bean.isIsLike() ? R.mipmap.icon_liked : R.mipmap.icon_light),
                                    null);
                        }
                    }
                }

            });
        }else{
            // Later pages are appended and the whole list is redrawn.
            this.comments.addAll(commentResponses);
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Row holder for one reply; its views are bound from the row layout when it is created.
     */
    public static class CommentDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_head)
        ImageView imgUserHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;

        public CommentDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sex 1 gives the male badge and 2 the female badge; any other value hides the view. The
     * birthday is in seconds and is scaled to milliseconds for Date, e.g. 1000000000 becomes
     * 1000000000000.
     */
    private void setAgeBadge(TextView ageView, int sex, long birthday) {

        // -1 marks "no badge"; real resource ids are never negative, so the check below works.
        int bgView = -1;
        Drawable drawable = null;
        switch (sex) {
            case 1:
                bgView = R.mipmap.shape_bg_age_male;
                drawable = getResources().getDrawable(R.mipmap.icon_male);
                break;
            case 2:
                bgView = R.mipmap.shape_bg_age_female;
                drawable = getResources().getDrawable(R.mipmap.icon_female);
                break;
            default:
                break;
        }
        if (bgView > -1) {
            ViewUtils.setViewVisible(ageView, true);
            ageView.setBackgroundResource(bgView);
            ageView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            ageView.setText(String.valueOf(DateUtils.formatDate(new Date(birthday * 1000))));
        } else {
            ViewUtils.setViewVisible(ageView, false);
        }

    }

    /**
     * Emoji selection callback; the chosen emoji is passed with editText to EmojiconsFragment.input.
     */
    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(editText, emojicon);
    }

}
