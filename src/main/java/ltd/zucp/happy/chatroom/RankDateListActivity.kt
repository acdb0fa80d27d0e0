/*
 * Shows a ranking list for one date range of a room. The range, room id and rank type arrive as a
 * RankTypeRequest parcel in the "data" extra. setListeners stores it, and initView uses it to fill
 * the title, date and column labels and to request the list. Type 1 picks one kind of board and
 * column label, and any other type picks the other. RankDateCallback handles the HTTP result and
 * either fills the RecyclerView or closes the screen.
 */
package ltd.zucp.happy.chatroom

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import java.util.Date
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.RoomRankDateAdapter
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.request.RankTypeRequest
import ltd.zucp.happy.data.response.HttpListResponse
import ltd.zucp.happy.data.response.RankTypeItem
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.DateUtils

class RankDateListActivity : BaseActivity() {
    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.white)
            init()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rank_date_list
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    /**
     * Stays null if the extra is missing; then loadRankData sets no texts and sends no request.
     */
    private var request: RankTypeRequest? = null

    override fun setListeners() {
        // loadRankData reads this field, so this must run before initView.
        request = intent.getParcelableExtra("data")

    }

    override fun initView() {
        fitsBar(findViewById(R.id.imgBack))
        loadRankData()
    }

    fun loadRankData() {
        val imgBack = findViewById<ImageView>(R.id.imgBack)
        imgBack.setOnClickListener { finish() }
        request?.let {
            // start_time and end_time arrive as epoch milliseconds held in strings.
            val start = Date(it.start_time.toLong())
            val end = Date(it.end_time.toLong())
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
            // The room title is put in front of the board name only when the ranked room is the
            // one ChatRoomManager currently holds.
            tvTitle.text = if (ChatRoomManager.getInstance().roomId == it.rid) {
                ChatRoomManager.getInstance().room?.basic?.title + if (it.type == 1) "-真爱榜" else "-人气榜"
            } else {
                if (it.type == 1) "真爱榜" else "人气榜"
            }
            val tvDate = findViewById<TextView>(R.id.tvDate)
            tvDate.text = DateUtils.formatDisplayDate(start) + "-" + DateUtils.formatDisplayDate(end) + "数据"
            val tvTableValue = findViewById<TextView>(R.id.tvTableValue)
            tvTableValue.text = if (it.type == 1) "贡献值" else "魅力值"
            // The request is changed in place: the millisecond strings are replaced by DateUtils'
            // request format before sending, which is why the Date objects above are built first.
            it.start_time = DateUtils.formatRequestDate(start)
            it.end_time = DateUtils.formatRequestDate(end)
            ApiClient.getApi().getRankTypeListByDate(it).enqueue(RankDateCallback(it, this))
        }
    }

    /**
     * Holds the activity directly and checks isFinishing before touching its views, because the
     * response can arrive after the screen has closed.
     */
    class RankDateCallback(val request: RankTypeRequest, val activity: RankDateListActivity) : HttpCallback<HttpListResponse<RankTypeItem>>() {
        override fun onSuccess(rankTypeItemHttpListResponse: HttpListResponse<RankTypeItem>) {
            if (activity.isFinishing) {
                return
            }
            if (rankTypeItemHttpListResponse.isSuccess) {
                // The flag tells the adapter the rank type: true for type 1.
                val adapter = RoomRankDateAdapter(request.type == 1)
                activity.findViewById<RecyclerView>(R.id.recyData).layoutManager = LinearLayoutManager(activity)
                activity.findViewById<RecyclerView>(R.id.recyData).adapter = adapter
                adapter.setItemsAndNotify(rankTypeItemHttpListResponse.data.list)
            } else {
                ToastUtils.showShort(rankTypeItemHttpListResponse.msg)
                activity.finish()
            }
        }

        override fun onError(error: Throwable) {
            ToastUtils.showShort("获取数据失败!")
            HappyLog.logErrorTag("getRankTypeListByDate", "get getRankTypeListByDate failed:" + error.message)
            activity.finish()
        }

    }

}
