/*
 * Shows one family's detail screen: a collapsing header with cover, name, number and intro, a
 * title bar that turns opaque as the header collapses, and a tabbed pager whose tabs depend on
 * whether the viewer belongs to this family and on their role. initView reads the id and an
 * optional parcel from the intent and closes the screen when the id is 0. It then wires an edit
 * view model whose LiveData rebinds the header on every change, and a detail view model whose quit
 * state closes the screen. The overflow menu offers report and a quit confirmation that passes the
 * current group id to quitFamily. Tabs are built before the indicator because both adapters read
 * the same tag list.
 */
package ltd.zucp.happy.family

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_family_detail.*
import kotlinx.android.synthetic.main.activity_family_detail.familyId as familyIdView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.AppViewModelProvider
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.BaseFragmentStateAdapter
import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.FamilyAuthorityEnum
import ltd.zucp.happy.data.FamilyDataModel
import ltd.zucp.happy.data.NormalTagModel
import ltd.zucp.happy.dialog.PromptDialog
import ltd.zucp.happy.family.editinfo.EdFamilyInfoViewModel
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.utils.AppBarStateChangeListener
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.ViewUtils
import ltd.zucp.happy.view.CenteredImageSpan
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import ltd.zucp.happy.view.TextSelectStylePagerTitleView
import ltd.zucp.happy.view.UserClickableSpan
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FamilyDetailActivity : BaseActivity() {
    /**
     * Holds the LiveData returned by attachFamily; the quit path reads its current value for
     * group_id, so it stays null until initView reaches that call.
     */
    private var familyLiveData: LiveData<FamilyDataModel>? = null
    /**
     * Comes from the "id" intent extra, where 0 means missing and makes initView finish; other
     * classes can read it, but only this activity sets it.
     */
    var familyId: Long = 0
        private set
    /**
     * Tab models in display order; both the pager adapter and the indicator adapter index into
     * this list, so its size is the tab count. Type codes used below: 0 info, 1 activity for the
     * viewer's own family, 2 manage, 3 placeholder activity for other families.
     */
    private val tags: MutableList<NormalTagModel> = ArrayList()
    private var viewModel: FamilyDetailViewModel? = null
    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_detail
    }

    /**
     * The status bar is transparent with dark icons, which is why initTitleBar pads titleView by
     * the status bar height.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init()
    }

    override fun initView() {
        // 获取到传递进来的公会数据
        familyId = intent.getLongExtra("id", 0)
        val familyData: FamilyDataModel? = intent.getParcelableExtra("data")
        // 0 is also getLongExtra's default, so a missing extra ends here before any view model or
        // view is set up.
        if (familyId == 0L) {
            ToastUtils.showShort("公会ID错误")
            finish()
            return
        }
        viewModel = ViewModelProvider(this).get(FamilyDetailViewModel::class.java)
        // This view model comes from AppViewModelProvider under a key built from familyId, not
        // from this activity's own ViewModelProvider.
        val edViewModel: EdFamilyInfoViewModel = AppViewModelProvider.get(EdFamilyInfoViewModel.cacheKey(familyId), this).get(EdFamilyInfoViewModel::class.java)
        viewModel?.quitState?.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                // Only a true value closes the screen; false is ignored.
                if (t != null && t) {
                    finish()
                }
            }
        })
        // attachFamily receives the intent's parcel, which may be null.
        familyLiveData = edViewModel.attachFamily(familyData)
        familyLiveData?.observe(this, object : Observer<FamilyDataModel?> {
            override fun onChanged(t: FamilyDataModel?) {
                if (t != null) {
                    bindFamilyInfo(t)
                }
            }
        })
        // Keeps the parent from taking the intro text's gestures; see FamilyDetailTouchListener.
        familyInfoTv.setOnTouchListener(FamilyDetailTouchListener);
        initTitleBar()
        initTabs()
        // With a parcel, the header is bound at once. Otherwise loadFamily fetches by id and the
        // observer above binds once data arrives, so the header can be bound more than once with
        // the same data.
        if (familyData != null) {
            bindFamilyInfo(familyData)
        } else {
            edViewModel.loadFamily(familyId)
        }
    }


    private val menuListener: FamilyMorePopup.OnMenuClickListener = object : FamilyMorePopup.OnMenuClickListener {
        override fun exit() {
            val aimFamilyDialog = PromptDialog()
            // requireView throws until the dialog's view exists, so the background is set from the
            // view-ready callback rather than right after construction.
            class DialogDismissCallback(private val dialog: PromptDialog) : PromptDialog.PromptViewReadyListener {
                override fun onViewReady() {
                    this.dialog.requireView().setBackgroundResource(R.drawable.get_dialog_tag_013f)
                }
            }
            aimFamilyDialog.setViewReadyListener(DialogDismissCallback(aimFamilyDialog))
            aimFamilyDialog.setMessageText("退出公会后，将同步从该公会群聊退出。且72小时内不得加入其他公会，是否继续？")
            // The cancel slot carries the "确定" label and the confirm slot carries "考虑一下", so the
            // quit request is made in onCancelRequested.
            aimFamilyDialog.setCancelText("确定")
            aimFamilyDialog.setConfirmText("考虑一下")
            aimFamilyDialog.setClickAdapter(object : PromptDialog.PromptClickAdapter() {
                override fun onCancelRequested(dialog: PromptDialog, anchor: View): Boolean {
                    HappyLog.logErrorTag("FamilyDetailActivity", "CommitDialog_gid: " + familyLiveData?.value?.group_id)
                    val familyDataModel = familyLiveData?.value
                    // If no family data has arrived yet, no quit request is sent.
                    familyDataModel?.let { viewModel?.quitFamily(it.group_id, familyId) }
                    return super.onConfirmRequested(dialog, anchor)
                }
            })
            aimFamilyDialog.showDialog(supportFragmentManager)
        }

        override fun onShare() {
        }

        override fun onReport() {
            // Opens the report screen with this family's id and the current user's id.
            IntentNavigator.openReport(this@FamilyDetailActivity, familyId, UserManager.getInstance().getUserId())
        }
    }

    /**
     * Example: a viewer whose mineFamilyId equals familyId and whose role passes showManagerFamily
     * gets types [0, 1, 2]; the same member with a lower role gets [0, 1]; a viewer from another
     * family gets [0, 3].
     */
    private fun initTabs() {
        tags.add(NormalTagModel(0, "资料"))
        if (UserManager.getInstance().relation.mineFamilyId == familyId) {
            tags.add(NormalTagModel(1, "活跃"))
            if (FamilyAuthorityEnum.showManagerFamily(UserManager.getInstance().relation.mineFamilyRole)) {
                tags.add(NormalTagModel(2, "管理"))
            }
        } else {
            tags.add(NormalTagModel(3, "活跃"))
        }
        mViewPager.setAdapter(object : BaseFragmentStateAdapter<NormalTagModel>(this, tags) {
            override fun newFragment(position: Int, data: NormalTagModel): Fragment {
                // Each fragment is created from its class name with the no-argument constructor,
                // and the family id is passed in an arguments bundle. Type 3 gets no arguments,
                // and type 2 falls through to the else branch.
                when (data.type) {
                    0 -> {
                        val mFragment: FamilyInfoFragment = FragmentFactory.loadFragmentClass(CCApplication.getInstance().classLoader, FamilyInfoFragment::class.java.name).getConstructor().newInstance() as FamilyInfoFragment
                        val bundle = Bundle()
                        bundle.putLong("id", familyId)
                        mFragment.arguments = bundle
                        return mFragment
                    }
                    1 -> {
                        val mFragment: FamilyDetailFragment = FragmentFactory.loadFragmentClass(CCApplication.getInstance().classLoader, FamilyDetailFragment::class.java.name).getConstructor().newInstance() as FamilyDetailFragment
                        val bundle = Bundle()
                        bundle.putLong("id", familyId)
                        mFragment.arguments = bundle
                        return mFragment
                    }
                    3 -> {
                        return FragmentFactory.loadFragmentClass(CCApplication.getInstance().classLoader, EmptyActiveFragment::class.java.name).getConstructor().newInstance() as EmptyActiveFragment
                    }
                    else -> {
                        val mFragment: FamilyManageFragment = FragmentFactory.loadFragmentClass(CCApplication.getInstance().classLoader, FamilyManageFragment::class.java.name).getConstructor().newInstance() as FamilyManageFragment
                        val bundle = Bundle()
                        bundle.putLong("id", familyId)
                        mFragment.arguments = bundle
                        return mFragment
                    }
                }
            }
        })
        initMagicIndicator()
        // Forwards every pager callback to magicIndicator so the tab highlight follows swipes as
        // well as clicks.
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, each title keeps its own width and does not share the bar's width
        // equally.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tags.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: TextSelectStylePagerTitleView = TextSelectStylePagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#333333")
                simplePagerTitleView.setNormalTextSize(16)
                simplePagerTitleView.setNormalTextStyle(R.style.TextNormal)
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                simplePagerTitleView.setSelectTextSize(20)
                simplePagerTitleView.setSelectTextStyle(R.style.TextSelected)
                simplePagerTitleView.setPadding(ScreenUtils.dpToPx(15f), 0, ScreenUtils.dpToPx(15f), 0)
                // index matches the tag's position in tags, which is also its pager position.
                simplePagerTitleView.text = tags[index].name
                simplePagerTitleView.setOnClickListener {
                    // Moving the pager fires onPageSelected above, which updates the indicator in
                    // turn.
                    mViewPager.setCurrentItem(index)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator: LinePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = 2
                linePagerIndicator.setColors(Color.parseColor("#000000"), Color.parseColor("#000000"))
                linePagerIndicator.lineWidth = ScreenUtils.dpToPx(8f).toFloat()
                linePagerIndicator.lineHeight = ScreenUtils.dpToPx(4f).toFloat()
                linePagerIndicator.roundRadius = ScreenUtils.dpToPx(2f).toFloat()
                return linePagerIndicator
            }
        }
        magicIndicator.navigator = commonNavigator
    }

    private fun initTitleBar() {
        titleView.setRightIconOnClickListener {
            // The flag passed to the popup is true only when the viewer belongs to this family and
            // selfIsPresident(familyId) is false.
            FamilyMorePopup(this@FamilyDetailActivity, UserManager.getInstance().relation.mineFamilyId == familyId && !FamilyAuthorityEnum.selfIsPresident(familyId), menuListener).showAtView(it)
        }
        // Pushes the title content below the transparent status bar set in initImmersionBar.
        titleView.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0)
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State, verticalOffset: Int) {
                // Collapsed gives an opaque white bar with dark icons, and expanded gives a fully
                // transparent bar with light icons. Every other state only updates the white
                // background's alpha.
                if (state === AppBarStateChangeListener.State.COLLAPSED) {
                    titleView.setBackgroundColor(resources.getColor(R.color.white))
                    titleView.setTitleTextColor(resources.getColor(R.color.black))
                    titleView.setLeftIcon(resources.getDrawable(R.drawable.left_icon_043a))
                    titleView.setRightIcon(resources.getDrawable(R.drawable.right_icon_0484))
                    // mutate() lets this view's background alpha change without affecting other
                    // users of the same drawable's shared state.
                    titleView.background.mutate().alpha = 255
                } else if (state === AppBarStateChangeListener.State.EXPANDED) {
                    //展开状态
                    titleView.setTitleTextColor(resources.getColor(R.color.white))
                    titleView.setLeftIcon(resources.getDrawable(R.drawable.left_icon_043b))
                    titleView.setBackgroundColor(resources.getColor(R.color.transparent))
                    titleView.setRightIcon(resources.getDrawable(R.drawable.right_icon_0a08))
                    titleView.background.mutate().alpha = 0
                } else {
                    titleView.setBackgroundColor(resources.getColor(R.color.white))
                    // Alpha grows with how far the header has scrolled. Example: verticalOffset
                    // -150 with totalScrollRange 300 gives 150 / 300 * 255 = 127.5, truncated to
                    // 127.
                    titleView.background.mutate().alpha = (Math.abs(verticalOffset) * 1.0 / (appBarLayout.totalScrollRange * 1.0) * 255).toInt()
                }
            }

            override fun onIdleOffsetChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State, verticalOffset: Int) {
                titleView.setBackgroundColor(resources.getColor(R.color.white))
                // Uses the same ratio as the intermediate state, so settling at a partial offset
                // leaves the matching alpha.
                val alpha = (Math.abs(verticalOffset) * 1.0 / (appBarLayout.totalScrollRange * 1.0) * 255).toInt()
                titleView.background.mutate().alpha = alpha
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindFamilyInfo(familyDataModel: FamilyDataModel) {
        GlideImageEngine.getInstance().loadImage(this@FamilyDetailActivity, familyDataModel.cover, familyIcon)
        familyName.text = familyDataModel.name
        if (familyDataModel.isLiang) {
            specialFamilyIcon.visibility = View.VISIBLE
            familyIdView.text = familyDataModel.family_num.toString()
            familyIdView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            familyIdView.setBackgroundResource(R.drawable.tv_room_id_090a)
            familyIdView.setTextColor(Color.parseColor("#FFE972"))
            familyIdView.setPadding(ScreenUtils.dpToPx(15f), 0, ScreenUtils.dpToPx(8f), 0)
        } else {
            specialFamilyIcon.visibility = View.GONE
            // A resource id of 0 clears the background set by the other branch.
            familyIdView.setBackgroundResource(0)
            familyIdView.text = "ID:" + familyDataModel.family_num
            familyIdView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            familyIdView.setTextColor(Color.parseColor("#FFFFFF"))
            familyIdView.setPadding(0, 0, ScreenUtils.dpToPx(8f), 0)
        }
        ViewUtils.setViewVisible(imgSign, familyDataModel.is_contract == 1)
        // The leading "s" is a placeholder replaced by the image span over [0, 1). Example: intro
        // "abc" gives "s abc " of length 6, with the image over index 0.
        val prefix = "s " + familyDataModel.intro + " "
        val builder = SpannableStringBuilder(prefix)
        val drawable = resources.getDrawable(R.drawable.drawable_026d)
        drawable.setBounds(0, 0, ScreenUtils.dpToPx(32f), ScreenUtils.dpToPx(16f))
        builder.setSpan(CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        if (UserManager.getInstance().relation.mineFamilyId == familyId) {
            if (FamilyAuthorityEnum.canEdFamilyInfo(UserManager.getInstance().relation.mineFamilyRole)) {
                // The appended "l" is another placeholder at the last index; it gets both the 16dp
                // edit icon and the clickable span, so tapping the icon opens the intro editor
                // with incrId.
                builder.append("l")
                val drawable2 = resources.getDrawable(R.drawable.drawable2_026c)
                drawable2.setBounds(0, 0, ScreenUtils.dpToPx(16f), ScreenUtils.dpToPx(16f))
                builder.setSpan(CenteredImageSpan(drawable2), builder.length - 1, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(object : UserClickableSpan(0, false, 0L) {
                    override fun onClick(widget: View) {
                        IntentNavigator.openFamilyIntroEditor(this@FamilyDetailActivity, familyDataModel.incrId)
                    }
                }, builder.length - 1, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // LinkMovementMethod is needed for the clickable span on the edit icon to receive taps.
        familyInfoTv.movementMethod = LinkMovementMethod.getInstance()
        familyInfoTv.text = builder
    }

    /**
     * On down and move events, asks the parent not to intercept, so the parent does not take
     * gestures that start on the intro text; on up, cancel and other actions, interception is
     * allowed again. It returns false, so the view still handles the event itself, including span
     * clicks.
     */
    private object FamilyDetailTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> v.parent.requestDisallowInterceptTouchEvent(true)
                else -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return false
        }
    }
}
