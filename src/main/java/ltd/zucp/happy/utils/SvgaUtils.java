/*
 * Plays SVGA animations, either on a new view laid over an activity's whole window
 * (playFullScreen, playFit) or on an SVGAImageView the caller owns (the other public methods).
 * Each call takes the shared SVGAParser, initialises it, and decodes from a URL or from assets.
 * The completion wraps the parsed video in an SVGADrawable, sometimes with an SVGADynamicEntity
 * that swaps images or text into named slots, then sets the callback and starts the animation.
 * When decoding fails or cannot start, the methods working on a caller's view call onFinished on
 * the caller's callback themselves.
 */
package ltd.zucp.happy.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;

import java.net.MalformedURLException;
import java.net.URL;

import ltd.zucp.happy.chatroom.ExpressionAnimationListener;
import ltd.zucp.happy.data.EnterRoomSvgaKey;
import ltd.zucp.happy.service.AnimationService;

public class SvgaUtils {

    /**
     * Creates a one-loop view covering the whole window, adds it to the activity's decor view, and
     * decodes url as a network address. FullScreenListener and FullScreenCallback remove the view
     * and call callback.onFinished() when playback ends or parsing fails.
     */
    public static void playFullScreen(final Activity context, String url, final SVGACallback callback){
        final SVGAImageView v = new SVGAImageView(context);
        v.setLoops(1);
        v.setClearsAfterStop(true);
        final FrameLayout decorView = (FrameLayout) context.getWindow().getDecorView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // CENTER_CROP fills the window and crops whatever overflows it.
        v.setScaleType(ImageView.ScaleType.CENTER_CROP);
        decorView.addView(v, layoutParams);
        // One parser instance is shared by every method here, and init runs again on each call.
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.init(context);
        try {
            parser.decodeFromURL(new URL(url), new FullScreenListener(v,decorView,callback));
        } catch (MalformedURLException e) {
            decorView.removeView(v);
            if (callback!=null) callback.onFinished();
            e.printStackTrace();
        }
    }

    /**
     * Works like playFullScreen but scales with FIT_CENTER and passes url to decodeFromAssets, so
     * url names an asset. FitListener and FitCallback remove the view, and the callback is told
     * only after a completed playback.
     */
    public static void playFit(final Activity context, String url, final SVGACallback callback){
        final SVGAImageView v = new SVGAImageView(context);
        v.setLoops(1);
        v.setScaleType(ImageView.ScaleType.FIT_CENTER);
        v.setClearsAfterStop(true);
        final FrameLayout decorView = (FrameLayout) context.getWindow().getDecorView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        decorView.addView(v, layoutParams);
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.init(context);
        try {
            parser.decodeFromAssets(url, new FitListener(v,decorView,callback));
        } catch (Exception e) {
            // Exceptions from starting the decode are only printed.
            e.printStackTrace();
        }
    }

    public static void playWithText(final Context context, String url, final SVGAImageView v, final String text, final CharSequence headline, final int headline_color, final float headline_size, final SVGACallback callback){
        // Plays at the view's natural size by passing a scale of 1.0f.
        playWithTextScaled(context,url,v,1.0f,text,headline,headline_color,headline_size,callback);
    }

