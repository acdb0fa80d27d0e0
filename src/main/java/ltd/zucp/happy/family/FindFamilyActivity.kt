/*
 * Shows a screen of recommended families with a banner carousel, pull-to-refresh, and a title bar
 * that fades from transparent to opaque as the header collapses. initView wires the views, creates
 * FindFamilyViewModel and subscribes to its LiveData, then starts the first banner and family
 * loads; every pull-to-refresh repeats those two loads. Tapping apply on a row opens a
 * confirmation dialog whose confirm button calls applyJoinFamily, and each success id the view
 * model posts is added to joinedFamilyIds, which the adapter reads through isApplied. The activity
 * stays registered on the default EventBus from onCreate to onDestroy so that a TokenEvent can
 * mark a matching row as applied.
 */
package ltd.zucp.happy.family

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.activity_find_family.*

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.FamilyDataModel
import ltd.zucp.happy.data.response.BannerResponse
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.event.TokenEvent
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.AppBarStateChangeListener
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.WebUrlActionUtil
import ltd.zucp.happy.view.ListDividerItemDecoration
import ltd.zucp.happy.view.banner.Banner

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.abs

class FindFamilyActivity : BaseActivity() {

    /**
     * Stays null until initView assigns it, and every use goes through ?., so a call made before
     * that assignment silently does nothing.
     */
    private var viewModel: FindFamilyViewModel? = null

    /**
     * Ids of families whose join request succeeded while this activity instance is alive; it is
     * held only in memory and starts empty on every launch.
     */
    private val joinedFamilyIds = mutableListOf<Long>()

    /**
     * Created on first access, which is the applyListener assignment in initView, before the
     * adapter is attached to recommendRecycle.
     */
    private val mAdapter by lazy {
        FamilyListAdapter()
    }

    /**
     * The click listener captures the list passed in, so the position reported by the banner
     * indexes into the list from the most recent call.
     */
    private fun showBanners(list: List<BannerResponse.ListBean>) {
        familyBanner.mZoomIndicator?.run {
            setSelector(R.drawable.community_banner_circle_select)
            setUnSelected(R.drawable.community_banner_circle)
            invalidate()
        }
        familyBanner.onBannerListener = object : Banner.OnBannerListener {
            override fun onBannerClick(position: Int) {
                WebUrlActionUtil.openUrl(list[position].commandUrl)
            }
        }
        familyBanner.setImages(list, object : Banner.ImageLoader<BannerResponse.ListBean> {
            override fun bindImage(banner: BannerResponse.ListBean, view: ImageView?) {
                view?.run {
                    GlideImageEngine.getInstance().loadImage(view.context, banner.bannerImg, view)
                }
            }
        })
    }

    /**
     * Registers an observer owned by this activity and then starts a request; the result arrives
     * later through postValue and is handed to showBanners.
     */
    private fun observeBanners() {
        viewModel?.run {
            getBanners()?.observe(this@FindFamilyActivity, Observer {
                it?.run {
                    showBanners(this)
                }
            })
        }
        viewModel?.loadBanners()
    }

    private fun loadFamilyList() {
        viewModel?.loadRandomFamilies()
    }

