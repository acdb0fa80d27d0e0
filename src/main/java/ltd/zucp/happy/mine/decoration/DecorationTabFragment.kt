/*
 * Shows a two-tab decoration screen. The personal tab (type 1) and the couple tab (type 2) are
 * each backed by a DecorationBaseFragment in a child container, under a header that previews the
 * user's avatar, the partner's avatar and their name labels. initData builds the tabs and selects
 * the stored index, then loads avatars and resets the labels, then wires the click listeners.
 * selectTab reuses cached or tagged fragments and restyles the indicators. updateDecoration
 * renders an item into the header by goods type and subtype, and keeps it so the exchange icon can
 * render it again with the sides swapped.
 */
package ltd.zucp.happy.mine.decoration

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.opensource.svgaplayer.SVGAImageView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.data.NormalTagModel
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.SvgaUtils

/**
 * Also serves as the click listener for both tab indicators and the exchange icon, so onClick
 * dispatches on view id.
 */
class DecorationTabFragment : BaseFragment(), View.OnClickListener {
    /**
     * Tab descriptors in display order: index 0 is the personal tab and index 1 the couple tab.
     * The position passed to selectTab indexes straight into this list.
     */
    private val titles = ArrayList<NormalTagModel>(3)
    /**
     * Fragment last passed to attachFragment. removeCurrentFragment removes it from the container
     * when a different tab is selected.
     */
    private var currentFragment: Fragment? = null
    /**
     * Selected tab position. It is restored from saved state under the key mCurrentIndex and
     * written back in onSaveInstanceState.
     */
    private var currentIndex = 0
    /**
     * Tab fragments keyed by tab name, which is also their transaction tag, so each tab keeps a
     * single instance while this fragment lives.
     */
    private val fragmentCache = HashMap<String, BaseFragment>(3)
    private val containerId = R.id.decoration_container

    /**
     * Read from the isLookSelf argument. When true, the exchange icon shows a lock and its clicks
     * are ignored, and the flag is handed to every tab fragment.
     */
    private var lookSelf:Boolean = false
    /**
     * Last item passed to updateDecoration. The exchange click renders it again and does nothing
     * while this is null.
     */
    private var decoration: DecorationModel?=null
    override fun initView() {

    }

    /**
     * Order is tabs, then avatars and labels, then listeners. When there is no logged-in user,
     * loadUserAvatars finishes the activity and returns before resetting the labels, but the
     * listeners are still bound.
     */
    override fun initData() {
        initTabs()


        loadUserAvatars()
        bindClickListeners()
    }

    /**
     * 加载头像并设置默认名称
     */
    private fun loadUserAvatars() {
        // When the fragment has no activity, no avatars are loaded, but the labels below are still
        // reset.
        val activity = activity

        if (activity != null) {
            // A missing user finishes the host activity and returns from this method, which also
            // skips the label reset at its end.
            val user = UserManager.getInstance().user ?: run {
                activity.finish()
                return
            }

            // In look-self mode the exchange icon becomes a lock, matching onClick, which ignores
            // that icon in this mode.
            if(lookSelf){
                requireView().findViewById<ImageView>(R.id.exchange_icon).setImageResource(R.drawable.decoration_lock_icon)
            }


            val relation = UserManager.getInstance().relation

            // The partner avatar is loaded only when the relation reports a CP; otherwise that
            // view keeps what the layout gives it.
            if(relation.isHasCp){
                GlideImageEngine.getInstance().loadImage(activity, relation.cpUser.avatarUrl, requireView().findViewById(R.id.user_cp_head_im))

            }

            // The same user avatar URL fills both user head views.
            GlideImageEngine.getInstance().loadImage(activity, user.avatarUrl, requireView().findViewById(R.id.user_head_im))
            GlideImageEngine.getInstance().loadImage(activity, user.avatarUrl,
                requireView().findViewById(R.id.user_head_im_one)
            )
        }


        //设置默认成 "嗨皮星球,拥有你的专属CP"
        resetNameTexts()
    }

