/*
 * Plays one video full screen: it reads the video and preview URLs from the launching intent,
 * shows the preview as the player's thumbnail, and starts playback at once. It also ties the
 * shared player manager's pause, resume and release to the activity lifecycle. The URLs are filled
 * in by setListeners and read by initView, so setListeners must run first.
 */
package ltd.zucp.happy.view.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.GlideImageEngine;

public class VideoActivity extends BaseActivity {

    String videoUrl = "";
    String previewUrl = "";
    @BindView(R.id.videoView)
    StandardGSYVideoPlayer videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void setListeners() {
        // An absent extra leaves the field null; initView treats a null or empty preview as no
        // thumbnail.
        videoUrl = getIntent().getStringExtra("video_url");
        previewUrl = getIntent().getStringExtra("preview_url");
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(previewUrl)) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideImageEngine.getInstance().loadImage(this, previewUrl, imageView);
            videoView.setThumbImageView(imageView);
        }

        videoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        videoView.setIsTouchWiget(true);


        videoView.setUp(videoUrl, true, null);
        // Playback begins immediately, without waiting for a tap.
        videoView.startPlayLogic();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.black).init();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared player before teardown so playback does not outlive the screen.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing goes through the static manager, which holds the current player, rather than the
        // view itself.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();

    }
}
