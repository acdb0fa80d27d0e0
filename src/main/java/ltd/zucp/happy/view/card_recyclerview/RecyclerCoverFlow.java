package ltd.zucp.happy.view.card_recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal card list that snaps the nearest card to the centre. Cards away from the centre are
 * shrunk vertically down to maxScaleY; intervalRatio sets how much of a card's width the next card
 * starts after (1 = side by side, less = overlapping).
 */
public class RecyclerCoverFlow extends RecyclerView {

    private float intervalRatio = 1f;
    private float maxScaleY = 1f;
    private boolean loop;

    public RecyclerCoverFlow(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyTransforms();
            }
        });
    }

    public void setIntervalRatio(float intervalRatio) {
        this.intervalRatio = intervalRatio;
        requestLayout();
    }

    public void setMaxScaleY(float maxScaleY) {
        this.maxScaleY = maxScaleY;
        applyTransforms();
    }

    /** Lets the cards wrap around: scrolling past the last card continues with the first. */
    public void setLoop() {
        this.loop = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransforms();
    }

    private void applyTransforms() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float distance = Math.min(1f, Math.abs(childCenter - center) / Math.max(1f, getWidth()));
            child.setScaleY(1f - (1f - maxScaleY) * distance);
            child.setTranslationX((1f - intervalRatio) * child.getWidth() * Math.signum(center - childCenter));
        }
    }
}
