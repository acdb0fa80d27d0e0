/*
 * Draws group headers and dividers for a RecyclerView whose rows each map, by adapter position, to
 * a group title in items, where runs of equal consecutive titles form one group. getItemOffsets
 * reserves a header gap above the first row of each group and a divider gap below every other row
 * except the last of a group. onDraw paints header backgrounds and dividers into those gaps, and
 * onDrawOver draws each header label plus a pinned header at the top that is pushed up as the next
 * group arrives. setData must supply one title per adapter item before layout, and nothing is
 * reserved or drawn with fewer than two distinct titles.
 */
package ltd.zucp.happy.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.min

import ltd.zucp.happy.R
import ltd.zucp.happy.utils.ScreenUtils

/**
 * 吸顶分组装饰器
 */
class StickyHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {

    // --- 配置 ---
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG) // 仅用于背景和分割线
    private val headerBgColor = context.resources.getColor(R.color.color_F4F5F7)
    private val headerTextColor = context.resources.getColor(R.color.col_333333)

    // 独立的 TextPaint，专门用于文字绘制
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = headerTextColor
        isFakeBoldText = true
        textSize = ScreenUtils.spToPx(14).toFloat()
    }

    private val textPaddingStart = ScreenUtils.dpToPx(15F).toFloat()
    /**
     * Dividers start this far in from the row's left edge, so the leading part of each row has no
     * line.
     */
    private val dividerIndent = ScreenUtils.dpToPx(72F).toFloat()
    private val dividerHeight = ScreenUtils.dpToPx(1F).toFloat()
    /**
     * Kept as an Int because it is assigned straight to outRect.top.
     */
    private val headerHeight = ScreenUtils.dpToPx(30F)

    // 数据缓存
    private val items = mutableListOf<String>()
    /**
     * Only its size is read, as the count of distinct titles that decides whether grouping is
     * shown.
     */
    private val uniqueItems = mutableSetOf<String>()

    // key是title，value是position
    private val headerPositions = mutableMapOf<String, Int>()

    // 记录当前Header
    private var currentHeader: String = ""

    /**
     * 设置分组数据
     */
    fun setData(list: List<String>) {
        // isFirstInGroup and isLastInGroup index items by adapter position, so a list shorter than
        // the adapter makes those lookups throw IndexOutOfBoundsException.
        items.clear()
        items.addAll(list)
        uniqueItems.clear()
        uniqueItems.addAll(list)
        // Passes false when two or more distinct titles exist, and true otherwise, including for
        // an empty list.
        if (uniqueItems.size > 1) {
            onHeaderVisibilityChanged?.invoke(false)
        } else {
            onHeaderVisibilityChanged?.invoke(true)
        }
    }

    /**
     * Example with items [A, A, B]: position 0 gets top = headerHeight and a divider bottom,
     * position 1 gets bottom 0 as the last A, and position 2 gets the header top and bottom 0.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 分组不足两个或没有数据时跳过
        if (shouldSkipDrawing()) return

        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        if (isFirstInGroup(position)) {
            outRect.top = headerHeight
            // 存储每个Group的Header和对应的位置
            headerPositions[items[position]] = position
        }
        if (isLastInGroup(position)) {
            outRect.bottom = 0
        } else {
            outRect.bottom = dividerHeight.toInt()
        }
    }

    /**
     * Runs before the children are drawn, so it fills the gaps from getItemOffsets beneath the
     * rows.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 分组不足两个或没有数据时跳过
        if (shouldSkipDrawing()) return
        if (parent.childCount == 0) return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (isFirstInGroup(position)) {
                val top = child.top - headerHeight
                val left = child.left.toFloat()
                val right = child.right.toFloat()
                // backgroundPaint only ever receives headerBgColor, so the dividers below share
                // this color.
                backgroundPaint.color = headerBgColor
                c.drawRect(left, top.toFloat(), right, child.top.toFloat(), backgroundPaint)
            }

            // Fills the dividerHeight gap under the row, from dividerIndent to the right edge.
            if (!isLastInGroup(position)) {
                val left = child.left + dividerIndent
                val right = child.right.toFloat()
                val bottom = child.bottom.toFloat()
                c.drawRect(left, bottom - dividerHeight, right, bottom, backgroundPaint)
            }
        }
    }

    /**
     * Runs after the children, so the per-group labels are drawn first and the pinned header then
     * covers whichever label sits under it.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 分组不足两个或没有数据时跳过
        if (shouldSkipDrawing()) return
        if (parent.childCount == 0) return
        // --- 标签逻辑 (使用 textPaint) ---
        drawHeaders(c, parent)

        // --- 吸顶逻辑 (使用 textPaint) ---
        drawHeader(c, parent)
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView) {

        // Throws ClassCastException if the list uses any other layout manager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // 找到屏幕顶部第一个可见的Item
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePosition == RecyclerView.NO_POSITION) return

        // 获取第一个可见Item的View
        val firstViewInfo = parent.findViewHolderForAdapterPosition(firstVisiblePosition)?.itemView ?: return

        // The horizontal extent comes from child 0, while the bottom comes from the first visible
        // item's own view.
        val firstView = parent.getChildAt(0)
        val headerViewBottom = firstViewInfo.bottom
        val headerViewLeft = firstView.left.toFloat()
        val headerViewRight = firstView.right.toFloat()
        var headerHeight = this.headerHeight.toFloat()
        backgroundPaint.color = headerBgColor
        val text = items[firstVisiblePosition]

        // Header 变化时回调Listener
        if (currentHeader != text) {
            currentHeader = text
            onHeaderChanged?.invoke(text)
        }

        val textX = firstViewInfo.left + textPaddingStart
        val fontMetrics = textPaint.fontMetrics
        // 文字在Header中垂直居中时的基线
        var textY = this.headerHeight - (this.headerHeight - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom

        // Only when the next row starts a new group is the pinned header squeezed, e.g. a bottom
        // of 12 gives a 12 px rectangle and a baseline of 20 * 12 / 30 = 8.
        if (firstVisiblePosition + 1 < items.size && isFirstInGroup(firstVisiblePosition + 1)) {
            // 当第一个View的Bottom小于Header Height时，Header随之向上收缩
            headerHeight = min(headerViewBottom.toFloat(), headerHeight)

            if (headerViewBottom < this.headerHeight) {
                // 文字按比例上移
                textY = textY * headerViewBottom / this.headerHeight
            }
        }

        c.drawRect(headerViewLeft, 0F, headerViewRight, headerHeight, backgroundPaint)

        c.drawText(
            currentHeader,
            textX,
            textY,
            textPaint,
        )
    }

    /**
     * Each label's baseline sits the same centered distance above child.top as in drawHeader,
     * placing it inside the header gap reserved above that row.
     */
    private fun drawHeaders(
        c: Canvas,
        parent: RecyclerView
    ) {
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) return
            if (isFirstInGroup(position)) {
                val text = items[position]
                c.drawText(
                    text,
                    child.left + textPaddingStart,
                    child.top - (headerHeight - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top)) / 2 - textPaint.fontMetrics.bottom,
                    textPaint
                )
            }
        }
    }

    /**
     * Position 0 always starts a group, and any other position starts one when its title differs
     * from the previous title.
     */
    private fun isFirstInGroup(position: Int): Boolean {
        if (position == 0) {
            return true
        } else {
            val prevGroupName = items[position - 1]
            val groupName = items[position]
            return groupName != prevGroupName
        }
    }

    /**
     * The final position always ends a group, and any other position ends one when the next title
     * differs.
     */
    private fun isLastInGroup(position: Int): Boolean {
        if (position + 1 == items.size) {
            return true
        } else {
            val groupName = items[position]
            val nextGroupName = items[position + 1]
            return groupName != nextGroupName
        }
    }

    private fun shouldSkipDrawing(): Boolean {
        return uniqueItems.size <= 1 || items.isEmpty()
    }

    /**
     * Called from drawHeader with the new pinned title each time it changes.
     */
    private var onHeaderChanged: ((String) -> Unit)? = null

    private var onHeaderVisibilityChanged: ((Boolean) -> Unit)? = null
}
