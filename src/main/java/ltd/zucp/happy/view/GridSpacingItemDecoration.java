/*
 * Computes item offsets for a GridLayoutManager so columns are separated by equal gaps while the
 * outer columns sit flush with the list edges. The first row gets its own top offset, other rows a
 * shared one, and only the last row gets bottom spacing. Colour and paint are prepared, but onDraw
 * adds nothing beyond the default. Other layout managers receive no offsets.
 */
package ltd.zucp.happy.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends  RecyclerView.ItemDecoration {

    private int spacing;
    private Paint dividerPaint;
    private int color;
    private int bottomSpacing;
    private int firstRowTop;
    private int otherRowTop;

    public GridSpacingItemDecoration(int mSpacing){
        this(mSpacing, 0);
    }

    public void setBottomSpacing(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    public void setFirstRowTop(int firstRowTop) {
        this.firstRowTop = firstRowTop;
    }

    public void setOtherRowTop(int otherRowTop) {
        this.otherRowTop = otherRowTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int position = 0;
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            if (parent.getAdapter() == null) {
                return;
            }
            int count = parent.getAdapter().getItemCount();
            int columns = layoutManager.getSpanCount();
            // Each item's horizontal share is spacing times (columns - 1) / columns. For spacing
            // 30 and 3 columns the share is 20: column 0 gets 20 on the right, the middle column
            // 10 on each side, and the last column 20 on the left. That makes both gaps 30.
            int spacing = (int) ((float) this.spacing * (columns - 1) / columns);
            position = parent.getChildAdapterPosition(view);
            // The right side is the index of the first slot in the last row. For count 7 and 3
            // columns, ceil(7/3) * 3 - 3 = 6, so only position 6 is in the last row and gets
            // bottomSpacing.
            if (position >= Math.ceil(count / (columns * 1.0)) * columns - columns) {
                int top = otherRowTop;
                // When there is a single row, the last row is also the first, so firstRowTop
                // applies.
                if (position < columns) {
                    top = firstRowTop;
                }
                if (position % columns == 0) {
                    outRect.set(0, top, spacing, bottomSpacing);
                } else if(position % columns == columns - 1){
                    outRect.set(spacing, top, 0, bottomSpacing);
                } else {
                    outRect.set(spacing / 2, top, spacing / 2, bottomSpacing);
                }
            } else if (position < columns){
                int bottom = 0;
                if (count <= columns) {
                    bottom = bottomSpacing;
                }
                if (position % columns == 0) {
                    outRect.set(0, firstRowTop, spacing, bottom);
                } else if (position % columns == columns - 1){
                    outRect.set(spacing, firstRowTop, 0, bottom);
                } else {
                    outRect.set(spacing / 2, firstRowTop, spacing / 2, bottom);
                }
            } else {
                // Middle rows get otherRowTop and no bottom offset.
                if (position % columns == 0) {
                    outRect.set(0, otherRowTop, spacing, 0);
                } else if (position % columns == columns - 1) {
                    outRect.set(spacing, otherRowTop, 0, 0);
                } else {
                    outRect.set(spacing / 2, otherRowTop, spacing / 2, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    public GridSpacingItemDecoration(int mSpacing, int mColor) {
        spacing = mSpacing;
        color = mColor;
        initPaint();
    }



    private void initPaint() {
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(spacing);
    }
}
