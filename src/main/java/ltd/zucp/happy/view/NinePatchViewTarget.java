/*
 * Glide target that turns a loaded bitmap into a NinePatchDrawable. The drawable is shown as the
 * image of an ImageView or as the background of any other view. When the bitmap carries a valid
 * compiled chunk, that chunk and its padding are used; otherwise NinePatchChunk builds the
 * drawable. Placeholder and error drawables are placed the same way, and for backgrounds the
 * view's padding is reapplied afterwards.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import ltd.zucp.happy.utils.ninepatch.NinePatchChunk;

public class NinePatchViewTarget<V extends View> extends ViewTarget<V, Bitmap> {

    /**
     * -1 means the view's original padding, captured by the first constructor, is restored. The
     * second constructor captures nothing, so a defaultPadding of 0 or less leaves zero padding.
     */
    private int fixedPadding = -1;
    private int paddingRight;
    private int paddingBottom;
    private int paddingTop;
    private int paddingLeft;

    public NinePatchViewTarget(V view) {
        super(view);
        paddingRight = view.getPaddingRight();
        paddingBottom = view.getPaddingBottom();
        paddingTop = view.getPaddingTop();
        paddingLeft = view.getPaddingLeft();
    }

    public NinePatchViewTarget(V view, int defaultPadding) {
        super(view);
        fixedPadding = defaultPadding;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // All conversion and placement happens in setResource.
        setResource(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(errorDrawable);
        } else {
            view.setBackground(errorDrawable);
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(placeholder);
        } else {
            view.setBackground(placeholder);
        }
    }

    protected void setResource(Bitmap resource) {
        if (resource == null) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(null);
            } else {
                view.setBackground(null);
            }
            return;
        }
        Context context = view.getContext();
        // Density depends on width: up to 50 px is treated as medium density (160), wider as
        // xx-high (480). With the target density set to xx-high, a 40 px bitmap is drawn three
        // times larger at 120 px, while a 300 px one is drawn 1:1.
        if (resource.getWidth() <= 50) {
            resource.setDensity(DisplayMetrics.DENSITY_MEDIUM);
        } else {
            resource.setDensity(DisplayMetrics.DENSITY_XXHIGH);
        }
        byte[] chunk = resource.getNinePatchChunk();
        // A valid chunk is parsed so its padding rectangle can be passed to the drawable.
        if (NinePatch.isNinePatchChunk(chunk)) {
            NinePatchChunk patchChunk = NinePatchChunk.parse(chunk);
            NinePatchDrawable drawable = new NinePatchDrawable(context.getResources(), resource, chunk, patchChunk.padding, "");
            drawable.setTargetDensity(DisplayMetrics.DENSITY_XXHIGH);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            } else {
                view.setBackground(drawable);
                // setBackground with a nine-patch replaces the view's padding with the drawable's
                // own, so the wanted padding is set again afterwards.
                if (fixedPadding > 0) {
                    view.setPadding(fixedPadding, fixedPadding, fixedPadding, fixedPadding);
                } else {
                    view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                }
            }
        } else {
            NinePatchDrawable drawable = NinePatchChunk.create9PatchDrawable(context, resource, "");
            drawable.setTargetDensity(DisplayMetrics.DENSITY_XXHIGH);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            } else {
                view.setBackground(drawable);
                if (fixedPadding > 0) {
                    view.setPadding(fixedPadding, fixedPadding, fixedPadding, fixedPadding);
                } else {
                    view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                }
            }
        }
    }
}
