/*
 * VideoView subtype that holds another VideoView, readable only through getOrigin.
 */
package org.zendevex.artplayer.ui;

public final class FullscreenVideoView extends VideoView {

    private VideoView origin;

    public final VideoView getOrigin() {
        return origin;
    }

    protected FullscreenVideoView() {
        super(null);
    }
}
