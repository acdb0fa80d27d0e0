/*
 * Abstract click span that draws its text in textColor, underlined only if hasUnderLine. userId
 * comes after the defaulted flag, so pass it by name.
 */
package ltd.zucp.happy.view

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 构造
 */
abstract class UserClickableSpan(
    val textColor: Int,
    val hasUnderLine: Boolean = false,
    val userId: Long
) : ClickableSpan() {

    /**
     * 更改UI，父Span设置样式。
     */
    override fun updateDrawState(ds: TextPaint) {
        //设置文字颜色
        ds.run {
            color = textColor
            //设置是否显示下划线
            isUnderlineText = hasUnderLine
        }
    }
}
