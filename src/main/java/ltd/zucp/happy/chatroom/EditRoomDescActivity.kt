/*
 * Edits a room's announcement or topic, chosen by the action extra. The value 0 selects the
 * announcement with a 400 limit, and any other value selects the topic with a 60 limit. Tapping
 * the right title button sends the room id, the text and the action to RoomSetPresenter.
 * onRoomSetSaved then closes the screen. The same presenter also serves as this activity's
 * lifecycle listener.
 */
package ltd.zucp.happy.chatroom

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.view.TitleView
import ltd.zucp.happy.view.WidthLimitFilter

class EditRoomDescActivity : BaseActivity(),RefreshableView {

    private var roomId = 0L
    private var data:String?=null
    private var action = 0 //0 公告 1 话题

    /**
     * Built on first use, whether that comes from getLifecycleListener or a save tap.
     */
    private val presenterLazy: Lazy<RoomSetPresenter> = lazy { RoomSetPresenter( this) }

        override fun getLifecycleListener(): LifecycleListener {
            return presenter
        }

       override fun getLayoutId(): Int {
            return R.layout.activity_edit_room_desc
        }

        override fun setListeners() {
            // initView branches on action, so these fields must already be filled when it runs. A
            // missing extra falls back to 0, which means announcement.
            roomId = intent.getLongExtra("id",0)
            data = intent.getStringExtra("data")
            action = intent.getIntExtra("action",0)
        }

        override fun initView() {
            if(action == 0){
                findViewById<TitleView>(R.id.tvTitle).setTitle("编辑公告")
                findViewById<TextView>(R.id.tvDesc).setText("最多可输入400个字符")
                findViewById<EditText>(R.id.ed_desc).filters = arrayOf(WidthLimitFilter(400))
            }else{
                findViewById<TitleView>(R.id.tvTitle).setTitle("编辑话题")
                findViewById<TextView>(R.id.tvDesc).setText("最多可输入60个字符")
                findViewById<EditText>(R.id.ed_desc).filters = arrayOf(WidthLimitFilter(60))
            }
            findViewById<TextView>(R.id.tv_right).setOnClickListener {
                // A null text is sent as an empty string rather than skipping the save.
                presenter.setRoomInfo(
                    roomId,
                    findViewById<EditText>(R.id.ed_desc).text?.toString() ?: "",
                    action
                )
            }

            findViewById<EditText>(R.id.ed_desc).setText(data)
            // Focus and caret only move when there is prefilled text. The work is posted so it
            // runs after the current setup pass.
            if(!TextUtils.isEmpty(data)){
                findViewById<EditText>(R.id.ed_desc).post {
                    findViewById<EditText>(R.id.ed_desc).requestFocus()
                    // Puts the caret after the last character; for 12 characters of text the
                    // selection is 12.
                    findViewById<EditText>(R.id.ed_desc).setSelection(findViewById<EditText>(R.id.ed_desc).text.length)
                }
            }
        }

        override fun onRoomSetSaved() {
            finish()
        }


       val presenter: RoomSetPresenter  get() = presenterLazy.value
}
