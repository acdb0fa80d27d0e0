/*
 * Loads images into views through Glide for both the app's own screens and the picture selector's
 * ImageEngine interface. There is one shared instance, obtained from getInstance. Every loader
 * except the four-argument loadImage first checks isContextAlive and silently does nothing when
 * the context is null or a finishing Activity. Otherwise it builds a Glide request from the given
 * URL, URI or resource id, optionally with a placeholder or transformation, and targets the view.
 * The overloads taking a SubsamplingScaleImageView decide after decoding whether the picture
 * counts as a long image, and show it in exactly one of the two views.
 */
package ltd.zucp.happy.utils;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.BlackWhiteTransformation;
import ltd.zucp.happy.view.NinePatchViewTarget;

public class GlideImageEngine implements ImageEngine {

    /**
     * volatile makes the fully constructed engine visible to other threads that read it outside
     * the lock in getInstance.
     */
    private volatile static GlideImageEngine instance = null;

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads from both creating one.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    private GlideImageEngine() {
    }

    /**
     * 加载图片
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标控件
     */
    public void loadUrlImage(Context context, String url, ImageView imageView) {
        if (isContextAlive(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * 加载资源图片
     * @param context 上下文
     * @param resId 资源 id
     * @param imageView 目标控件
     */
    public void loadResourceImage(Context context, int resId, ImageView imageView) {
        if (isContextAlive(context)) {
            Glide.with(context).load(resId).into(imageView);
        }
    }

    /**
     * 加载 9.png 图片
     * @param context 上下文
     * @param url 图片地址（不含 "_h.9.png" 后缀）
     * @param view 目标控件
     * @param <T> 控件类型
     */
    public <T extends View> void loadNinePatchImage(Context context, String url, T view) {
        // The suffix is appended to every URL, so callers pass the base name. SIZE_ORIGINAL makes
        // Glide decode the bitmap at its source dimensions instead of fitting it to the view, and
        // the bitmap is then handed to NinePatchViewTarget.
        if (isContextAlive(context)) {
            Glide.with(context)
                    .asBitmap()
                    .apply(RequestOptions.overrideOf(SIZE_ORIGINAL, SIZE_ORIGINAL))
                    .load(url+"_h.9.png")
                    .into(new NinePatchViewTarget(view));
        }
    }

    /**
     * Same request as the three-argument overload, with padding forwarded to NinePatchViewTarget.
     */
    public <T extends View> void loadNinePatchImage(Context context, String url, T view, int padding) {
        if (isContextAlive(context)) {
            Glide.with(context)
                    .asBitmap()
                    .apply(RequestOptions.overrideOf(SIZE_ORIGINAL, SIZE_ORIGINAL))
                    .load(url+"_h.9.png")
                    .into(new NinePatchViewTarget(view, padding));
        }
    }

    /**
     * 加载 Gif 图片
     * @param context 上下文
     * @param resId 资源 id
     * @param imageView 目标控件
     */
    public void loadGifResource(Context context, int resId, ImageView imageView) {
        if (isContextAlive(context)) {
            Glide.with(context).asGif().load(resId).into(imageView);
        }
    }

    /**
     * 加载图片（带占位图）
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标控件
     */
    public void loadPlaceholderImage(Context context, String url, ImageView imageView) {
        if (isContextAlive(context)) {
            // ic_default_head is shown until the URL finishes loading.
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.ic_default_head)).into(imageView);
        }
    }


    /**
     * 加载带变换效果的图片
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标控件
     */
    public void loadRoundedImage(Context context, String url, ImageView imageView) {
        if (isContextAlive(context)) {
            // Each call creates a new BlackWhiteTransformation from the context and applies it as
            // the bitmap transform.
            Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new BlackWhiteTransformation(context))).into(imageView);
        }
    }

    /**
     * 加载带变换效果的资源图片
     * @param context 上下文
     * @param resId 资源 id
     * @param imageView 目标控件
     */
    public void loadRoundedResourceImage(Context context, int resId, ImageView imageView) {
        if (isContextAlive(context)) {
            Glide.with(context).load(resId).apply(RequestOptions.bitmapTransform(new BlackWhiteTransformation(context))).into(imageView);
        }
    }

    /**
     * 使用自定义 RequestOptions 加载图片
     * @param context 上下文
     * @param url 图片地址
     * @param requestOptions 请求配置
     * @param imageView 目标控件
     */
    public void loadImageWithOptions(Context context, String url, RequestOptions requestOptions, ImageView imageView) {
        if (isContextAlive(context)) {
            // The caller's options are applied as given, with no defaults added.
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }
    }

    /**
     * 判断传入的 Context 是否处于 alive 状态
     * @param context 上下文
     * @return 可用时返回 true
     */
    private boolean isContextAlive(Context context) {
        // A null context returns false, and an Activity counts as alive only while it is not
        // finishing. Every other context type, such as the Application, is treated as alive.
        if (context == null) {
            return false;
        }

        // 如果上下文是 Activity，检查它是否正在结束
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            return !act.isFinishing();
        }

        // 其他类型的上下文（如 Application），认为一直处于"活着"状态
        return true;
    }


    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        if (isContextAlive(context)) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .into(imageView);
        }
    }

    /**
     * Loads as a bitmap so that setResource can wrap it in a RoundedBitmapDrawable with an 8-pixel
     * corner radius, replacing the default handling, which would set the plain bitmap. The
     * selector's placeholder shows while loading.
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView folderIcon) {
        if (isContextAlive(context)) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions().placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                    .into(new BitmapImageViewTarget(folderIcon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            drawable.setCornerRadius(8f);
                            folderIcon.setImageDrawable(drawable);
                        }
                    });
        }
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails show the selector's placeholder while the URL loads.
        if (isContextAlive(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                    .into(imageView);
        }
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (isContextAlive(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The callback hears onShowLoading when the request starts, and onHideLoading on either
        // failure or delivery. When the bitmap arrives, MediaUtils.isLongImg decides the view:
        // long images go to longImageView with zoom, pan and quick scale enabled and a center-crop
        // minimum scale, and the other view is hidden. Other images go to imageView. A null
        // resource leaves both views' visibility unchanged.
        if (isContextAlive(context)) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new ImageViewTarget<Bitmap>(imageView) {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            if (callback != null) {
                                callback.onShowLoading();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (callback != null) {
                                callback.onHideLoading();
                            }
                        }

                        @Override
                        protected void setResource(@Nullable Bitmap resource) {
                            if (callback != null) {
                                callback.onHideLoading();
                            }
                            if (resource != null) {
                                boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                                longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                                imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                                if (eqLongImage) {
                                    ImageViewState state = new ImageViewState(0, new PointF(0, 0), 0);
                                    longImageView.setQuickScaleEnabled(true);
                                    longImageView.setZoomEnabled(true);
                                    longImageView.setPanEnabled(true);
                                    longImageView.setDoubleTapZoomDuration(100);
                                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                    longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                    longImageView.setImage(ImageSource.bitmap(resource), state);
                                } else {
                                    imageView.setImageBitmap(resource);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Same long-image split as the five-argument overload, but without loading callbacks and
     * without the isContextAlive check.
     */
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        if (resource != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                ImageViewState state = new ImageViewState(0, new PointF(0, 0), 0);
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(resource), state);
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    public void loadUriImage(Context context, Uri uri, ImageView imageView) {
        // Loads from a content or file Uri instead of a string, with the selector's placeholder.
        if (isContextAlive(context)) {
            Glide.with(context)
                    .load(uri)
                    .apply(new RequestOptions().placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                    .into(imageView);
        }
    }
}