    /**
     * White status bar with dark icons so the status bar stays readable over the light title.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init()
    }

    override fun initView() {
        // Top padding equal to the status bar height pushes the title content below the status
        // bar.
        titleView.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, ScreenUtils.dpToPx(5f))
        // Only certified users get the contact instructions; everyone else is sent to
        // certification first.
        titleView.setRightIconOnClickListener {
            // 判断是否已实名认证
            if (UserManager.getInstance().getUser().isCertification()) {
                val span = SpannableStringBuilder("添加官方运营微信:")
                // start is the prefix length, so the color span from start to start + 10 covers
                // exactly the ten characters appended right after the prefix.
                val start = span.length
                span.append("svcdemo001").append("进行创建;或前往公众号“示例官方号”联系客服")
                span.setSpan(ForegroundColorSpan(Color.parseColor("#FE4371")), start, start + 10, 34)
                val dialog = PromptDialog().apply {
                    setMessageText(span)
                    setConfirmText("知道了")
                }
                dialog.showDialog(supportFragmentManager)
            } else {
                val dialog = PromptDialog().apply {
                    setMessageText("请先完成个人实名认证")
                    setConfirmText("去认证")
                    setClickAdapter(object : PromptDialog.PromptClickAdapter() {
                        override fun onConfirmRequested(clickedDialog: PromptDialog?, view: View?): Boolean {
                            // 999 is the request code for the certification screen; returning the
                            // superclass result leaves dismissal to PromptClickAdapter.
                            IntentNavigator.openCertificationForResult(this@FindFamilyActivity, 999)
                            return super.onConfirmRequested(clickedDialog, view)
                        }
                    })
                }
                dialog.showDialog(supportFragmentManager)
            }
        }
        // Maps the collapse state to the title bar look: opaque white with dark text when
        // collapsed, transparent with white text when expanded, and a proportional alpha in
        // between.
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State, offset: Int) {
                when (state) {
                    State.COLLAPSED -> {
                        titleView.setBackgroundColor(resources.getColor(R.color.c_FFFFFF))
                        titleView.setTitleTextColor(resources.getColor(R.color.c_333333))
                        titleView.setLeftIcon(resources.getDrawable(R.drawable.ic_arrow_back_black))
                        val alpha = 255
                        val background = titleView.background
                        // mutate() gives this view its own drawable state, so changing the alpha
                        // does not affect other users of the same drawable.
                        val mutableBackground = background.mutate()
                        mutableBackground.alpha = alpha
                    }
                    State.EXPANDED -> {
                        titleView.setTitleTextColor(resources.getColor(R.color.c_FFFFFF))
                        titleView.setLeftIcon(resources.getDrawable(R.drawable.ic_arrow_back))
                        titleView.setBackgroundColor(resources.getColor(R.color.white))
                        //修改透明度
                        val alpha = 0
                        val background = titleView.background
                        val mutableBackground = background.mutate()
                        mutableBackground.alpha = alpha
                    }
                    else -> {
                        titleView.setBackgroundColor(resources.getColor(R.color.c_FFFFFF))
                        // AppBarLayout offsets are zero or negative, hence abs; for example offset
                        // -150 with totalScrollRange 300 gives 150 / 300 * 255 = 127.5, truncated
                        // to 127.
                        val alpha: Int = (abs(offset) * 1.0 / (appBarLayout.totalScrollRange * 1.0) * 255).toInt()
                        val background = titleView.background
                        val mutableBackground = background.mutate()
                        mutableBackground.alpha = alpha
                    }
                }
            }


            // Applies the same offset-to-alpha mapping as the intermediate state.
            override fun onIdleOffsetChanged(appBarLayout: AppBarLayout, state: State, offset: Int) {
                titleView.setBackgroundColor(resources.getColor(R.color.c_FFFFFF))
                val alpha = (abs(offset) * 1.0 / (appBarLayout.totalScrollRange * 1.0) * 255).toInt()
                val background = titleView.background
                val mutableBackground = background.mutate()
                mutableBackground.alpha = alpha
            }

        })
        searchFamilyView.setOnClickListener {
            IntentNavigator.openSearchWithData(this, 5)
        }
        // Must run before the observers below, because viewModel?.run skips them while viewModel
        // is still null.
        viewModel = ViewModelProvider(this).get(FindFamilyViewModel::class.java)
        mAdapter.applyListener = object : FamilyListAdapter.FamilyApplyListener {
            // Builds the title from the prefix, the family name padded with spaces, and a suffix;
            // for a name "AB", start is 4 and the span covers " AB ", indexes 4 to 8, spaces
            // included.
            override fun onApply(familyId: Long, data: FamilyDataModel) {
                val spannerText = SpannableStringBuilder("申请加入")
                val highlightColor = Color.parseColor("#FE4371")
                val start = spannerText.length
                val familyName = " ${data.name} "
                spannerText.append(familyName).append("公会？")
                spannerText.setSpan(ForegroundColorSpan(highlightColor), start, familyName.length + start, 34)
                val commitDialog = PromptDialog()
                // messageView and requireView() only exist once the dialog's view has been
                // created, so these tweaks are deferred to onViewReady.
                commitDialog.setViewReadyListener(object : PromptDialog.PromptViewReadyListener {
                    override fun onViewReady() {
                        // LinkMovementMethod lets any clickable spans in the message text receive
                        // taps.
                        commitDialog.messageView.movementMethod = LinkMovementMethod.getInstance()
                        val padding = ScreenUtils.dpToPx(20f)
                        commitDialog.messageView.setPadding(padding, padding / 2, padding, padding / 2)
                        commitDialog.requireView().setBackgroundResource(R.drawable.shape_bg_white_round)
                    }
                })
                commitDialog.setTitleText(spannerText)
                commitDialog.setMessageText("加入公会后，可自动进入该公会群聊。入会后，个人收益将上调至70%，24小时内对同一公会仅可申请一次")
                commitDialog.setCancelText("取消")
                commitDialog.setConfirmText("确定")
                commitDialog.setClickAdapter(object : PromptDialog.PromptClickAdapter() {
                    override fun onConfirmRequested(clickedDialog: PromptDialog?, view: View?): Boolean {
                        // The outcome is not returned here; a success arrives later through
                        // getJoinSuccess.
                        viewModel?.run {
                            applyJoinFamily(familyId)
                        }
                        return super.onConfirmRequested(clickedDialog, view)
                    }
                })
                commitDialog.showDialog(supportFragmentManager)
            }

            // The adapter asks this to decide whether a row shows as already applied.
            override fun isApplied(familyId: Long): Boolean {
                return joinedFamilyIds.contains(familyId)
            }

        }
        viewModel?.run {
            // Each new list stops the refresh spinner and replaces all adapter items.
            getFamilyList().observe(this@FindFamilyActivity, Observer {
                it?.run {
                    smartRefreshView.finishRefresh()
                    mAdapter.setItemsAndNotify(this)
                }
            })
            getJoinSuccess().observe(this@FindFamilyActivity, Observer {
                // notifyDataSetChanged rebinds every row, so isApplied is re-evaluated with the
                // new id.
                it?.run {
                    joinedFamilyIds.add(this)
                    mAdapter.notifyDataSetChanged()
                }
            })
        }
        recommendRecycle.adapter = mAdapter
        recommendRecycle.layoutManager = LinearLayoutManager(this)
        // A divider 1 dp high in color c_E2E2E2 between rows.
        recommendRecycle.addItemDecoration(ListDividerItemDecoration(this, 1, ScreenUtils.dpToPx(1f), resources.getColor(R.color.c_E2E2E2)))
        // Only refresh is offered, because the view model loads a single fixed request and has no
        // paging.
        smartRefreshView.setEnableLoadMore(false)
        smartRefreshView.setOnRefreshListener {
            observeBanners()
            loadFamilyList()
        }
        // Initial load; the same pair of calls runs on every refresh.
        observeBanners()
        loadFamilyList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_find_family
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers after super.onCreate, so the subscriber is active for the rest of the
        // activity's life.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check skips unregister when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN is needed because the handler touches the adapter. Only the first row whose incrId
     * equals the family id is marked and refreshed; return exits onEvent because forEachIndexed is
     * inline. The cast throws if the adapter holds any other type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TokenEvent) {
        mAdapter.data.run {
            forEachIndexed { index, item ->
                val model = item as FamilyDataModel
                if (model.incrId == event.familyId) {
                    model.is_apply = 1
                    mAdapter.notifyItemChanged(index)
                    return
                }
            }
        }

    }

}
