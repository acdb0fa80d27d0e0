/*
 * Shows one family's rooms in a pull-to-refresh list and opens a room when a row is tapped. The
 * activity reads the family id from its intent and observes the view model's room list. It asks
 * the view model to load rooms at startup and on each pull; every non-null list ends the refresh
 * animation and replaces the adapter's items. The adapter inflates row views and hands binding to
 * the view holder, which fills text and cover image, paints a two-color category badge and
 * switches the open or closed indicators.
 */
package ltd.zucp.happy.family

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activity_family_room_list.*
import kotlinx.android.synthetic.main.item_room_list_view.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.BaseRecyclerAdapter
import ltd.zucp.happy.base.BaseViewHolder
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.CateEnum
import ltd.zucp.happy.data.FamilyRoomInfo
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.ListDividerItemDecoration

class FamilyRoomListActivity : BaseActivity() {
    private var familyId:Long = 0
        get()=field
    override fun getLayoutId(): Int {
        return R.layout.activity_family_room_list
    }

    override fun initView() {
        // A missing extra reads as 0, so it fails the check below like any non-positive id; the
        // return stops the rest of setup from running after finish().
        familyId = intent.getLongExtra("id",0)
        if(familyId<=0){
            ToastUtils.showShort("公会ID错误")
            finish()
            return
        }
        val roomListAdapter = RoomListAdapter();
        val familyDetailViewModel = ViewModelProvider(this).get(FamilyDetailViewModel::class.java)
        // Null emissions are ignored, so the refresh animation keeps running until a non-null list
        // arrives.
        familyDetailViewModel.roomInfoList.observe(this, Observer {
            if(it!=null){
                smartRefreshLayout.finishRefresh()
                roomListAdapter.setItemsAndNotify(it)
            }
        })
        // Only pull-to-refresh is enabled; each refresh reloads the whole list, and there is no
        // paging.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(object:OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                familyDetailViewModel.loadRoomInfo(familyId)
            }
        })
        familyDetailViewModel.loadRoomInfo(familyId)
        // autoRefresh shows the refresh animation, which the observer above ends once a list is
        // delivered.
        smartRefreshLayout.autoRefresh()
        recycleView.setLayoutManager(LinearLayoutManager(this))
        recycleView.adapter = roomListAdapter

        // Items are spaced 15dp apart, and the top edge spacing below adds the same 15dp above the
        // first item.
        val decoration: ListDividerItemDecoration =
            ListDividerItemDecoration(this, DividerItemDecoration.VERTICAL,
                ScreenUtils.dpToPx(15f), 0)
        decoration.setTopEdgeSpacing(ScreenUtils.dpToPx(15f))
        recycleView.addItemDecoration(decoration)
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    class RoomListAdapter:BaseRecyclerAdapter<FamilyRoomInfo,RoomViewHolder>(){
        override fun bindItemViewHolder(
            viewHolder: RoomViewHolder,
            data: FamilyRoomInfo,
            position: Int
        ) {
            viewHolder.bindData(data,position)
        }

        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder {
            val v:View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_room_list_view, parent, false)
            return RoomViewHolder(v)
        }

    }
    class RoomViewHolder(v:View): BaseViewHolder<FamilyRoomInfo>(v),LayoutContainer{
        /**
         * Created lazily on the first bind and reused on later binds of this holder; later binds
         * only change its colors.
         */
        private var backgroundDrawable: GradientDrawable? = null
        init {
            v.setOnClickListener {
                // Data is read when the tap happens, so the click follows whichever item the
                // holder is currently showing.
                ChatRoomManager.enterRoom( context as Activity, data.rid.toLong() )
            }
        }
        override val containerView: View
            get() = itemView
        override fun onBind(data: FamilyRoomInfo, position: Int) {
            room_type_tv.text = CateEnum.getCateName( data.cate )
            GlideImageEngine.getInstance().loadUrlImage(context, data.cover, room_icon_im )
            room_name_tv.text = data.title
            room_id_tv.text = "ID:" + data.roomNum
            if (backgroundDrawable == null) {
                backgroundDrawable = GradientDrawable()
                val radius = ScreenUtils.dpToPx( 6f ).toFloat()
                // Radii come in (x, y) pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top-left and bottom-right corners are rounded by 6dp.
                backgroundDrawable?.cornerRadii = floatArrayOf(radius, radius,
                    0f, 0f,
                    radius, radius,
                    0f, 0f)
                backgroundDrawable?.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
            // cate_bg_colors holds two colors joined by "_"; white on parse failure
            try {
                val colors = data.cate_bg_colors.split("_").toTypedArray()
                // For example, "#FF0000_#0000FF" splits into two parts and gives a red-to-blue
                // left-to-right gradient. Any other number of parts leaves the drawable's colors
                // as they were.
                if (colors.size == 2) {
                    backgroundDrawable?.colors = intArrayOf(Color.parseColor(colors[0]), Color.parseColor(colors[1]))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                backgroundDrawable?.setColors( intArrayOf(
                    Color.parseColor( "#FFFFFF" ),
                    Color.parseColor( "#FFFFFF" ) ) )
            }
            room_type_tv.background = backgroundDrawable

            if (data.isOpen) {
                // Visibility is written only when it actually changes.
                if (openStateIm.visibility != View.VISIBLE) {
                    openStateIm.visibility = View.VISIBLE
                }
                // The label text and the indicator image both follow isOpen, so they always switch
                // together.
                openStateTv.setText("直播中")
                onlineView.setBackgroundResource(R.mipmap.ic_online_anima)
            } else {
                if (openStateIm.visibility != View.GONE) {
                    openStateIm.visibility = View.GONE
                }
                openStateTv.setText("未开播")
                onlineView.setBackgroundResource(R.mipmap.ic_offline)
            }
        }
    }
}
