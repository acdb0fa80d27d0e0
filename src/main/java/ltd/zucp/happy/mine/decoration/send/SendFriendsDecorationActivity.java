/*
 * Lists the user's friends page by page so that a decoration passed in the launching Intent can be
 * given to one of them. The presenter fetches pages into the shared friends list, which the
 * adapter renders. A row's send button fills a reusable tips dialog with the decoration, pay level
 * and friend, and confirming it asks the presenter to send the good, ending in a toast. The page
 * field is shared by refresh, load-more, showFriends and finishLoading.
 */
package ltd.zucp.happy.mine.decoration.send;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.FriendListWrapModel;
import ltd.zucp.happy.mine.decoration.DecorationModel;
import ltd.zucp.happy.mine.decoration.SendOrBuyTipsDialog;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

/**
 * 发送给好友
 */
public class SendFriendsDecorationActivity extends BaseActivity implements SendFriendsView {
    @BindView(R.id.send_friends_decoration_rc)
    RecyclerView send_friends_decoration_rc;//好友recyclerView
    @BindView(R.id.ic_back_btn)
    ImageView ic_back_btn;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.re_ll)
    RelativeLayout re_ll;

    /**
     * Stays null until an empty first page inflates the stub.
     */
    View emptyView;
    @BindView(R.id.empty_stub)
    ViewStub empty_stub;

    private SendFriendsPresenter presenter;
    /**
     * The same list instance is handed to the adapter, so showFriends changes it in place and then
     * notifies the adapter rather than replacing it.
     */
    ArrayList<FriendListWrapModel> friends = new ArrayList<>();
    private SendFriendsDecorationAdapter adapter;

    /**
     * Page last requested; 1 means a refresh, and larger values mean load-more.
     */
    private int page = 1;
    private int payLevel = 1;
    private DecorationModel decorationModel;

    private SendOrBuyTipsDialog tipsDialog;

    /**
     * 对RecyclerView进行设置
     */
    private void setupRecyclerView() {
        ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(
                this, RecyclerView.VERTICAL, ScreenUtils.dpToPx(0.5f), Color.parseColor("#E5E5E5"));
        itemDecoration.setLeftEdgeSpacing(ScreenUtils.dpToPx(15.0f));
        send_friends_decoration_rc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SendFriendsDecorationAdapter(friends);
        adapter.setOnSendClickListener((position, user) -> {
            // The dialog is set up with a fixed first argument of 2, together with the current
            // decoration, the pay level (the "pay_level" extra, default 1) and the tapped friend.
            SendOrBuyTipsDialog d = getOrCreateTipsDialog();
            d.setup(2, decorationModel, payLevel, user);
            d.showDialog(getSupportFragmentManager());
        });
        send_friends_decoration_rc.setAdapter(adapter);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return this.presenter;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_friends_decoration;
    }

    /**
     * Created on first use and reused afterwards, so the confirm listener is attached only once;
     * it forwards to the presenter only while one exists.
     */
    public SendOrBuyTipsDialog getOrCreateTipsDialog() {
        if (tipsDialog == null) {
            tipsDialog = new SendOrBuyTipsDialog();
            tipsDialog.setConfirmListener((sendType, timeType, user, goodId, cpLeft, decoration) -> {
                if (presenter != null) {
                    presenter.sendGood(sendType, timeType, user, goodId, cpLeft, decoration);
                }
            });
        }
        return tipsDialog;
    }

    @Override
    public void finishLoading() {
        // Decides which spinner to stop from the page field: page 1 ends the refresh, and any
        // later page ends load-more.
        if (page == 1) {
            smartRefreshView.finishRefresh();
        } else {
            page = Math.max(page, 1);
            smartRefreshView.finishLoadMore();
        }
    }

    @Override
    protected void initView() {
        fitsBar(re_ll);
        Intent intent = getIntent();
        decorationModel = intent.getParcelableExtra("good_model");
        payLevel = intent.getIntExtra("pay_level", 1);

        // Without a decoration nothing can be sent, so the activity finishes before the presenter
        // is created or any request is made.
        if (decorationModel == null) {
            finish();
            return;
        }

        presenter = new SendFriendsPresenter(this);
        // The first page is requested before setupRecyclerView creates the adapter, so showFriends
        // checks adapter for null.
        presenter.loadFriends(page);

        // 刷新上拉
        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    // Advances the page before requesting; for example, after pages 1 and 2 the
                    // next load-more asks for page 3.
                    page += 1;
                    presenter.loadFriends(page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    // A refresh restarts at page 1, which makes showFriends clear the list before
                    // adding the results.
                    page = 1;
                    presenter.loadFriends(page);
                }
            }
        });


        setupRecyclerView();
        ic_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showFriends(List<FriendListWrapModel> list, int curPage) {
        if (curPage == 1) {
            friends.clear();
            smartRefreshView.finishRefresh();
        } else {
            smartRefreshView.finishLoadMore();
        }

        // Only an empty first page shows the empty view; an empty later page adds nothing and
        // hides the empty view.
        if (curPage == 1 && list.size() == 0) {
            // Inflating removes the stub from its parent, so getParent is null afterwards and a
            // later empty first page reuses emptyView instead of inflating again.
            if (empty_stub != null && empty_stub.getParent() != null) {
                emptyView = empty_stub.inflate();
                TextView blackListEmptyNoticeTv = emptyView.findViewById(R.id.tv_empty_notice);
                blackListEmptyNoticeTv.setText("您当前暂无好友～");
            }
            ViewUtils.setViewVisible(emptyView, true);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            ViewUtils.setViewVisible(emptyView, false);
            friends.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onGiftSent() {
        ToastUtils.showShort("赠送成功");
    }
}
