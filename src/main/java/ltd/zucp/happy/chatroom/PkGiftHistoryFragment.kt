/*
 * Lists the gift records of one PK. newInstance stores the PK id and a type in the arguments.
 * initData reads them back and sets up a vertical list with PkGiftHistoryAdapter. lazyLoad then
 * requests the records through ApiClient with those two values and puts the returned list into the
 * adapter. getFragment and getLifecycleListener both return null, so no presenter is attached.
 */
package ltd.zucp.happy.chatroom

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import kotlinx.android.synthetic.main.list_base.*
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.PkGiftHistoryAdapter
import ltd.zucp.happy.base.LazyLoadFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.RoomPKResultItemModel
import ltd.zucp.happy.data.pk.PkGiftHistoryRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpListCallback

/**
 * PK礼物记录列表
 */
class PkGiftHistoryFragment : LazyLoadFragment() {
    private var pkId = 0
    private var giftAdapter: PkGiftHistoryAdapter? = null
    private var historyType = 1

    companion object {
        /**
         * Values go into arguments rather than fields, so initData reads them from the Bundle.
         */
        fun newInstance(id: Int, type: Int): PkGiftHistoryFragment {
            val fragment = PkGiftHistoryFragment()
            val args = Bundle()
            args.putInt("id", id)
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {

    }


    override fun getFragment(): Fragment? {
        return null
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.list_base
    }

    override fun initData() {
        // 直接从Arguments中取出数据
        pkId = arguments?.getInt("id") ?: 0
        // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when
        // arguments itself is null.
        historyType = arguments?.getInt("type") ?: 1
        recy_gift.layoutManager = LinearLayoutManager(context)
        giftAdapter = PkGiftHistoryAdapter()
        // With no item animator, setItemsAndNotify redraws the list without change animations.
        recy_gift.itemAnimator = null
        recy_gift.setHasFixedSize(true)
        recy_gift.adapter = giftAdapter

    }

    override fun lazyLoad() {
        // The request uses pkId and historyType, so initData must have run first for the values
        // from arguments to be sent.
        ApiClient.getApi().getPKGiftHistory(PkGiftHistoryRequest(pkId, historyType)).enqueue(object : HttpListCallback<RoomPKResultItemModel.MaxScoreUserDTO>() {
            override fun onFinish() {
                ToastUtils.showShort("获取礼物数据失败!")
            }

            override fun onData(data: Data<RoomPKResultItemModel.MaxScoreUserDTO>?) {
                // The reply can arrive after the fragment has left its activity, so the list is
                // touched only while it is still added and attached.
                if (activity != null && !isDetached && isAdded) {
                    giftAdapter?.setItemsAndNotify(data?.list)
                }
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
