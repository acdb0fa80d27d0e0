package ltd.zucp.happy.activity;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class BannerDialog extends BindingDialogFragment {
    /**
     * These fields stay non-private because BannerDialog_ViewBinding assigns them directly using
     * the same ids.
     */
    @BindView(2131231142)
    CheckBox checkBox;
    @BindView(2131231779)
    ImageView imgClose;
    @BindView(2131232735)
    RecyclerView recyBanner;

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
