/*
 * A FrameLayout holding an inflated status layout, which the user can drag inside its parent and
 * which snaps to the nearest edge on release. Touch handling works in raw screen coordinates: a
 * move beyond the system touch slop shifts the view by the pointer delta, clamped to parentBounds,
 * and a short press that never moved becomes performClick. parentBounds is filled from the
 * parent's window location after the first layout. snapToEdge reads it to choose an edge, then
 * sets mode, rotation and translation.
 */
package ltd.zucp.happy.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs
import ltd.zucp.happy.R

/**
 * 1，辅助按钮可拖动，拖动至边缘，吸附。
 * 2，需要监听点击事件。
 */
class GameWebHelpView : FrameLayout {

    private var touchSlop = 0//滑动边距
    /**
     * After a drag starts, downX and downY hold the last clamped pointer position rather than the
     * press point; each ACTION_MOVE moves them on.
     */
    private var downX = 0f
    private var downY = 0f
    private var downTime = 0L
    private var moved = false
    private val parentBounds = RectF()//控件所能够滑动的边界矩形(但并不等同于父视图mbounds,只是父视图的一个内区域)
    var mode: Int = 2//0 表示左边，1 表示上边，2 表示右边 3，表示下边

    companion object {
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    init {
        initView()
    }

    private fun isWithinTouchSlop(event: MotionEvent): Boolean {
        val rightx = event.rawX
        val righty = event.rawY
        // A pointer still inside the slop square around the last stored position counts as not
        // moved.
        return abs(rightx - downX) < touchSlop && abs(righty - downY) < touchSlop
    }

    private fun initView() {
        val inflate = inflate(context, R.layout.layout_game_status, null)
        addView(inflate)
        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop

        // Posted so it runs once the view is attached and laid out, when the parent and both
        // widths are known; the cast expects the parent to be a ViewGroup.
        post{
            val parent = this.parent as ViewGroup
            setRect(parent)
        }

    }

    private fun triggerClick(){
        performClick()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                downTime = System.currentTimeMillis()
                moved = false
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // The anchor moves with each step, so every move during a drag must pass the slop
                // measured from the previous step.
                if (isWithinTouchSlop(event)) {
                    return true
                }
                moved = true
                // A pointer past a bound moves the view only up to that bound. With left 0, downX
                // 40 and rawX -10, dx is -40 and downX becomes 0.
                val dx = if (event.rawX < parentBounds.left) { // 如果已经超出了边线
                    parentBounds.left - downX
                } else if (event.rawX > parentBounds.right) {
                    parentBounds.right - downX
                } else {
                    event.rawX - downX
                }
                val dy = if (event.rawY < parentBounds.top) {
                    parentBounds.top - downY
                } else if (event.rawY > parentBounds.bottom) {
                    parentBounds.bottom - downY
                } else {
                    event.rawY - downY
                }
                downX = if (event.rawX < parentBounds.left) {
                    parentBounds.left
                } else if (event.rawX > parentBounds.right) {
                    parentBounds.right
                } else {
                    event.rawX
                }
                downY = if (event.rawY < parentBounds.top) {
                    parentBounds.top
                } else if (event.rawY > parentBounds.bottom) {
                    parentBounds.bottom
                } else {
                    event.rawY
                }
                translateBy(dx, dy)
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {

                // A drag of any length, or a press held 300 ms or more, snaps to an edge; only a
                // quick press with no movement is a click. CANCEL and OUTSIDE take the same path
                // as UP.
                if (moved || System.currentTimeMillis() - downTime >= 300) {
                    snapToEdge()
                } else {
                    // Handle click event of the target view

                     val currentTimeMillis = System.currentTimeMillis()
                    triggerClick()
                }
                return true
            }
        }

        // Only actions not handled above reach the default handling.
        return super.onTouchEvent(event)
    }


    /**
     * 可以传递父视图，用父视图来定位
     */
    fun setRect(view:View) {

        // The bounds are the parent's window rectangle with the right and the bottom both inset by
        // this view's width, so the view's top-left corner stays inside.
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        val viewWidth = this.getWidth()
        parentBounds.apply {
            left = loc[0].toFloat()
            right = (loc[0] + view.getWidth() - viewWidth).toFloat()
            top = loc[1].toFloat()
            bottom = (loc[1] + view.getHeight() - viewWidth).toFloat()
        }
    }


    /**
     * 控制控件移动至边框,主要是以截图左上角点为依据，判断处于屏幕哪一侧，也就是以0，0为基准
     */
    fun snapToEdge() {
        val loc = IntArray(2)
        this.getLocationInWindow(loc)

        // These are the distances from the view's window position to each bound. The smallest
        // picks the edge, and because the branches are tested left, top, right, bottom, a tie goes
        // to the earlier one.
        val leftEdgeDst: Float = (loc[0] - parentBounds.left)
        val topEdgeDst: Float = (loc[1] - parentBounds.top)
        val rightEdgeDst: Float = (parentBounds.right - loc[0])
        val bottomEdgeDst: Float = (parentBounds.bottom - loc[1])

        val min = Math.min(Math.min(leftEdgeDst, rightEdgeDst), Math.min(topEdgeDst, bottomEdgeDst))
        when (min) {
            leftEdgeDst -> {
                mode = 0
                this.rotation = 0f
                // Since x = left + translationX, this puts the view at x 0 in its parent.
                this.translationX = -this.getLeft().toFloat()
            }
            topEdgeDst -> {
                mode = 1
                this.rotation = 90f
                this.translationY = -this.getTop().toFloat()
            }
            rightEdgeDst -> {
                mode = 2
                this.rotation = 0f
                // A translation of 0 returns the view to its laid-out x, so it lands on the right
                // only if it was laid out there.
                this.translationX = 0f
            }
            bottomEdgeDst -> {
                this.rotation = 90f
                mode = 3
                // y becomes parentBounds.bottom - parentBounds.top, which is the parent height
                // minus this view's width.
                this.translationY = parentBounds.bottom - parentBounds.top - this.getTop()
            }
        }
    }


    private fun translateBy(x: Float, y: Float) {
        val dx: Float = x
        val dy: Float = y

        // Setting x and y changes translationX and translationY while leaving the layout position
        // alone, and snapToEdge assigns those same translations directly.
        this.x = this.x + dx
        this.y = this.y + dy
    }

}
