package ltd.zucp.happy.chatroom

import android.view.View
import android.widget.TextView
import java.util.HashMap
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.chatroom.dialog.GameEndDialog
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.data.response.GameEndMessage
import ltd.zucp.happy.data.response.GamePage
import ltd.zucp.happy.data.response.RoomGameListResponse
import ltd.zucp.happy.view.CircleImageView

class ChatRoomActivity : BaseActivity(), ChatRoomView, MicClickPopupWindow.MicListener , ChatRoomMsgAdapter.MessageActionListener, View.OnClickListener {



    private val chatRoomMsgAdapter: ChatRoomMsgAdapter by lazy { ChatRoomMsgAdapter() }
    private val chatRoomPresenter: ChatRoomPresenter by lazy { ChatRoomPresenter(this) }



    private lateinit var chatRoom: RichChatRoom


    private var countdownText: TextView? = null
    private var avatarView: CircleImageView? = null
    private var gameEndDialog: GameEndDialog? = null


    override fun onGameEnded(msg: GameEndMessage) {
        // The dialog is kept in gameEndDialog only when it is actually shown.
        if (isPkActive()) {
            val dlg = GameEndDialog()
            dlg.setGameData(msg, getLifecycleListener())
            dlg.showDialog(supportFragmentManager)
            gameEndDialog = dlg
        }
    }

    override fun onGameListLoaded(response: RoomGameListResponse?) {
        response ?: return
        // Only rooms whose tone is 3 handle the game list; all others ignore it.
        if (chatRoom.basic.tone != 3) {
            return
        }
        val game = response.game
        // A gid of 0 selects state 0 and the paged banner, and skips the status check below.
        if (game != null && game.gid == 0) {
            updateGameState(0, response)
            // Split the games into pages of six
            val pages = mutableListOf<GamePage>()
            response.list?.forEachIndexed { index, item ->
                val slot = index % 6
                if (slot == 0) {
                    pages.add(GamePage(slot, mutableListOf()))
                }
                // Index 0 always opens a page first, so last() never runs on an empty list.
                // Fourteen games give pages of 6, 6 and 2.
                pages.last().games?.add(item)
            }
            setupGameBanner(pages)
            return
        }

        // A null game also lands in state 2, as does any nonzero g_status.
        if (response.game != null && response.game?.g_status == 0) {
            updateGameState(1, response)
        } else {
            updateGameState(2, response)
        }
    }


    override fun updateRank(rank: Int) {}
    override fun onReconnecting() {}
    protected override fun getLayoutId(): Int {
        return R.layout.activity_chatroom_layout
    }

    private var viewCache: HashMap<Int, View?>? = null
    fun findView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var parentView: View? = viewCache!![id]
        // A null lookup result is stored but still misses, so absent ids query findViewById every
        // time.
        if (parentView == null) {
            parentView = this.findViewById<View>(id)
            viewCache!![id] = parentView
        }
        return parentView
    }

    companion object
    
}
