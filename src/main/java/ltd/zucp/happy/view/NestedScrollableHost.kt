/*
 * Lets a scrollable first child inside a ViewPager2 keep gestures along the pager's axis while it
 * can still scroll, then hands them to the pager once it can't. It never intercepts events itself.
 * On ACTION_DOWN it asks its parent not to intercept. On each ACTION_MOVE it decides again, using
 * the distance from the down position. Nothing happens without a ViewPager2 ancestor, or when the
 * child can't scroll either way along the pager's axis.
 */
package ltd.zucp.happy.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

// 定义一个解决viewpager滑动嵌套的布局
class NestedScrollableHost : FrameLayout {

    private var touchSlop = 0
    private var startX = 0.0f
    private var startY = 0.0f

    constructor(context: Context) : super(context) {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }


    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    private fun handleTouchEvent(event: MotionEvent) {
        val parentViewPager = getParentViewPager() ?: return

        // 滑动方式 0 横向 1 纵向
        val orientation = parentViewPager.orientation
        //是否支持滑动
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return
        //按下的时候不允许上一级拦截
        if (event.action == MotionEvent.ACTION_DOWN) {
            startX = event.x
            startY = event.y
            parent.requestDisallowInterceptTouchEvent(true)
            //移动的时候重新计算滑动方式
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val mdx = event.x - startX
            val mdy = event.y - startY
            val orientation0 = orientation == ViewPager2.ORIENTATION_HORIZONTAL
             // 减少横向的滑动
             var scaleX = Math.abs(mdx) * if (orientation0) 0.5f else 1f
             // 减少纵向的滑动
             var scaleY = Math.abs(mdy) * if (orientation0) 1f else 0.5f

             // Movement along the pager's axis is halved before the comparison. Example: a
             // horizontal pager with dx 30 and dy 10 gives scaled values 15 and 10. That passes a
             // slop of 8 and is mostly horizontal, so the child keeps the gesture if it can scroll
             // that way.
             if (scaleX > touchSlop || scaleY > touchSlop) {
                 if (orientation0 == scaleY > scaleX) {

                     parent.requestDisallowInterceptTouchEvent(false)

                 } else {
                     if (canChildScroll(orientation, if (orientation0) mdx else mdy)) {
                         parent.requestDisallowInterceptTouchEvent(true)
                     } else {
                         parent.requestDisallowInterceptTouchEvent(false)
                     }
                 }
             }

        }
    }

    // 是否允许滑动， -1 表示向左或者向上滑动， 等于1 表示向右或则向下滑动
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Direction has the opposite sign of the finger motion, so dragging right (positive delta)
        // asks whether the child can scroll toward its start. Any orientation other than 0 or 1
        // throws.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    private fun getParentViewPager(): ViewPager2? {
        var v: View? = if (parent is View) parent as View else null
        // Walks up the hierarchy until it reaches a ViewPager2 or a parent that is not a View.
        while (v != null && v !is ViewPager2) {
            v = if (v.parent is View) v.parent as View else null
        }
        return v as? ViewPager2
    }
}
