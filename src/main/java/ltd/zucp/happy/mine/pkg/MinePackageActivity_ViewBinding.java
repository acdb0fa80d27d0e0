/*
 * Wires MinePackageActivity's views from its inflated layout. The indicator, pager and log image
 * are looked up by id and stored into the activity's fields, and the log and close images get
 * click listeners that call onViewClicked. unbind undoes all of this and may run only once per
 * binding.
 */
package ltd.zucp.happy.mine.pkg;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MinePackageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a second call.
     */
    private MinePackageActivity target;
    /**
     * Kept so unbind can remove the listeners, since the close image has no field of its own in
     * the activity.
     */
    private View imgLogView;
    private View imgCloseView;

    public MinePackageActivity_ViewBinding(MinePackageActivity target, View view) {
        this.target = target;

        target.indicatorView = Utils.findRequiredViewAsType(view, R.id.indicator_view, "field 'indicatorView'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        // One lookup serves both the imgLog field and the click handler. A missing view fails here
        // with the quoted description.
        View view1 = Utils.findRequiredView(view, R.id.img_log, "field 'imgLog' and method 'onViewClicked'");
        target.imgLog = Utils.castView(view1, R.id.img_log, "field 'imgLog'", ImageView.class);
        imgLogView = view1;
        // A debouncing listener, so taps arriving together trigger onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        imgCloseView = Utils.findRequiredView(view, R.id.img_close, "method 'onViewClicked'");
        imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        MinePackageActivity target = this.target;
        if (target == null) {
            // A second unbind is an error rather than a silent no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.indicatorView = null;
        target.mViewPager = null;
        target.imgLog = null;

        // Listeners are cleared so the views no longer hold the activity through the anonymous
        // listener classes.
        imgLogView.setOnClickListener(null);
        imgLogView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
