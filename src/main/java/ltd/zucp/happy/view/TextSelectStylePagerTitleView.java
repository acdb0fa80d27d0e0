/*
 * A MagicIndicator pager title that switches to one text appearance and sp size when its tab is
 * selected and to another when it is deselected. It also reports its content edges 15dp wider on
 * each side.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.utils.ScreenUtils;

/**
 * 可以选择字体样式 但不能动态控制
 */
public class TextSelectStylePagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Sizes in sp used by onSelected and onDeselected. They stay 0 until the setters are called,
     * so set them before the first selection change.
     */
    public int normalTextSize;
    public int selectTextSize;

    public TextSelectStylePagerTitleView(Context context) {
        super(context);
    }

    //普通样式
    @Override
    public void onDeselected(int index, int totalCount) {
        // The style is applied first, then the size, so the explicit size overrides any size from
        // the style.
        setTextAppearance(getContext(), R.style.TextSelected);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
    }

    //选中样式
    @Override
    public void onSelected(int index, int totalCount) {
        setTextAppearance(getContext(), R.style.TextUnselected);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize);
    }

    public void setNormalTextStyle(int id) {
    }

    public void setSelectTextStyle(int id) {
    }

    public void setNormalTextSize(int size) {
        this.normalTextSize = size;
    }

    public void setSelectTextSize(int size) {
        this.selectTextSize = size;
    }

    @Override
    public int getContentLeft() {
        // Reports the left edge 15dp further out than the real content, which widens the span an
        // indicator measures.
        return super.getContentLeft() - ScreenUtils.dpToPx(15);
    }

    @Override
    public int getContentRight() {
        // Right edge widened by the same 15dp, keeping the extra space symmetric.
        return super.getContentRight() + ScreenUtils.dpToPx(15);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getActionMasked();
        return super.onTouchEvent(event);
    }
}