    /**
     * Slot keys come from item.getTitle() parsed as EnterRoomSvgaKey JSON. With an empty title
     * the animation plays without dynamic content.
     */
    public static void playWithUserInfo(final Context context, String url, final SVGAImageView v, final AnimationService.AnimationItem item, final SVGACallback callback){
        // The view is supplied and reused by the caller, so any running animation is stopped and
        // cleared before the new one is loaded.
        if (v.isAnimating()) {
            v.stopAnimation(true);
        }
        SVGAParser parser = SVGAParser.Companion.shareParser();
        // The shared parser gets the application context rather than the caller's, so it keeps no
        // reference to an Activity.
        parser.init(context.getApplicationContext());
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                public void onError() {
                    if (callback!=null) callback.onFinished();
                }

                public void onComplete(SVGAVideoEntity videoItem) {
                    // Nothing is drawn when the context is an Activity that is finishing, and the
                    // callback is not called in that case.
                    if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                        SVGADrawable svgaDrawable = null;
                        if (!TextUtils.isEmpty(item.getTitle())) {
                            // The title holds JSON naming the slot keys. Image slots are filled
                            // only when the item has the matching URL, the nickname slot only when
                            // it has text, and the enter-room slot always.
                            EnterRoomSvgaKey json = GsonUtils.INSTANCE.fromJson(item.getTitle(), EnterRoomSvgaKey.class);
                            if (json != null) {
                                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                TextPaint mShaderTextPaint = new TextPaint();
                                // item.getTextSize() supplies the text size and item.getTextColor()
                                // the colour. The same paint draws both the nickname and the fixed
                                // enter-room text.
                                mShaderTextPaint.setTextSize(item.getTextSize());
                                mShaderTextPaint.setColor(item.getTextColor());
                                if (!TextUtils.isEmpty(item.getUrl())){
                                    dynamicEntity.setDynamicImage(item.getUrl(), json.getHead_img());
                                }
                                if (!TextUtils.isEmpty(item.getImageUrl())){
                                    dynamicEntity.setDynamicImage(item.getImageUrl(), json.getCaifu_img());
                                }
                                if (!TextUtils.isEmpty(item.getText())){
                                    dynamicEntity.setDynamicText(item.getText().toString(), mShaderTextPaint, json.getNick_name());
                                }
                                dynamicEntity.setDynamicText("进入聊天室", mShaderTextPaint, json.getEnter_room());
                                svgaDrawable = new SVGADrawable(videoItem, dynamicEntity);
                            } else {
                                onError();
                            }
                        } else {
                            svgaDrawable = new SVGADrawable(videoItem);
                        }
                        // Scale is reset to 1 because the same view may have been resized earlier
                        // by playScaled or playWithTextScaled.
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                        v.setImageDrawable(svgaDrawable);
                        // The caller's callback becomes the view's callback, so it receives the
                        // library's finish event directly.
                        v.setCallback(callback);
                        v.startAnimation();
                    }
                }
            });
        } catch (MalformedURLException e) {
            Log.e("startAnimationWithBack","startAnimationWithBack failed:"+e.getMessage());
            if (callback!=null) callback.onFinished();
            e.printStackTrace();
        }
    }

    /**
     * Decodes url from assets. When both headurl and framurl are non-empty, framurl is loaded as
     * the image and headurl is the slot key, since setDynamicImage takes the image URL first and
     * the key second.
     */
    public static void playWithHeadImage(final Context context, String url, final SVGAImageView v, final String headurl, final String framurl, final SVGACallback callback){
        if (v.isAnimating()) {
            v.stopAnimation(true);
        }
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.init(context.getApplicationContext());
        try {
            parser.decodeFromAssets(url, new SVGAParser.ParseCompletion() {
                public void onError() {
                    if (callback!=null) callback.onFinished();
                }

                public void onComplete(SVGAVideoEntity videoItem) {
                    if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                        SVGADrawable svgaDrawable = null;
                        if (!TextUtils.isEmpty(headurl) && !TextUtils.isEmpty(framurl)) {
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            dynamicEntity.setDynamicImage(framurl, headurl);
                            svgaDrawable = new SVGADrawable(videoItem, dynamicEntity);
                        } else {
                            svgaDrawable = new SVGADrawable(videoItem);
                        }
                        v.setImageDrawable(svgaDrawable);
                        v.setCallback(callback);
                        v.startAnimation();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while starting the decode is caught, logged and reported as
            // onFinished.
            Log.e("startAnimationWithBack","startAnimationWithBack failed:"+e.getMessage());
            if (callback!=null) callback.onFinished();
            e.printStackTrace();
        }
    }

    /**
     * text is the key of the slot whose layer is replaced, and headline is the content drawn
     * there; with an empty text the animation plays unchanged.
     */
    private static void playWithTextScaled(final Context context, String url, final SVGAImageView v, final float scale, final String text, final CharSequence headline, final int headline_color, final float headline_size, final SVGACallback callback){
        if (v.isAnimating()) {
            v.stopAnimation(true);
        }
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.init(context.getApplicationContext());
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                public void onError() {
                    if (callback!=null) callback.onFinished();
                }

                public void onComplete(SVGAVideoEntity videoItem) {
                    if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                        SVGADrawable svgaDrawable = null;
                        if (!TextUtils.isEmpty(text)) {
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            TextPaint mShaderTextPaint = new TextPaint();
                            mShaderTextPaint.setTextSize(headline_size);
                            // A SpannableString is laid out with StaticLayout so its spans keep
                            // their styling; headline_color is applied only on the plain-text
                            // path.
                            if (headline instanceof SpannableString) {
                                StaticLayout layout = new StaticLayout(headline, 0, headline.length(), mShaderTextPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
                                dynamicEntity.setDynamicText(layout, text);
                            }else {
                                mShaderTextPaint.setColor(headline_color);
                                dynamicEntity.setDynamicText(headline.toString(), mShaderTextPaint, text);
                            }
                            svgaDrawable = new SVGADrawable(videoItem, dynamicEntity);
                        } else {
                            svgaDrawable = new SVGADrawable(videoItem);
                        }
                        // The same factor goes on both axes, so for example 1.5f draws the view
                        // one and a half times its size.
                        v.setScaleX(scale);
                        v.setScaleY(scale);
                        v.setImageDrawable(svgaDrawable);
                        v.setCallback(callback);
                        v.startAnimation();
                    }
                }
            });
        } catch (MalformedURLException e) {
            Log.e("startAnimationWithBack","startAnimationWithBack failed:"+e.getMessage());
            if (callback!=null) callback.onFinished();
            e.printStackTrace();
        }
    }


    /**
     * Plays url with no dynamic content and no scale change. Any exception while starting the
     * parse is logged and reported through callback.onFinished().
     */
    public static void playWithCallback(final Context context, String url, final SVGAImageView v, final SVGACallback callback){
        if (v.isAnimating()) {
            v.stopAnimation(true);
        }
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.init(context.getApplicationContext());
        try {
            parser.decodeFromAssets(url, new SVGAParser.ParseCompletion() {
                public void onError() {
                    if (callback!=null) callback.onFinished();
                }

                public void onComplete(SVGAVideoEntity videoItem) {
                    if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                        SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                        v.setImageDrawable(svgaDrawable);
                        v.setCallback(callback);
                        v.startAnimation();
                    }
                }
            });
        } catch (Exception e) {
            Log.e("startAnimationWithBack","startAnimationWithBack failed:"+e.getMessage());
            if (callback!=null) callback.onFinished();
            e.printStackTrace();
        }

    }


    /**
     * Plays url at scale on a reused view and tracks the request by the listener installed on the
     * view; only the most recently requested listener gets its animation drawn.
     */
    public static void playScaled(final Context context, String url, final SVGAImageView v, final float scale, final ExpressionAnimationListener listener){

        if (v.isAnimating()) {
            v.stopAnimation(true);
        }
        // A previous ExpressionAnimationListener is notified through its onFinished() and detached before
        // the new listener is installed.
        if (v.getCallback() instanceof ExpressionAnimationListener){
            v.getCallback().onFinished();
            v.setCallback(null);
            v.stopAnimation();
        }
        // The listener is installed before decoding so the completion below can tell whether a
        // newer call has replaced it.
        v.setCallback(listener);
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.init(context.getApplicationContext());
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                public void onError() {
                    if (listener!=null) listener.onFinished();
                }

                public void onComplete(SVGAVideoEntity videoItem) {
                    if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                        // Example: calls A then B hit the same view before A's parse completes.
                        // When A's completion runs, the view holds B's listener, so A's result is
                        // dropped. A null listener never draws.
                        if (v.getCallback() == listener && listener != null) {
                            SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                            v.setScaleX(scale);
                            v.setScaleY(scale);
                            v.setImageDrawable(svgaDrawable);
                            v.startAnimation();
                        }
                    }
                }
            });
        } catch (MalformedURLException e) {
            Log.e("startAnimationWithBack","startAnimationWithBack failed:"+e.getMessage());
            if (listener!=null) listener.onFinished();
            e.printStackTrace();
        }

    }


}
