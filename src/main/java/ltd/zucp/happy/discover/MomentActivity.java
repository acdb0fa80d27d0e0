/*
 * Loads one moment, pages its comments and sends new comments or replies through the presenter,
 * which answers through the MomentDetailView callbacks. The steps run in a fixed order: initView
 * creates the presenter and adapter, initData reads the moment id and requests the detail,
 * onTrendDetailLoaded starts the first comment page, and each onCommentsLoaded stores the cursor
 * for the next load. The items list is shared with the adapter and holds the moment at index 0.
 * The reply fields hold the current reply target until a comment is added, and the emoji panel is
 * closed whenever the keyboard is opened.
 */
package ltd.zucp.happy.discover;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.CommentsAdapter;
import ltd.zucp.happy.adapter.DiscoverAdapter;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.request.AddCommentRequest;
import ltd.zucp.happy.data.response.AddCommentResponse;
import ltd.zucp.happy.data.response.CommentResponse;
import ltd.zucp.happy.dialog.NormalMoreActionDialog;
import ltd.zucp.happy.event.IntLongEvent;
import ltd.zucp.happy.helper.AccountGuard;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;

/**
 * Detail screen of one moment (IntentNavigator.openMoment / openMomentWithTitle, extras "id" and
 * "MOMENT_TITLE"): the moment itself, then its comments paged from the server, with an input bar
 * to comment on the moment or reply to a comment. Rows come from CommentsAdapter, the requests
 * from MomentDetailPresenter.
 */
