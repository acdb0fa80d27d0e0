/*
 * Dialog fragment that shows a checkbox, a close image and a banner list.
 */
package ltd.zucp.happy.activity;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class BannerDialog extends BindingDialogFragment {
    /**
     * These fields are package-private so that BannerDialog_ViewBinding can assign them directly
     * and set them back to null.
     */
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.recyBanner)
    RecyclerView recyBanner;

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
