/*
 * Shows the invite screen: a three-tab pager under a MagicIndicator header, plus the user's invite
 * code with copy and back buttons. initView builds the indicator, then the pager, then starts
 * loadData. The indicator is not bound to the pager; the pager's page callbacks drive it. loadData
 * stores rule_info in inviteCode and the code text in tvCode. Both values reach the first tab's
 * FragmentInviteUser through syncInviteCodeToFragment, either when the response lands while that
 * tab is shown or later when the tab is selected.
 */
package ltd.zucp.happy.mine.invitationcode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import kotlinx.android.synthetic.main.activity_my_invite.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.base.BaseFragmentStateAdapter
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.MyInviteCode
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.ScreenUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import ltd.zucp.happy.view.tab.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class MyInviteActivity : BaseActivity() {
    /**
     * Its size sets both the tab count and the pager length; positions other than 0 and 2 fall
     * through to FragmentInviteList in newFragment.
     */
    private val titles = listOf("邀请新人", "查看邀请", "查看收益")
    /**
     * Filled from response.data.rule_info in loadData; it stays null until that request succeeds.
     */
    private var inviteCode: String? = null
    private val indicatorColors = intArrayOf(
        Color.parseColor("#FE4371"), Color.parseColor("#FE4371"),
        Color.parseColor("#FE4371"), Color.parseColor("#FE4371")
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_my_invite
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    private fun syncInviteCodeToFragment() {
        // The cast relies on the adapter set in initViewPager. The nullable cast and the null
        // check make the call do nothing when no fragment is returned for position 0.
        val fragmentAdapter = view_pager.adapter as BaseFragmentStateAdapter<*>
        val fragment = fragmentAdapter.getFragment(0) as FragmentInviteUser?
        if (fragment != null) {
            // Both values are sent together, so the fragment gets the current code text even if it
            // was created before loadData finished.
            fragment.showInviteInfo(inviteCode, tvCode.text.toString())
        }
    }

    override fun initView() {
        // Indicator first, then pager: the pager callbacks call indicator_view, and loadData reads
        // view_pager, so both must exist before the request is started.
        initMagicIndicator()
        initViewPager()
        loadData()
        btn_copy.setOnClickListener {
            // tvCode only gets a code from loadData, so copying is refused with a toast while the
            // text is empty.
            if (tvCode.text.isEmpty()) {
                ToastUtils.showShort("未识别到邀请码!")
                return@setOnClickListener
            } else {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                if (clipboard != null) {
                    val label = "Label"
                    ToastUtils.showShort("复制成功")
                    val mClipData = ClipData.newPlainText(label, tvCode.text.toString())
                    clipboard.setPrimaryClip(mClipData)
                }
            }
        }
        imgBack.setOnClickListener {
            finish()
        }
    }
    /**
     * After the base handling, each result is also handed to UMShareAPI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Returns the text tvCode currently shows, which loadData sets to invite_code.
     */
    fun getInviteCodeText(): String {
        return tvCode?.text.toString()
    }
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"))
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                simplePagerTitleView.setLeft(ScreenUtils.dpToPx(31f))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE4371"))
                simplePagerTitleView.text = titles[index]
                // Tapping a title only moves the pager; the indicator then follows through the
                // page callback registered in initViewPager.
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        view_pager.setCurrentItem(index)
                    }
                })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineWidth = ScreenUtils.dpToPx(20f).toFloat()
                indicator.lineHeight = ScreenUtils.dpToPx(4f).toFloat()
                indicator.roundRadius = ScreenUtils.dpToPx(0f).toFloat()
                // The IntArray is boxed to an Array<Int> and spread into the vararg colors.
                indicator.setColors(*indicatorColors.toTypedArray())
                indicator.yOffset = ScreenUtils.dpToPx(0f).toFloat()
                return indicator
            }
        }
        indicator_view.navigator = commonNavigator
    }

    private fun initViewPager() {
        // FragmentInviteUser receives inviteCode as it is when the fragment is created, possibly
        // still null, so later values must come through syncInviteCodeToFragment.
        view_pager.adapter = object : BaseFragmentStateAdapter<String?>(this, titles) {
            override fun newFragment(position: Int, item: String?): Fragment {
                return when (position) {
                    0 -> FragmentInviteUser.newInstance(inviteCode)
                    2 -> {
                        FragmentMyIncome.newInstance()
                    }
                    else -> {
                        FragmentInviteList.newInstance()
                    }
                }
            }
        }
        view_pager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator_view.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator_view.onPageSelected(position)
                // Selecting the first tab pushes the current values into its fragment, which
                // covers a response that arrived while another tab was shown.
                if (position == 0) {
                    syncInviteCodeToFragment()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator_view.onPageScrollStateChanged(state)
            }
        })
        // The screen opens on the second tab without animation, so the first tab's fragment gets
        // the code later: on selection, or when loadData lands.
        view_pager.setCurrentItem(1, false)
    }

    private fun loadData() {
        val empty = Empty()
        ApiClient.getApi().getUserInviteCode(empty).enqueue(
            object : HttpCallback<HttpResponse<MyInviteCode>>() {
                override fun onSuccess(response: HttpResponse<MyInviteCode>) {
                    if (isFinishing) return
                    if (response.isSuccess) {
                        this@MyInviteActivity.inviteCode = response.data.rule_info
                        this@MyInviteActivity.tvCode.text = response.data.invite_code
                        // Sync only while the first tab is showing; otherwise onPageSelected does
                        // it once the user switches there.
                        if (view_pager.currentItem == 0) {
                            syncInviteCodeToFragment()
                        }
                        GlideImageEngine.getInstance().loadImage(
                            this@MyInviteActivity, response.data.url_rate,
                            imgTopDesc
                        )
                    } else {
                        ToastUtils.showShort(response.msg)
                    }
                }

                override fun onError(t: Throwable) {
                    // A failure is only logged: tvCode keeps its layout text, and copying stays
                    // refused if that text is empty.
                    Log.e("MyInviteActivity", " get code failed:" + t.message)
                }
            })
    }
}