public class MomentActivity extends BaseActivity implements MomentDetailView, MomentPublishListener,
        EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * This hint is restored when the input goes back to commenting on the moment itself.
     */
    private static final String DEFAULT_HINT = "喜欢就评论告诉TA";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.chatEmojiIm)
    ImageView chatEmojiIm;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tvSendMsg)
    TextView tvSendMsg;
    @BindView(R.id.frameLayout)
    LinearLayout frameLayout;
    @BindView(R.id.fyEmoji)
    FrameLayout fyEmoji;
    @BindView(R.id.lyTitle)
    ConstraintLayout lyTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Created in initView; it issues every request and also serves as this activity's lifecycle
     * listener.
     */
    private MomentDetailPresenter presenter;
    private CommentsAdapter adapter;
    /**
     * Passed to the adapter by reference, so clearing or filling it here changes what the adapter
     * shows once it is notified. The moment is at index 0.
     */
    private final ArrayList<Moment> items = new ArrayList<>();
    /**
     * Created the first time the emoji panel opens and reused after that.
     */
    private EmojiconsFragment emojiFragment;
    /**
     * Moment id from the intent extra "id", or 0 when the extra is missing.
     */
    private long trendsId;
    /**
     * Paging cursor of the comment list: 0 for the first page, then the server's value.
     */
    private long lastId;
    /**
     * Reply target set by onReplyToComment: the comment replied to, its author and its row. A
     * parent id of 0 comments on the moment itself.
     */
    private long replyCommentId;
    private long replyUserId;
    /**
     * Set to -1 while commenting on the moment itself; otherwise it holds the row of the comment
     * being replied to and is sent in the request as its position.
     */
    private int replyPosition = -1;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moment;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    protected void initView() {
        fitsBar(lyTitle);
        presenter = new MomentDetailPresenter(this);
        // A menu tap opens the delete or report menu for that row's author, a like tap goes
        // straight to the presenter, and a tap on the moment does nothing here.
        adapter = new CommentsAdapter(presenter, this, items, new DiscoverAdapter.ItemActionListener() {
            @Override
            public void onCommentClick(long userId, long id, int position) {
                showMomentMenu(userId, id, position);
            }

            @Override
            public void onLikeClick(long id, int position, int likeState) {
                presenter.likeTrend(id, likeState);
            }

            @Override
            public void onTrendsClick(long id) {
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, notify calls such as the like refresh redraw rows without a
        // change animation.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(adapter);
        // Pull to refresh stays off. Load more stays off until a comment page arrives with rows
        // (see onCommentsLoaded).
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        // Each load-more closes the emoji panel and asks for the page after lastId with refresh
        // set to false.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            hideEmojiPanel();
            presenter.loadComments(trendsId, lastId, false);
        });
        imgBack.setOnClickListener(v -> finish());
        tvSendMsg.setOnClickListener(v -> sendComment());
        chatEmojiIm.setOnClickListener(v -> toggleEmojiPanel());
        // Touching the input closes the emoji panel. Returning false leaves the touch unconsumed,
        // so the EditText still handles it and can show the keyboard.
        editText.setOnTouchListener((View v, MotionEvent event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideEmojiPanel();
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        // When the extra is missing this is 0, and the detail request is still made with it.
        trendsId = getIntent().getLongExtra("id", 0);
        String title = getIntent().getStringExtra("MOMENT_TITLE");
        // A missing or empty title falls back to the default title.
        tvTitle.setText(TextUtils.isEmpty(title) ? "动态详情" : title);
        // Comments are not requested here; they wait for the detail, so they load only once a
        // moment has arrived.
        presenter.loadTrendDetail(trendsId);
    }

    @Override
    public void onTrendDetailLoaded(ArrayList<Moment> trends) {
        // Replaces the list's contents rather than the list itself, because the adapter holds this
        // same list.
        items.clear();
        items.addAll(trends);
        adapter.notifyDataSetChanged();
        // An empty result means there is no moment, so no comments are requested. Otherwise the
        // cursor restarts at 0 and refresh is set to true for the first page.
        if (!items.isEmpty()) {
            lastId = 0;
            presenter.loadComments(trendsId, lastId, true);
        }
    }

    @Override
    public void onCommentsLoaded(CommentResponse commentResponse, boolean refresh) {
        // The load-more spinner is stopped on every answer, including a null one, before anything
        // else is checked.
        mRefreshLayout.finishLoadMore();
        // Ignores a failed answer, and any answer that arrives while no moment is shown.
        if (commentResponse == null || items.isEmpty()) {
            return;
        }
        // The next load continues from the cursor the server returned.
        lastId = commentResponse.getLastid();
        // A page with no rows turns load more off, and a page with rows keeps it on. The adapter
        // is still called, with an empty list, when there are no rows.
        boolean hasRows = commentResponse.getList() != null && !commentResponse.getList().isEmpty();
        adapter.addComments(hasRows ? commentResponse.getList() : new ArrayList<>(), refresh);
        mRefreshLayout.setEnableLoadMore(hasRows);
    }

    @Override
    public void onTrendLikeUpdated(int isLike, int likeCount) {
        if (items.isEmpty()) {
            return;
        }
        Moment moment = items.get(0);
        // Only 1 counts as liked; any other value clears the like.
        moment.setIslike(isLike == 1);
        moment.setLikeCount(likeCount);
        adapter.refreshTopMoment();
    }

    @Override
    public void onCommentLikeUpdated(int likeCount, int position, int isLike) {
        // position is the adapter row that was passed along with the like request.
        adapter.updateLikeState(position, isLike, likeCount);
    }

    @Override
    public void onCommentAdded(AddCommentResponse addCommentResponse, int position) {
        // After a successful send, the input is cleared and the reply target is dropped, so the
        // next message comments on the moment again. An IntLongEvent with 1 and the moment id is
        // then posted.
        adapter.insertComment(addCommentResponse, position);
        editText.setText(null);
        resetReplyTarget();
        IntLongEvent.post(1, trendsId);
    }

    @Override
    public void onTrendDeleted(long trendsId) {
        // The activity closes whatever id is passed.
        finish();
    }

    /**
     * A tap on a comment row makes the next message a reply to it: the values arrive as the
     * moment id, the comment id, the comment's author, the hint text and the row.
     */
    @Override
    public void onReplyToComment(long id, long commentId, long userId, String hint, String cover, String media, int position) {
        replyCommentId = commentId;
        replyUserId = userId;
        replyPosition = position;
        // Shows the reply hint and opens the keyboard, closing the emoji panel first.
        setInputHint(hint, true);
    }

    private void sendComment() {
        // Stops when the account check returns false, leaving the typed text in place.
        if (!AccountGuard.requirePhone(this)) {
            return;
        }
        hideEmojiPanel();
        String content = editText.getText().toString();
        // Only empty input is refused; a message of only whitespace is sent as it is.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入评论信息!");
            return;
        }
        AddCommentRequest request = new AddCommentRequest();
        request.setTrendsId(trendsId);
        // With no reply target these are 0, 0 and -1, so the comment goes to the moment itself.
        request.setParentId(replyCommentId);
        request.setAcceptId(replyUserId);
        request.setContent(content);
        // The coordinates are always sent as the string "0".
        request.setLongitude("0");
        request.setLatitude("0");
        request.setPosition(replyPosition);
        presenter.addComment(request);
    }

    /**
     * Returns to commenting on the moment: ids 0, row -1, the default hint and the keyboard
     * hidden.
     */
    private void resetReplyTarget() {
        replyCommentId = 0;
        replyUserId = 0;
        replyPosition = -1;
        setInputHint(DEFAULT_HINT, false);
    }

    private void showMomentMenu(long userId, long id, int position) {
        ArrayList<NormalMoreActionDialog.ActionItem> actionItems = new ArrayList<>();
        // The author of the row sees delete (action 1); anyone else sees report (action 2).
        if (userId == UserManager.getInstance().getUserId()) {
            actionItems.add(new NormalMoreActionDialog.ActionItem("删除", 1));
        } else {
            actionItems.add(new NormalMoreActionDialog.ActionItem("举报", 2));
        }
        NormalMoreActionDialog dialog = new NormalMoreActionDialog();
        dialog.setActions(actionItems);
        dialog.setActionListener((actionId, index, value) -> {
            if (actionId == 2) {
                // Report passes the row's id and the current user's id to the report screen.
                IntentNavigator.openRoomReport(this, id, UserManager.getInstance().getUserId(), true);
            } else if (actionId == 1) {
                // Delete passes the row's id and position to the presenter, and onTrendDeleted
                // then closes the screen.
                presenter.deleteTrend(id, position);
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    private void setInputHint(String hint, boolean showKeyboard) {
        // Focus is forced first so the keyboard has a target when it is shown.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setHint(hint);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            if (showKeyboard) {
                // The emoji panel is closed before the keyboard opens so that both do not show
                // together.
                hideEmojiPanel();
                inputManager.showSoftInput(editText, 0);
            } else {
                inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    private void toggleEmojiPanel() {
        // Opening the panel hides the keyboard first so the panel takes its place; a second tap
        // only hides the panel and does not reopen the keyboard.
        if (fyEmoji.getVisibility() == View.GONE) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            fyEmoji.setVisibility(View.VISIBLE);
            // The fragment is added only once, and its 250 dp height is set at the same time and
            // then kept.
            if (emojiFragment == null) {
                emojiFragment = EmojiconsFragment.newInstance(true);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fyEmoji, emojiFragment);
                transaction.commit();
                fyEmoji.getLayoutParams().height = ScreenUtils.dpToPx(250.0F);
            }
        } else {
            fyEmoji.setVisibility(View.GONE);
        }
    }

    private void hideEmojiPanel() {
        // Does nothing when the panel is already hidden, so it can be called before any action.
        if (fyEmoji.getVisibility() == View.VISIBLE) {
            fyEmoji.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Inserts the chosen emoji into the input field through the emoji library.
        EmojiconsFragment.input(editText, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Deletes from the input as the keyboard's backspace would.
        EmojiconsFragment.backspace(editText);
    }
}
