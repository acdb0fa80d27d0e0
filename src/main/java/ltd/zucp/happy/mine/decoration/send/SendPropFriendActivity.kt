/*
 * Lists the user's friends page by page and, when one is tapped, asks for confirmation before
 * gifting the prop passed in the intent. Friend loading and gift sending are done by
 * SendPropPresenter, which calls back into showFriends, finishLoading and onGiftSent. The friends
 * list is shared with the adapter and changed in place, so each change is followed by
 * notifyDataSetChanged. Confirming the dialog calls buyOrSendProp with the prop, the count from
 * the intent and the tapped friend.
 */
package ltd.zucp.happy.mine.decoration.send

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_send_prop_friend.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.FriendListWrapModel
import ltd.zucp.happy.data.PropModel
import ltd.zucp.happy.data.User
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.ListDividerItemDecoration

class SendPropFriendActivity : BaseActivity(), SendFriendsListView {
    private var propModel: PropModel? = null
    private var page = 1
    /**
     * The adapter keeps this same list instance, so rows are replaced by clearing and appending
     * here rather than by assigning a new list.
     */
    private val friends: ArrayList<FriendListWrapModel> = ArrayList()
    /**
     * Gives the non-null field a value before initRecycler swaps in an adapter that has the
     * send-click handler.
     */
    private var adapter: SendFriendsDecorationAdapter = SendFriendsDecorationAdapter(friends)

    /**
     * Units sent per gift; stays 1 when the intent has no "select_num".
     */
    private var selectNum: Int = 1

    private val presenter : SendPropPresenter by lazy {
        SendPropPresenter(this)
    }

    /**
     * Built once and reused for every tap; its click adapter and message are replaced before each
     * show.
     */
    private val buyDialog: PromptDialog by lazy {
        PromptDialog().apply {
            setTitleText("赠送提示")
            setCancelText("取消")
            setConfirmText("确定")
        }
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return presenter
    }

    override fun getLayoutId(): Int  = R.layout.activity_send_prop_friend

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init()
    }


    override fun initView() {
        fitsBar(re_ll)
        // Without a prop there is nothing to send, so the screen closes before any friends are
        // requested.
        propModel = intent.getParcelableExtra("good_model")
        selectNum = intent.getIntExtra("select_num", 1)

        if (propModel == null) {
            finish()
            return
        }
        presenter.loadFriends(page)

        smart_refresh_view.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Going back to page 1 makes showFriends clear the list instead of appending.
                page = 1
                presenter.loadFriends(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request, so the response is tagged with the new
                // page number.
                page += 1
                presenter.loadFriends(page)
            }

        })
        initRecycler()
        ic_back_btn.setOnClickListener { finish() }
    }

    private fun initRecycler() {
        // 分割线只构建，未添加到列表
        val itemDecoration: ListDividerItemDecoration = ListDividerItemDecoration(this, LinearLayoutManager.VERTICAL, ScreenUtils.dpToPx(0.5f), Color.parseColor("#E5E5E5"))
        itemDecoration
                .setLeftEdgeSpacing(ScreenUtils.dpToPx(15f))

        send_friends_decoration_rc.layoutManager = LinearLayoutManager(this)
        adapter = SendFriendsDecorationAdapter(friends).apply {
            setOnSendClickListener(FriendSelectHandler())
        }
        send_friends_decoration_rc.adapter = adapter
    }

    /**
     * Uses the same page-1 test as showFriends to pick which indicator to stop.
     */
    override fun finishLoading() {
        if (page == 1) {
            smart_refresh_view.finishRefresh()
        } else {
            page = page.coerceAtLeast(1)
            smart_refresh_view.finishLoadMore()
        }
    }

    /**
     * The page argument hides the field and is the page the request was made for, so a reply is
     * placed by its own request. Example: page 1 with 10 friends clears the list then adds 10;
     * page 2 with 5 friends appends them, giving 15 rows.
     */
    override fun showFriends(data: MutableList<FriendListWrapModel>?, page: Int) {
        if (page == 1) {
            friends.clear()
            adapter.notifyDataSetChanged()
            smart_refresh_view.finishRefresh()
        } else {
            smart_refresh_view.finishLoadMore()
        }
        // A null list throws here. The empty view depends only on the size of this page.
        if (data!!.size == 0) {
            if (empty_stub != null) {
                // A ViewStub has a parent only until it is inflated, so the first time it is
                // inflated and later it is only shown or hidden.
                if (empty_stub.parent != null) {
                    val content: TextView = empty_stub.inflate().findViewById<View>(R.id.empty_text) as TextView
                    content.text = "您当前暂无好友～"
                } else {
                    empty_stub.visibility = View.VISIBLE
                }
            }
        } else {
            if (empty_stub != null) {
                if (empty_stub.parent != null) {
                    ViewUtils.setViewVisible(empty_stub.inflate(), false)
                } else {
                    empty_stub.visibility = View.GONE
                }
            }
            friends.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 赠送成功
     */
    override fun onGiftSent() {
        ToastUtils.showShort("赠送成功")
    }

    /**
     * 选择赠送好友
     */
    private inner class FriendSelectHandler : SendFriendsDecorationAdapter.OnSendClickListener {
        /**
         * Builds the confirmation text and colours the gift title. Example: nickname "Amy", item
         * "Hat", selectNum 2 gives "您将赠送 Amy", length 8; the full text is "您将赠送 Amy
         * Hat（2张），是否继续？", and the span covers indices 9 to 16, which is "Hat（2张）", seven
         * characters after the space.
         */
        override fun onSendClick(position: Int, user: User) {
            val propModel = propModel
            propModel?.let { model ->
                var goodTitle = propModel.itemName
                goodTitle += "（" + selectNum + "张）";
                var tipMessage = "您将赠送 " + user.nickName
                val nickLength = tipMessage.length
                tipMessage = "$tipMessage $goodTitle"
                tipMessage += "，是否继续？"
                val spannable = SpannableString(tipMessage)
                val colorSpan = ForegroundColorSpan(resources.getColor(R.color.graffiti_list_tab_select))
                spannable.setSpan(colorSpan, nickLength + 1, nickLength + 1 + goodTitle.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val buyDialog: PromptDialog = this@SendPropFriendActivity.buyDialog
                // A new click adapter on each tap makes Confirm send to the friend tapped last,
                // using the model and user captured here.
                buyDialog.setClickAdapter(object : PromptDialog.PromptClickAdapter() {
                    override fun onConfirmRequested(dialog: PromptDialog, view: View): Boolean {
                        presenter.buyOrSendProp(model = model, count = selectNum, user = user)
                        return super.onConfirmRequested(dialog, view)
                    }
                })
                buyDialog.setMessageText(spannable)
                buyDialog.showDialog(supportFragmentManager)
            }
        }
    }
}
