/*
 * Shows one image full screen in a zoomable PhotoView, taking its Uri from the "data" parcelable
 * extra of the launching intent. initView loads that Uri through GlideImageEngine, or closes the
 * screen at once when it is absent. A long press offers a save dialog for the same Uri, and the
 * back icon finishes the activity.
 */
package ltd.zucp.happy.activity;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.photoview.PhotoView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.dialog.SaveImageActionDialog;
import ltd.zucp.happy.utils.GlideImageEngine;

public class LookBigImageActivity extends BaseActivity {

    @BindView(R.id.ic_back_im)
    ImageView icBackIm;
    @BindView(R.id.image)
    PhotoView image;
    private Uri imageUri;

    /**
     * Lets content draw under the status bar, and gives the bar a white background with dark text.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.look_big_image_activity;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        imageUri = getIntent().getParcelableExtra("data");
        // The handler reads the imageUri field at press time, so the dialog gets whatever Uri
        // initView stored.
        image.setOnLongClickListener(v -> {
            SaveImageActionDialog dialog = new SaveImageActionDialog();
            dialog.setImage(this, imageUri);
            dialog.showDialog(getSupportFragmentManager());
            // Returning true consumes the long press, so no other long-click handling follows it.
            return true;
        });
        if(imageUri != null) {
            GlideImageEngine.getInstance().loadUriImage(this, imageUri, image);
        }else{
            // The toast uses the application context because the activity finishes on the very
            // next line.
            Toast.makeText(AppInitializer.getAppContext(), "图片不存在", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @OnClick(R.id.ic_back_im)
    public void onViewClicked() {
        finish();
    }
}
