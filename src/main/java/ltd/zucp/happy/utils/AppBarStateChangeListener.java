/*
 * Turns an AppBarLayout's vertical offsets into EXPANDED, COLLAPSED or IDLE and reports each state
 * change once through onStateChanged. While the state is IDLE, it also sends throttled offset
 * updates. Because the listener starts at IDLE, the first call at offset 0 reports EXPANDED.
 */
package ltd.zucp.happy.utils;

import android.view.ViewConfiguration;

import com.google.android.material.appbar.AppBarLayout;

import ltd.zucp.happy.base.AppInitializer;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    private int touchSlop = 0;
    private int lastOffset = 0;

    private State currentState = State.IDLE;

    public AppBarStateChangeListener() {
        touchSlop = ViewConfiguration.get(AppInitializer.getAppContext()).getScaledTouchSlop();
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 means expanded, and an offset whose size reaches the total scroll range means
        // collapsed. With a range of 300, -300 gives COLLAPSED and -120 gives IDLE.
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, 0);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            }
            currentState = State.IDLE;
        }

        // lastOffset moves only when an update is sent. With a slop of 8 and lastOffset at -100,
        // -105 is dropped, while -110 is sent and becomes the new base.
        if (currentState == State.IDLE && Math.abs(verticalOffset - lastOffset) > touchSlop) {
            lastOffset = verticalOffset;
            onIdleOffsetChanged(appBarLayout, currentState, verticalOffset);
        }
    }

    /**
     * offset change while idle, once it moved by more than the touch slop
     */
    public abstract void onIdleOffsetChanged(AppBarLayout appBarLayout, State state, int offset);

    /**
     * state change
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
