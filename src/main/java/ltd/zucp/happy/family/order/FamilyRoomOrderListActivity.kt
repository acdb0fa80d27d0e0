/*
 * Lists the rooms belonging to the id from the intent, reusing MineOwnerRoomAdapter. After
 * validating the id it sets up the RecyclerView and observes FamilyDetailViewModel.roomInfoList.
 * Each room entry is converted into a MineRoomInfoModel and the resulting list is handed to the
 * adapter. It then calls loadRoomInfo to start the request.
 */
package ltd.zucp.happy.family.order

import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import kotlinx.android.synthetic.main.family_room_order_activity.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.family.FamilyDetailViewModel
import ltd.zucp.happy.mine.happymoney.MineOwnerRoomAdapter
import ltd.zucp.happy.mine.happymoney.MineRoomInfoModel
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.ListDividerItemDecoration

class FamilyRoomOrderListActivity : BaseActivity() {
    override fun initView() {
        // Absent or non-positive ids show a toast and close the screen before any loading starts.
        val id = intent.getLongExtra("id", 0L)
        if (id <= 0L) {
            ToastUtils.showShort("公会 ID 错误")
            finish()
            return
        }
        recycleView.adapter = adapter
        recycleView.layoutManager = LinearLayoutManager(this)
        // Rooms are separated by a 15dp white divider, converted to pixels.
        recycleView.addItemDecoration(ListDividerItemDecoration(this, RecyclerView.VERTICAL, ScreenUtils.dpToPx(15f),
            Color.WHITE))
        val model = ViewModelProvider(this)[FamilyDetailViewModel::class.java]
        model.roomInfoList.observe(this) {
            // Each emission rebuilds the whole list, sized to the incoming entries. A null value
            // becomes an empty list, so the adapter is cleared rather than left unchanged.
            val list = if (it != null) {
                ArrayList<MineRoomInfoModel>(it.size).apply {
                    for (item in it) {
                        add(MineRoomInfoModel().apply {
                            cate = item.cate
                            cover = item.cover
                            title = item.title
                            // roomNum and rid are converted with toInt and toLong to match
                            // MineRoomInfoModel's field types.
                            roomNum = item.roomNum.toInt()
                            rid = item.rid.toLong()
                            cateBgColors = item.cate_bg_colors
                            colors = item.colors
                            setTag(item.tag)
                        })
                    }
                }
            } else {
                emptyList<MineRoomInfoModel>()
            }
            adapter.setItemsAndNotify(list)
        }
        // Called after the observer is registered, so the result is delivered to it.
        model.loadRoomInfo(id)
    }

    /**
     * Created with the activity, so it already exists when initView assigns it to the
     * RecyclerView.
     */
    private val adapter = MineOwnerRoomAdapter()

    override fun getLayoutId(): Int = R.layout.family_room_order_activity

    override fun getLifecycleListener(): LifecycleListener? = null

}
