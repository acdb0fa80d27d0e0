/*
 * Extends the SVGA player view with a stored source URL. Each time the view is attached to a
 * window, a URL ending in ".png" is drawn into this same view by the shared image loader, and
 * other URLs are left untouched.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

import ltd.zucp.happy.utils.GlideImageEngine;

public final class SvgaRecyclerview extends SVGAImageView {
    /**
     * Null until set, and read only on attach, so set it before the view is attached.
     */
    private String sourceUrl;


    public SvgaRecyclerview(Context context) {
        super(context);
    }


    public final String getSourceUrl() {
        return this.sourceUrl;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String url = this.sourceUrl;
        // Sources naming a .png image are loaded through the image loader
        if (url != null && url.endsWith(".png")) {
            GlideImageEngine.getInstance().loadImage(getContext(), url, this);
        }
    }


    public final void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }


    public SvgaRecyclerview(Context context, AttributeSet set) {
        super(context, set);
    }


    public SvgaRecyclerview(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
}
