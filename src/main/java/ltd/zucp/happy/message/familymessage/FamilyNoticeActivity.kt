/*
 * Shows the current user's family notices in a paged list and lets them accept or reject pending
 * join requests. initView first checks that the user has a family and clears the family unread
 * count. It then wires a FamilyNoticeViewModel: its messageList feeds MessageAdapter and its
 * pageIndex toggles load-more. The refresh, load-more and row-button listeners all call back into
 * that same view model with the family id captured there. Leaving through finish() asks the view
 * model to clear read state for that id, but only after initView has stored the view model.
 */
package ltd.zucp.happy.message.familymessage

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activity_family_notice.*
import kotlinx.android.synthetic.main.item_view_family_notice.view.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.FamilyNoticeModel
import ltd.zucp.happy.helper.ConversationManager
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.GlideImageEngine

@SuppressLint("SetTextI18n")
class FamilyNoticeActivity : BaseActivity() {

    /**
     * Stays 0 when the user has no family, because initView returns before assigning it.
     */
    private var familyId: Long = 0

    /**
     * Null until the end of a successful initView, so finishing from the no-family branch clears
     * nothing.
     */
    private var viewModel: FamilyNoticeViewModel? = null

    override fun getLayoutId(): Int = R.layout.activity_family_notice

    override fun getLifecycleListener(): LifecycleListener? = null

    private val adapter: MessageAdapter = MessageAdapter()

    override fun finish() {
        super.finish()
        // Uses ?. because initView can call finish() before the view model is stored at its end.
        viewModel?.clearReadUpToLatest(familyId)
    }

    override fun initView() {
        val currentFamilyId = UserManager.getInstance().relation.mineFamilyId
        // An id of zero or below means no family: a short toast is shown and the screen closes
        // without loading anything.
        if (currentFamilyId <= 0) {
            ToastUtils.showShort("您还没有公会")
            finish()
            return
        }
        // The unread count is cleared on entry, before any notice has loaded.
        ConversationManager.instance.clearFamilyUnread()
        familyId = currentFamilyId
        val viewModel = ViewModelProvider(this).get(FamilyNoticeViewModel::class.java)
        viewModel.pageIndex.observe(this, Observer<Int> {
            // A pageIndex of 0 or less turns load-more off and a positive one turns it on. For
            // example, 0 disables it and 2 re-enables it. Null values are ignored.
            it?.let { pageIndex -> smartRefreshView.setNoMoreData(pageIndex <= 0) }
        })
        // Must be set before the adapter creates holders, because each MessageViewHolder captures
        // the listener when it is constructed.
        adapter.setActionListener(NoticeActionListener(viewModel, currentFamilyId))
        viewModel.loading.observe(this, Observer<Boolean> { loading ->
            loading?.let {
                if (it) {
                    smartRefreshView.finishLoadMore()
                    smartRefreshView.finishRefresh()
                }
            }
        })
        // A null list is shown as an empty one, so the old rows are cleared rather than kept.
        viewModel.messageList.observe(this, Observer<List<FamilyNoticeModel>> { list ->
            adapter.setItemsAndNotify(list ?: emptyList())
        })
        // Load-more starts disabled and is only re-enabled once pageIndex reports a positive
        // value.
        smartRefreshView.setNoMoreData(true)
        // Refresh passes true to getMessageList while load-more leaves the flag at its default, so
        // the two gestures use different modes of the same loader.
        smartRefreshView.setOnRefreshListener(RefreshListener(viewModel, currentFamilyId))
        smartRefreshView.setOnLoadMoreListener(LoadMoreListener(viewModel, currentFamilyId))
        // The first page is requested directly here. autoRefreshAnimationOnly below only plays the
        // refresh animation, so the refresh listener does not request it again.
        viewModel.getMessageList(currentFamilyId, true)
        // Stored only after every observer and listener is wired, so finish() clears read state
        // only for a screen that actually loaded.
        this.viewModel = viewModel
        smartRefreshView.autoRefreshAnimationOnly()
        recycleView.layoutManager = LinearLayoutManager(this)
        recycleView.adapter = adapter
    }

    /**
     * Binds FamilyNoticeModel rows to MessageViewHolder and hands each new holder the action
     * listener current at its creation.
     */
    class MessageAdapter : BaseRecyclerAdapter<FamilyNoticeModel, MessageViewHolder>() {

        private var listener: ActionCallback? = null

        /**
         * Only holders created after this call receive the new listener; existing holders keep the
         * one they were built with.
         */
        fun setActionListener(actionListener: ActionCallback?) {
            this.listener = actionListener
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_family_notice, parent, false)
            return MessageViewHolder(view, listener)
        }

