/*
 * A dialog themed with R.style.ChatRoomDialog that shows the view passed to its constructor as its
 * whole content. When it is created, onCreate sets that view, then attaches overlayView into
 * container if both are set, then calls initData. Callers can resize the window to fractions of
 * the display with setSizeRatio.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import ltd.zucp.happy.R;

public class ContentDialog extends Dialog {

    private RelativeLayout container;

    private View contentView;

    private View overlayView;


    public ContentDialog(Context context, View selfView) {
        super(context, R.style.ChatRoomDialog);
        this.contentView = selfView;
    }


    /**
     * 将附加的View添加到容器中
     */
    private void attachOverlay() {
        if (overlayView == null) {
            return;
        }

        // The overlay is added full width with wrapped height. If container is null, the overlay
        // is silently not added.
        if (container != null) {
            RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(overlayView, params);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        attachOverlay();
        initData();
    }

    /**
     * Each ratio is multiplied by the display size in pixels and truncated to int. For example,
     * widthRatio 0.8 on a 1080-pixel-wide display gives 864. Nothing changes if the dialog has no
     * window yet.
     */
    public void setSizeRatio(float widthRatio, float heightRatio) {
        if (getWindow() != null) {
            final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            layoutParams.height = (int) (screenHeight * heightRatio);
            layoutParams.width = (int) (screenWidth * widthRatio);

            getWindow().setAttributes(layoutParams);
        }
    }

    private void initData() {

    }



}
