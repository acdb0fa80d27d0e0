/*
 * Turns the smart-refresh classic footer into a text-only hint: the arrow and progress views are
 * hidden and only the title text changes. The texts are set once from the constructor's init
 * block. After that, the refresh layout calls onStateChanged on each state change, and that call
 * picks which of those texts the title shows.
 */
package ltd.zucp.happy.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.footer.ClassicsFooter

class FamilyLookMoreFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ClassicsFooter(context, attrs), RefreshFooter {

    init {
        initViews()
    }

    private fun initViews() {
        mTextRelease = "释放跳转查看更多"
        mTextLoading = "正在跳转"
        mTextPulling = "左拉查看更多成员"
        mTextFinish = "完成"
        this.mTitleText.setGravity(Gravity.CENTER)
        this.mArrowView.visibility = View.GONE
        this.mProgressView.visibility = View.GONE
    }


    /**
     * The body is empty, so nothing is started when a load begins.
     */
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // These views are hidden again on every state change, so only the title text is ever
        // visible.
        this.mArrowView.visibility = View.GONE
        this.mProgressView.visibility = View.GONE

        // Once no-more-data is set, the title is left as it is. Otherwise None and PullUpToLoad
        // share the pulling text, Loading and LoadReleased share the loading text, and any other
        // state keeps the current text.
        if (!mNoMoreData) {
            when (newState) {
                RefreshState.None -> this.mTitleText.text = mTextPulling
                RefreshState.PullUpToLoad -> this.mTitleText.text = mTextPulling
                RefreshState.Loading, RefreshState.LoadReleased -> this.mTitleText.text = mTextLoading
                RefreshState.ReleaseToLoad -> this.mTitleText.text = mTextRelease
                // initViews never sets mTextRefreshing, so this shows whatever value the base
                // footer holds.
                RefreshState.Refreshing -> this.mTitleText.text = mTextRefreshing
                else -> {
                }
            }
        }
    }


}