        override fun bindItemViewHolder(viewHolder: MessageViewHolder, model: FamilyNoticeModel?, position: Int) {
            viewHolder.bindData(model, position)
        }
    }

    /**
     * Holds one notice row. The buttons read the bound data at click time, so a recycled holder
     * acts on the notice it currently shows.
     */
    class MessageViewHolder(override val containerView: View, listener: ActionCallback?) :
        BaseViewHolder<FamilyNoticeModel>(containerView),
        LayoutContainer {

        init {
            containerView.messageHandleReject.setOnClickListener {
                // A tap before any data is bound does nothing; otherwise the bound notice's
                // auditId and userId go to the listener.
                data?.let {
                    listener?.reject(it.auditId, it.userId)
                }
            }
            containerView.messageHandleAgree.setOnClickListener {
                data?.let {
                    listener?.agree(it.auditId, it.userId)

                }
            }
        }

        private val colorGreen = Color.parseColor("#0BCF5B")
        private val colorRed = Color.parseColor("#FF2C2C")

        /**
         * messageStateResult 状态字
         * messageHandleReject 拒绝
         * messageHandleAgree 同意
         * handlerView 处理界面
         * messageActionTypeTv 操作文案
         */
        override fun onBind(model: FamilyNoticeModel?, position: Int) {
            // A null model returns early and leaves whatever the recycled view showed before.
            if (model == null) return
            containerView.messageTimeTv.text = model.auditTimeTv
            GlideImageEngine.getInstance().loadUrlImage(context, model.avatarUrl, containerView.userIconIm)
            containerView.userNameTv.text = model.nickName
            containerView.userIdTv.text = "ID:" + model.displayId
            containerView.familyNameTv.text = "[" + model.familyName + "]"
            // 状态：0 已过期，1 待处理，2 已同意，3 已拒绝，4 已退出，5 已被移出
            when (model.status) {
                // Only the pending state shows both the reject and agree buttons, which are the
                // only controls that lead to handlerApplyMessage. A status outside the listed
                // values matches no branch and keeps the previous row's state.
                1 -> {
                    containerView.messageStateResult.text = "待处理"
                    containerView.actionMessageTv.text = "申请加入"
                    containerView.handlerView.visibility = View.VISIBLE
                    containerView.messageHandleReject.visibility = View.VISIBLE
                    containerView.messageHandleAgree.visibility = View.VISIBLE
                    containerView.messageHandleResult.visibility = View.GONE
                    containerView.messageActionTypeTv.text = "入会申请"
                    containerView.messageActionTypeTv.setTextColor(colorGreen)
                }
                // Statuses 2 and 3 share one layout: the buttons are hidden, the result text is
                // shown and the handler's name fills the state line.
                2 -> {
                    containerView.messageStateResult.text = "处理人:" + model.handleUserName
                    containerView.actionMessageTv.text = "申请加入"
                    containerView.handlerView.visibility = View.VISIBLE
                    containerView.messageHandleReject.visibility = View.GONE
                    containerView.messageHandleAgree.visibility = View.GONE
                    containerView.messageHandleResult.visibility = View.VISIBLE
                    containerView.messageHandleResult.text = "已同意"
                    containerView.messageActionTypeTv.text = "入会申请"
                    containerView.messageActionTypeTv.setTextColor(colorGreen)
                }
                3 -> {
                    containerView.messageStateResult.text = "处理人:" + model.handleUserName
                    containerView.actionMessageTv.text = "申请加入"
                    containerView.handlerView.visibility = View.VISIBLE
                    containerView.messageHandleReject.visibility = View.GONE
                    containerView.messageHandleAgree.visibility = View.GONE
                    containerView.messageHandleResult.visibility = View.VISIBLE
                    containerView.messageHandleResult.text = "已拒绝"
                    containerView.messageActionTypeTv.text = "入会申请"
                    containerView.messageActionTypeTv.setTextColor(colorGreen)
                }
                // Expired, exited and removed notices hide handlerView entirely, so neither
                // buttons nor a result appear.
                0 -> {
                    containerView.messageStateResult.text = "已过期"
                    containerView.actionMessageTv.text = "申请加入"
                    containerView.handlerView.visibility = View.GONE
                    containerView.messageActionTypeTv.text = "入会申请"
                    containerView.messageActionTypeTv.setTextColor(colorGreen)
                }
                // Removal and exit notices use the red label, while every join-request state uses
                // the green one.
                5 -> {
                    containerView.messageStateResult.text = "处理人:" + model.handleUserName
                    containerView.actionMessageTv.text = "已被移出"
                    containerView.handlerView.visibility = View.GONE
                    containerView.messageActionTypeTv.text = "移除通知"
                    containerView.messageActionTypeTv.setTextColor(colorRed)
                }
                4 -> {
                    containerView.messageStateResult.text = ""
                    containerView.actionMessageTv.text = "已退出"
                    containerView.familyNameTv.text = "[" + model.familyName + "]"
                    containerView.handlerView.visibility = View.GONE
                    containerView.messageActionTypeTv.text = "退会通知"
                    containerView.messageActionTypeTv.setTextColor(colorRed)
                }
            }
        }
    }

    /**
     * Row actions keyed by the notice's auditId and the row's userId; NoticeActionListener turns
     * them into view-model calls.
     */
    interface ActionCallback {
        fun reject(auditId: Long, userId: Long)

        fun agree(auditId: Long, userId: Long)
    }
}
