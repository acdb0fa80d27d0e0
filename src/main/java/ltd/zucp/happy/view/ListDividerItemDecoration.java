/*
 * Reserves dividerSize pixels after every item of a vertical or horizontal list, and paints a
 * solid strip in each of those gaps when a colour was given. Edge spacing values add extra offset
 * at the first and last items and also inset the painted strips from the list's sides. Drawing
 * walks the currently attached children rather than adapter items, and can skip the last one.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * The default size of 2 px applies with the two-argument constructor, which creates no paint,
     * so the space is reserved but nothing is painted.
     */
    private int dividerSize = 2;
    private Paint dividerPaint;
    private int orientation;

    private boolean applyEdgeSpacing;
    private boolean showLastDivider;

    private int leftEdgeSpacing = 0;
    private int rightEdgeSpacing = 0;
    private int topEdgeSpacing = 0;
    private int bottomEdgeSpacing = 0;

    public ListDividerItemDecoration(Context context, int orientation, int dividerSize, int color) {
        this(context, orientation);
        this.dividerSize = dividerSize;
        // A colour of 0 leaves the paint null, so gaps stay empty.
        if (color != 0) {
            dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dividerPaint.setColor(color);
            dividerPaint.setStyle(Paint.Style.FILL);
        }
    }

    public ListDividerItemDecoration(Context context, int orientation) {
        // Only RecyclerView.HORIZONTAL or VERTICAL are accepted; anything else throws.
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
    }

    public void setBottomEdgeSpacing(int bottomEdgeSpacing) {
        this.bottomEdgeSpacing = bottomEdgeSpacing;
    }

    public void setLeftEdgeSpacing(int leftEdgeSpacing) {
        this.leftEdgeSpacing = leftEdgeSpacing;
    }

    public void setRightEdgeSpacing(int rightEdgeSpacing) {
        this.rightEdgeSpacing = rightEdgeSpacing;
    }

    public void setTopEdgeSpacing(int topEdgeSpacing) {
        this.topEdgeSpacing = topEdgeSpacing;
    }


    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    public void setApplyEdgeSpacing(boolean applyEdgeSpacing) {
        this.applyEdgeSpacing = applyEdgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == RecyclerView.VERTICAL) {
            int itemCount = 0;
            if (parent.getAdapter() != null) {
                itemCount = parent.getAdapter().getItemCount();
            }
            int index = parent.getChildAdapterPosition(view);
            // Positions at or beyond the adapter's item count get no offset.
            if (itemCount <= index) {
                return;
            }
            int top = 0;
            int bottomVar = 0;
            // With applyEdgeSpacing off, the first item gets topEdgeSpacing above it and the last
            // gets bottomEdgeSpacing below. With it on, the first item gets bottomEdgeSpacing
            // below and the last gets topEdgeSpacing above. For a single item, only the first-item
            // case applies.
            if (!applyEdgeSpacing) {
                if (index == 0) {
                    top = 0 + topEdgeSpacing;
                } else if (index == itemCount - 1){
                    bottomVar += bottomEdgeSpacing;
                }
            } else {
                if (index == 0) {
                    bottomVar += bottomEdgeSpacing;
                } else if (index == itemCount - 1) {
                    top = 0 + topEdgeSpacing;
                }
            }
            // Every item, including the last, reserves dividerSize below itself.
            outRect.set(0, top, 0, bottomVar + dividerSize);
        } else {
            int itemCount = 0;
            if (parent.getAdapter() != null) {
                itemCount = parent.getAdapter().getItemCount();
            }
            int index = parent.getChildAdapterPosition(view);

            int left = 0;
            int right = 0;
            if (!applyEdgeSpacing) {
                // Same scheme along the horizontal axis; the itemCount check keeps an empty
                // adapter from matching the first-item case.
                if (index == 0 && itemCount > 0) {
                    left = 0 + leftEdgeSpacing;
                } else if (index == itemCount - 1){
                    right += rightEdgeSpacing;
                }
            } else {
                if (index == 0 && itemCount > 0) {
                    right += rightEdgeSpacing;
                } else if (index == itemCount - 1) {
                    left = 0 + leftEdgeSpacing;
                }
            }
            // Every item reserves dividerSize to its right.
            outRect.set(left, 0, right + dividerSize, 0);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if(orientation == RecyclerView.VERTICAL) {
            drawHorizontalDividers(c, parent);
        }else{
            drawVerticalDividers(c, parent);
        }
    }


    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        // Used for horizontal lists. Each strip runs the list's height minus padding and top and
        // bottom edge spacing, starting just past the child's right margin and dividerSize wide.
        final int top = parent.getPaddingTop() + topEdgeSpacing;
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom() - bottomEdgeSpacing;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // This is the last attached child, which is not necessarily the adapter's last item
            // while the list is scrolled.
            if (!showLastDivider && i == childCount - 1) {//不显示最后一个
                break;
            }
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        // Used for vertical lists. Each strip spans the width minus padding and left and right
        // edge spacing, starting just below the child's bottom margin.
        final int left = parent.getPaddingLeft() + leftEdgeSpacing;
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight() - rightEdgeSpacing;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!showLastDivider && i == childCount - 1) {//不显示最后一个
                break;
            }
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