    /**
     * 设置监听器
     */
    private fun bindClickListeners() {

        // Both indicators and the exchange icon share this fragment as their listener, and onClick
        // tells them apart by id.
        requireView().findViewById<TextView>(R.id.single_indicator).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.loves_indicator).setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.exchange_icon).setOnClickListener(this)

    }

    /**
     * 默认名称
     */
    @SuppressLint("SetTextI18n")
    private fun resetNameTexts() {
        val user = UserManager.getInstance().user

        // Each label gets its default text and a ColorDrawable(0), which is fully transparent, as
        // background. This clears any background set earlier, which is why updateDecoration calls
        // this before avatar frames and when clearing.
        requireView().findViewById<TextView>(R.id.user_name_tv).apply {
            setText("嗨皮星球,拥有你的专属CP")

            background = ColorDrawable(0)
        }


        requireView().findViewById<TextView>(R.id.user_name_tv_one).apply {
            text = "拥有你的专属CP"
            background = ColorDrawable(0)
        }


        val relation = UserManager.getInstance().relation

        // The partner label is reset the same way whether or not a CP relation exists.
        if(relation.isHasCp){
            requireView().findViewById<TextView>(R.id.user_cp_name_tv).apply {
                text = "拥有你的专属CP"
                background = ColorDrawable(0)
            }
        } else{
            requireView().findViewById<TextView>(R.id.user_cp_name_tv).apply {
                text = "拥有你的专属CP"
                background = ColorDrawable(0)
            }
        }


    }

    /**
     * 描述生成指定索引位置的Fragment实例
     */
    private fun createFragment(position: Int): BaseFragment {
        // 创建Fragment

        return DecorationBaseFragment.newInstance(titles[position].type, lookSelf).apply {
            // pageName is the tag attachFragment adds with and the tag selectTab searches for, so
            // it must equal the tab name.
            pageName = titles[position].name
        }

    }

    /**
     * 描述初始化Tab标签
     */
    private fun initTabs() {
        // Top padding equal to the status bar height keeps the header clear of the status bar.
        requireView().findViewById<ConstraintLayout>(R.id.head_layout_view).setPadding(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )

        // Two tabs, type 1 then type 2. createFragment passes the type to each tab fragment and
        // uses the name as its pageName.
        titles.apply {
            add(NormalTagModel(1,"个人装扮"))
            add(NormalTagModel(2,"情侣装扮"))
        }


        // 初始化标签
        selectTab(currentIndex)
    }

    /**
     * 描述切换Tab标签
     */
    private fun selectTab(position: Int) {
        // Negative positions are ignored. Positions past the end of titles are not checked;
        // onClick only passes 0 or 1.
        if (position < 0) return
        currentIndex = position
        val type: String = titles[position].name
        // Lookup order is the cache first, then a fragment already in the child manager under the
        // tab name (such as one restored after recreation), then a new instance. Whichever is
        // found gets cached.
        var fragment = fragmentCache[type]

        if (fragment == null) {
            // 先从FragmentManager中查找
            fragment = childFragmentManager.findFragmentByTag(titles[position].name) as? BaseFragment
            if (fragment != null) {
                // 复用现有Fragment
                fragment.pageName = titles[position].name
            } else {
                // 创建新Fragment
                fragment = createFragment(position)
            }
            fragmentCache[titles[position].name] = fragment
        }
        // Re-selecting the shown tab skips removal and just re-attaches. Otherwise the outgoing
        // fragment is removed rather than detached. Example: going from tab 0 to tab 1 removes the
        // first fragment and adds the second; going back to 0 adds the cached first instance
        // again.
        if (fragment !== currentFragment) removeCurrentFragment()
        attachFragment(fragment)
        updateIndicatorStyle(position)
    }

    /**
     * 描述移除当前Fragment
     */
    private fun removeCurrentFragment() {
        // A transaction is committed only when the current fragment is still added.
        currentFragment?.let { fragment ->
            if (fragment.isAdded) {
                childFragmentManager.beginTransaction().apply {
                    remove(fragment)
                    commit()
                }
            }
        }
    }

    private fun attachFragment(fragment: BaseFragment) {
        // Recorded before committing, so the next tab switch removes this fragment.
        currentFragment = fragment
        val transaction = childFragmentManager.beginTransaction()
        // An added fragment is attached. Otherwise it is added to the container with its pageName
        // as tag, the tag selectTab looks up.
        if (fragment.isAdded) {
            transaction.attach(fragment).commit()
        } else {
            transaction.add(containerId, fragment, fragment.pageName).commit()
        }
    }

    /**
     * 描述更新Tab标签文本颜色
     */
    private fun updateIndicatorStyle(position: Int) {
        // Position 0 highlights the personal indicator and shows user_group. Any other position
        // highlights the couple indicator and shows cp_group instead, so only one of the two
        // groups is visible.
        if (position == 0) {

            requireView().findViewById<TextView>(R.id.single_indicator).setTextColor(Color.parseColor("#ffffff"))
            requireView().findViewById<TextView>(R.id.single_indicator).setBackgroundResource(R.drawable.select_cp_tab)

            requireView().findViewById<TextView>(R.id.loves_indicator).setTextColor(Color.parseColor("#E6E8FF"))
            requireView().findViewById<TextView>(R.id.loves_indicator).setBackgroundResource(R.drawable.no_select_cp_tab)

            requireView().findViewById<Group>(R.id.cp_group).visibility = View.GONE
            requireView().findViewById<Group>(R.id.user_group).visibility = View.VISIBLE

        } else {

            requireView().findViewById<TextView>(R.id.single_indicator).setTextColor(Color.parseColor("#E6E8FF"))
            requireView().findViewById<TextView>(R.id.single_indicator).setBackgroundResource(R.drawable.no_select_cp_tab)

            requireView().findViewById<TextView>(R.id.loves_indicator).setTextColor(Color.parseColor("#ffffff"))
            requireView().findViewById<TextView>(R.id.loves_indicator).setBackgroundResource(R.drawable.select_cp_tab)

            requireView().findViewById<Group>(R.id.user_group).visibility = View.GONE
            requireView().findViewById<Group>(R.id.cp_group).visibility = View.VISIBLE
        }
    }

    /**
     * 保存当前标签
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onViewCreated.
        outState.putInt("mCurrentIndex", currentIndex)
    }

    /**
     * 获取当前标签
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both values are assigned before calling super, so they are already set while the base
        // class handles view creation.
        currentIndex = savedInstanceState?.getInt("mCurrentIndex", 0) ?: 0
        lookSelf = arguments?.getBoolean("isLookSelf", false) ?: false
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Dispatches on goodsType, then goodsSubType, and for couple items on isCpLeftTwo. A null item
     * clears the header.
     */
    fun updateDecoration(decoration: DecorationModel?){
        // Stored first so the exchange click can render the same item again.
        this.decoration = decoration

        // A null item and any goodsType other than 1 or 3 take the same path: the labels are reset
        // and all three frame views get an empty address.
        if(decoration==null){
            resetNameTexts()

            GlideImageEngine.getInstance().loadImage(
                activity2!!,
                "",
                requireView().findViewById<SVGAImageView>(R.id.user_cp_decoration_im)
            )
            GlideImageEngine.getInstance().loadImage(
                activity2!!,
                "",
                requireView().findViewById<SVGAImageView>(R.id.user_decoration_im)
            )
            GlideImageEngine.getInstance().loadImage(
                activity2!!,
                "",
                requireView().findViewById<SVGAImageView>(R.id.user_decoration_im_one)
            )
        } else{
            // Type 1 is an avatar frame. The labels are reset first, so no name frame stays on
            // screen alongside it.
            if(decoration.goodsType==1){
                //头像框 或者双人头像框
                resetNameTexts()
                // Subtype 2 is the couple frame. smallImg and smallImgLovers go to
                // user_decoration_im_one and user_cp_decoration_im, and isCpLeftTwo decides which
                // goes where.
                if(decoration.goodsSubType==2){
                    //双人头像框

                    if(decoration.isCpLeftTwo){

                        // With isCpLeftTwo true, the lovers image goes on the user's _one view and
                        // smallImg on the partner's view; the else branch swaps them. An address
                        // ending in .svga is played through SvgaUtils, and any other is loaded
                        // through Glide.
                        if(decoration.smallImgLovers.endsWith(".svga")){
                            SvgaUtils.playWithText(activity2,decoration.smallImgLovers,
                                requireView().findViewById(R.id.user_decoration_im_one),"","",0,0f,null
                            )
                        } else{
                            GlideImageEngine.getInstance().loadImage(
                                activity2!!,
                                decoration.smallImgLovers,
                                requireView().findViewById(R.id.user_decoration_im_one)
                            )
                        }

                        if(decoration.smallImg.endsWith(".svga")){
                            SvgaUtils.playWithText(activity2,decoration.smallImg,
                                requireView().findViewById(R.id.user_cp_decoration_im),"","",0,0f,null
                            )
                        } else{
                            GlideImageEngine.getInstance().loadImage(
                                activity2!!,
                                decoration.smallImg,
                                requireView().findViewById(R.id.user_cp_decoration_im)
                            )
                        }


                    } else{

                        if(decoration.smallImg.endsWith(".svga")){
                            SvgaUtils.playWithText(activity2,decoration.smallImg,
                                requireView().findViewById(R.id.user_decoration_im_one),"","",0,0f,null
                            )
                        } else{
                            GlideImageEngine.getInstance().loadImage(
                                activity2!!,
                                decoration.smallImg,
                                requireView().findViewById(R.id.user_decoration_im_one)
                            )
                        }

                        if(decoration.smallImgLovers.endsWith(".svga")){
                            SvgaUtils.playWithText(activity2,decoration.smallImgLovers,
                                requireView().findViewById(R.id.user_cp_decoration_im),"","",0,0f,null
                            )
                        } else{
                            GlideImageEngine.getInstance().loadImage(
                                activity2!!,
                                decoration.smallImgLovers,
                                requireView().findViewById(R.id.user_cp_decoration_im)
                            )
                        }

                    }



                } else{
                    //单人头像框
                    if(decoration.smallImg.endsWith(".svga")){
                        // The single frame sets only user_decoration_im, again sending .svga
                        // addresses to SvgaUtils.
                        SvgaUtils.playWithText(activity2,decoration.smallImg,
                            requireView().findViewById(R.id.user_decoration_im),"","",0,0f,null
                        )
                    }else{
                        GlideImageEngine.getInstance().loadImage(
                            activity2!!,
                            decoration.smallImg,
                            requireView().findViewById(R.id.user_decoration_im)
                        )
                    }


                }
            } else if(decoration.goodsType==3){
                //名称框
                if(decoration.goodsSubType==2){
                    //情人名称框
                    GlideImageEngine.getInstance().loadImage(
                        activity2!!,
                        "",
                        requireView().findViewById(R.id.user_cp_decoration_im)
                    )
                    // The name-frame branch never calls resetNameTexts, so the label text already
                    // set stays under the images loadNinePatchImage puts on the labels below.
                    GlideImageEngine.getInstance().loadImage(
                        activity2!!,
                        "",
                        requireView().findViewById(R.id.user_decoration_im)
                    )


                    var leftId: String = ""
                    var leftName: String = ""
                    var rightId: String = ""
                    var rightName: String=""

                    if(decoration.goodsName.length>2){
                        leftId= decoration.goodsName.substring(0, decoration.goodsName.length/2)
                        rightId= decoration.goodsName.substring(decoration.goodsName.length/2, decoration.goodsName.length)

                         leftName = leftId
                         rightName = rightId
                    } else{
                        leftId= decoration.goodsName
                        rightId= decoration.goodsName

                        leftName= decoration.goodsName
                        rightName= decoration.goodsName
                    }



                    // isCpLeftTwo true puts smallImgLovers on both user labels and smallImg on the
                    // partner label; false swaps the two images.
                    if(decoration.isCpLeftTwo){

                        GlideImageEngine.getInstance().loadNinePatchImage(
                            activity2,
                            decoration.smallImgLovers,
                            requireView().findViewById<TextView>(R.id.user_name_tv)
                        )
                        GlideImageEngine.getInstance().loadNinePatchImage(
                            activity2,
                            decoration.smallImgLovers,
                            requireView().findViewById<TextView>(R.id.user_name_tv_one)
                        )

                        GlideImageEngine.getInstance().loadNinePatchImage(
                            activity2,
                            decoration.smallImg,
                            requireView().findViewById<TextView>(R.id.user_cp_name_tv)
                        )

                    } else{

                        GlideImageEngine.getInstance().loadNinePatchImage(
                            activity2,
                            decoration.smallImgLovers,
                            requireView().findViewById<TextView>(R.id.user_cp_name_tv)
                        )

                        GlideImageEngine.getInstance().loadNinePatchImage(
                            activity2,
                            decoration.smallImg,
                            requireView().findViewById<TextView>(R.id.user_name_tv)
                        )
                        GlideImageEngine.getInstance().loadNinePatchImage(
                            activity2,
                            decoration.smallImg,
                            requireView().findViewById<TextView>(R.id.user_name_tv_one)
                        )
                    }






                } else{
                    //单人名称

                    GlideImageEngine.getInstance().loadImage(
                        activity2!!,
                        "",
                        requireView().findViewById(R.id.user_decoration_im)
                    )

                    // A single name frame touches only user_name_tv, after user_decoration_im gets
                    // an empty address.
                    GlideImageEngine.getInstance().loadNinePatchImage(
                        activity2,
                        decoration.smallImg,
                        requireView().findViewById<TextView>(R.id.user_name_tv)
                    )

                }
            } else{
                // Unknown goods types clear the header exactly as a null item does.
                resetNameTexts()

                GlideImageEngine.getInstance().loadImage(
                    activity2!!,
                    "",
                    requireView().findViewById<SVGAImageView>(R.id.user_cp_decoration_im)
                )
                GlideImageEngine.getInstance().loadImage(
                    activity2!!,
                    "",
                    requireView().findViewById<SVGAImageView>(R.id.user_decoration_im)
                )
                GlideImageEngine.getInstance().loadImage(
                    activity2!!,
                    "",
                    requireView().findViewById<SVGAImageView>(R.id.user_decoration_im_one)
                )
            }
        }


    }

    override fun onDestroyView() {


        super.onDestroyView()
    }

    companion object {
        /**
         * The flag is stored under isLookSelf, the key onViewCreated reads.
         */
        fun newInstance(isLookSelf:Boolean): DecorationTabFragment {
            val args = Bundle().apply {
                putBoolean("isLookSelf", isLookSelf)
            }
            return DecorationTabFragment().apply {
                arguments = args
            }
        }
    }

    override fun getLayoutId(): Int {

        return R.layout.fragment_mine_decoration_tab
    }



    override fun onClick(v: View?) {
        // A null view or any other id falls through without effect.
        when (v?.id) {
            R.id.single_indicator -> {
                selectTab(0)
            }



            R.id.loves_indicator -> {
                selectTab(1)
            }

            R.id.exchange_icon -> {
                // Look-self mode ignores the exchange icon, matching the lock image set in
                // loadUserAvatars.
                if(lookSelf){
                    return
                }
                decoration?.let {
                    // Passes the negation of isCpLeftTwo to setCpLeft, then renders the item again
                    // so the couple images change sides. With no stored item the click does
                    // nothing.
                    it.setCpLeft(!it.isCpLeftTwo)

                    updateDecoration(it)
                }
            }
        }
    }
}
