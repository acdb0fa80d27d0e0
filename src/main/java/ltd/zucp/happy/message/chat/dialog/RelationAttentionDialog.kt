/*
 * Dialog with one button that either follows a user or invites that user to follow back, depending
 * on the stored UserRelationModel. newInstance stores the user id, the relation and a
 * FollowListener. onViewCreated then draws the button from the relation, and the click handler
 * branches on the button's current text. A follow goes through UserManager; if the dialog is still
 * shown, UserService then reloads the relation, which either closes the dialog or redraws the
 * button. An invitation is sent as a private chat message through RongService, and each stage of
 * the send is posted as a MessageReceivedEvent.
 */
package ltd.zucp.happy.message.chat.dialog

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import kotlinx.android.synthetic.main.dialog_relation_attention.*

import ltd.zucp.happy.R
import ltd.zucp.happy.base.ResultCallback
import ltd.zucp.happy.data.UserRelationModel
import ltd.zucp.happy.data.response.UserDetailExtResponse
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.event.MessageReceivedEvent
import ltd.zucp.happy.helper.ActionCallback
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.GsonHelper
import ltd.zucp.happy.message.chat.message.HPPersonCommonMessage
import ltd.zucp.happy.message.chat.message.RelationMessage
import ltd.zucp.happy.service.RongService
import ltd.zucp.happy.service.UserService

class RelationAttentionDialog : BindingDialogFragment() {

    private var userId: Long = 0

    /**
     * While this is null the button stays disabled; once set, its isFollow flag picks the button
     * text.
     */
    private var userRelation: UserRelationModel? = null

    /**
     * Told of a successful follow whether or not the dialog is still showing.
     */
    private var listener: FollowListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_relation_attention
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        refreshAttentionButton()

        attentionBtn.setOnClickListener {
            // The branch depends on the label set by refreshAttentionButton, so these two strings
            // must match those labels exactly; any other text makes the click do nothing.
            if ("关注" == attentionBtn.text) {
                followUser()
            } else if ("邀请关注" == attentionBtn.text) {
                val message = HPPersonCommonMessage.obtain(1, GsonHelper.toJson(RelationMessage.obtain(1, 5)))
                // Each send stage is posted for this user id: 0 when the message is attached, 1 on
                // success and 2 on error. It is posted as 1 again if handleSendError later reports
                // success.
                RongService.getInstance().sendMessageAndRecord(userId, message, Conversation.ConversationType.PRIVATE, null, object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: Message) {
                        MessageReceivedEvent.post(userId, 0, message)
                    }

                    override fun onSuccess(message: Message) {
                        MessageReceivedEvent.post(userId, 1, message)
                        ToastUtils.showShort("邀请关注成功")
                    }

                    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                        RongService.getInstance().handleSendError(message, errorCode, object : RongIMClient.ResultCallback<Message>() {
                            override fun onSuccess(message: Message?) {
                                MessageReceivedEvent.post(userId, 1, message)
                            }

                            override fun onError(code: RongIMClient.ErrorCode?) {
                            }
                        })
                        MessageReceivedEvent.post(userId, 2, message)
                    }
                })

                // Runs as soon as the send starts, so the callbacks above fire after the dialog is
                // gone and only post events and toasts.
                dismissNow()
            }
        }
    }

    /**
     * Set to true when a follow succeeds, and set back to false once the reloaded details reach a
     * dialog that is still attached.
     */
    private var isReady = false

    /**
     * 关注用户
     */
    private fun followUser() {
        // The local relation is marked as followed only on success; a null relation skips both the
        // listener and the reload.
        UserManager.getInstance().addFollow(userId, object : ActionCallback {
            override fun onSuccess() {
                userRelation?.also {
                    it.isFollow = true
                    isReady = true
                    // If the dialog was dismissed or has no view, only the listener is told.
                    // Otherwise the details are reloaded, and that path notifies the listener.
                    if (!isAdded || !viewCreated) {
                        listener?.onFollowChanged(true)
                    } else loadUserDetail()
                }
            }

            override fun onFailure() {
            }
        })
    }

    /**
     * 加载用户详情
     */
    private fun loadUserDetail() {
        UserService.getUserState(userId, true, object: ResultCallback<UserDetailExtResponse> {
            override fun onResult(result: UserDetailExtResponse) {
                listener?.onFollowChanged(true)
                // The listener has already been told, so a detached dialog just drops the result.
                if (!isAdded || !viewCreated) return
                isReady = false
                userRelation = result.detail
                // A missing relation type counts as -1. A type of 0 or more closes the dialog;
                // otherwise the dialog stays open and the button is redrawn from the new detail.
                if ((userRelation?.relationType ?: -1) >= 0) {
                    dismissNow()
                } else {
                    refreshAttentionButton()
                }
            }

            override fun onError(error: Throwable) {
            }
        })
    }

    /**
     * 刷新关注按键
     */
    private fun refreshAttentionButton() {
        // Guards the call from setArgs, which runs in newInstance before the view exists;
        // onViewCreated draws the button later.
        if (!viewCreated) return

        if (userRelation == null) {
            requireView().findViewById<View>(R.id.attentionBtn).isEnabled = false
        } else {
            userRelation?.also {
                requireView().findViewById<View>(R.id.attentionBtn).isEnabled = true
                attentionBtn.visibility = View.VISIBLE
                if (it.isFollow) {
                    attentionBtn.text = "邀请关注"
                } else {
                    attentionBtn.text = "关注"
                }
            }
        }
    }

    fun getListener(): FollowListener? = listener

    /**
     * Private, so newInstance is the only place where these values get set.
     */
    private fun setArgs(userId: Long, userRelation: UserRelationModel): RelationAttentionDialog {
        this.userId = userId
        this.userRelation = userRelation
        refreshAttentionButton()
        return this
    }

    private fun setListener(listener: FollowListener): RelationAttentionDialog {
        this.listener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface FollowListener {

        fun onFollowChanged(followed: Boolean)

    }

    companion object {

        @JvmStatic
        fun newInstance(userId: Long, userRelation: UserRelationModel, listener: FollowListener): RelationAttentionDialog {
            val relationAttentionDialog = RelationAttentionDialog()
            relationAttentionDialog.setArgs(userId, userRelation)
            relationAttentionDialog.setListener(listener)
            return relationAttentionDialog
        }
    }
}
