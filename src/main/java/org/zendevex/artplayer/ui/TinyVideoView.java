/*
 * VideoView subtype holding another VideoView and ViewGroup layout parameters, each readable only
 * through its getter.
 */
package org.zendevex.artplayer.ui;

import android.view.ViewGroup;

public final class TinyVideoView extends VideoView {

    private VideoView origin;

    private ViewGroup.LayoutParams params;

    public final VideoView getOrigin() {
        return origin;
    }

    public final ViewGroup.LayoutParams getParams() {
        return params;
    }

    /**
     * The class is final, so this protected constructor can only be called from code in the same
     * package.
     */
    protected TinyVideoView() {
        super(null);
    }
}
