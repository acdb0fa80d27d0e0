/*
 * Item decoration that opens a horizontal gap in the middle of a grid. Each child's column is its
 * adapter position modulo spanCount. Columns 1 and 2 each get a 40dp inner margin, and every other
 * edge stays at zero.
 */
package ltd.zucp.happy.chatroom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ltd.zucp.happy.utils.ScreenUtils;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount) {
        ScreenUtils.dpToPx(5);
        // Spacing is fixed at 40dp converted to pixels. It is added on both sides of the middle
        // gap, so columns 1 and 2 end up 80dp apart.
        spacing = ScreenUtils.dpToPx(40);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        // Example with spanCount 4: adapter position 6 gives 6 % 4 = 2, so that child gets left
        // spacing. A child with NO_POSITION (-1) gives a negative remainder and matches no case.
        // With spanCount above 4, columns 4 and up also match nothing. In both cases outRect is
        // left as passed in.
        adapterPosition %= spanCount;
        // Column 1 gets spacing on the right, column 2 on the left; columns 0 and 3 get none
        switch (adapterPosition) {
            case 0:
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
            case 1:
                outRect.left = 0;
                outRect.right = spacing;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
            case 2:
                outRect.left = spacing;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
            case 3:
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
                break;
        }
    }
}
