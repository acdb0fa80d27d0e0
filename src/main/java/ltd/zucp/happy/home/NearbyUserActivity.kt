/*
 * Screen with two NearbyUserFragment tabs, plus a header carousel of up to three recommended users
 * and a button that enters a recommended room. initView binds the tabs and pager, then loadData
 * fetches the recommended users and room id. bindRecUsers fills the carousel and only then enables
 * the header click. The filter button opens a GenderFilterPopup whose choice is forwarded to the
 * visible tab through IPageRefreshData. tags and fragments share index order, so tab n shows
 * fragments[n].
 */
package ltd.zucp.happy.home

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.zhengsr.viewpagerlib.bean.PageBean
import kotlinx.android.synthetic.main.layout_act_nearby.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.FragmentListPagerAdapter
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.NormalTagModel
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.RoomRecUserListResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.ZoomOutPageTransformer
import net.lucode.hackware.magicindicator.ViewPagerHelper

class NearbyUserActivity : BaseActivity(), View.OnClickListener {
    private val tags: List<NormalTagModel> = listOf(
        NormalTagModel(1, "萌新"),
        NormalTagModel(0, "附近")
    )

    /**
     * The first argument of each newInstance matches the id of the tag at the same index.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(
        NearbyUserFragment.newInstance(1, 0),
        NearbyUserFragment.newInstance(0, 0)
    )

    /**
     * Stays 0 until a successful response. A click on fyTop with a non-positive id shows a toast
     * instead of entering a room.
     */
    private var currentRoomId:Long = 0;

    override fun getLayoutId(): Int {
        return R.layout.layout_act_nearby;
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null;
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)//顶部状态栏颜色
            .init()
    }

    override fun initView() {
        fitsBar(imgTitle)
        setupTabs()
        setupViewPager()
        loadData()
    }

    private fun setupTabs() {
        imgBack.setOnClickListener(this)
        imgFilter.setOnClickListener(this)
        // Tab titles are taken from tags in list order.
        ViewUtils.bindMagicIndicator(
            indicatorView, viewPager, ArrayList<String>().also {
                for (t in tags) {
                    it.add(t.name)
                }
            }, this, false
        )
    }

    private fun setupViewPager() {
        val adapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        viewPager.adapter = adapter;
        ViewPagerHelper.bind(indicatorView, viewPager)
    }

    private fun loadData() {
        ApiClient.getApi()
            .getNearbyTop3RecUser(Empty())
            .enqueue(object : HttpCallback<HttpResponse<RoomRecUserListResponse>>() {
                override fun onSuccess(data: HttpResponse<RoomRecUserListResponse>) {
                    // The response can arrive after the activity is finishing. It is dropped so no
                    // views are touched.
                    if (isFinishing) {
                        return;
                    }
                    // A server-side failure shows the server's message. A network error is only
                    // logged below.
                    if (data.isSuccess) {
                        bindRecUsers(
                            data.data.list,
                            data.data.rand_open_rid
                        )
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onError(error: Throwable) {
                    HappyLog.logErrorTag(
                        "NearbyUserActivity",
                        " load data failed:" + error.message
                    )
                }

            })
    }

    /**
     * Takes at most the first three users. Example: 5 entries give users 0 to 2. One entry gives
     * that user plus two placeholders. A null list gives three placeholders.
     */
    private fun bindRecUsers(list: List<RoomRecUserListResponse.ListBean>?, roomId: Long) {
        val users = ArrayList<RoomRecUserListResponse.ListBean.UserInfoBean>();
        if (list != null) {
            for ((index, item) in list.withIndex()) {
                if (index >= 3) {
                    break;
                }
                users.add(item.user_info);
            }
        }
        // pad to three entries with placeholder users
        if (users.size < 3) {
            // The range is inclusive: with one real user, i runs 1 and 2, adding two placeholders
            // for a total of three.
            for (i in users.size..2) {
                val info = RoomRecUserListResponse.ListBean.UserInfoBean()
                // A negative user_id marks a placeholder. The page binder below checks it to show
                // the stub avatar instead of loading a URL.
                info.user_id = -1;
                users.add(info);
            }
        }
        val adapter = PageBean.Builder<RoomRecUserListResponse.ListBean.UserInfoBean>()
        adapter.setDataObjects(users)
        this@NearbyUserActivity.pagerUsers.setPageTransformer(false, ZoomOutPageTransformer())
        this@NearbyUserActivity.pagerUsers.setPageListener<RoomRecUserListResponse.ListBean.UserInfoBean>(
            adapter.builder(),
            R.layout.item_top_3_rec_user,
            true
        ) { view, item ->
            val imgAvatar = view?.findViewById<ImageView>(R.id.imgAvatar);
            if (item.user_id < 0) {
                imgAvatar?.setImageResource(R.mipmap.icon_edit_stub_avatar)
            } else {
                GlideImageEngine.getInstance().loadImage(
                    this@NearbyUserActivity,
                    item.avatar_url ?: "", imgAvatar!!
                )
            }
        }
        currentRoomId = roomId;
        // The header listener is attached only here, so the room button does nothing before a
        // successful load.
        fyTop.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> {
                finish()
            }
            R.id.imgFilter -> {
                val popup = GenderFilterPopup(this)
                // Casts the visible fragment to IPageRefreshData, so every entry in fragments must
                // implement it.
                val currentPage = fragments[viewPager.currentItem]
                popup.setOnSelectListener(
                    PageSelectListener(
                        currentPage as
                                IPageRefreshData
                    )
                )
                // The popup receives the page's current value from getCurrentPage, together with
                // the clicked view.
                popup.showAt(currentPage.getCurrentPage(), v)
            }
            R.id.fyTop -> {
                if (currentRoomId <= 0) {
                    ToastUtils.showShort("当前无推荐房间!")
                    return;
                }
                ChatRoomManager.enterRoom(this,currentRoomId)
            }
        }
    }


    class PageSelectListener(private val pageData: IPageRefreshData) :
        GenderFilterPopup.OnSelectListener {
        /**
         * Forwards the sex chosen in the popup to the page that was visible when the popup opened.
         */
        override fun onSelect(sex: Int) {
            pageData.refreshPage(sex)
        }
    }

    /**
     * Implemented by the pager's pages, so the filter can read a page's current value and reload
     * it for a chosen sex.
     */
    interface IPageRefreshData {
        fun getCurrentPage(): Int
        fun refreshPage(sex: Int)
    }
}
