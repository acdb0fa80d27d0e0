/*
 * Connects the single image field of a banner row holder to its view by resource id and nulls it
 * again on unbind. A second unbind throws because the target is cleared on the first.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MainBannerAdapter$BannerHolder_ViewBinding implements Unbinder {
    private MainBannerAdapter.BannerHolder target;

    public MainBannerAdapter$BannerHolder_ViewBinding(MainBannerAdapter.BannerHolder bannerHolder, View view) {
        this.target = bannerHolder;
        bannerHolder.imgRoot = Utils.findRequiredViewAsType(view, R.id.img_root, "field 'imgRoot'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainBannerAdapter.BannerHolder bannerHolder = this.target;
        if (bannerHolder != null) {
            this.target = null;
            bannerHolder.imgRoot = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
