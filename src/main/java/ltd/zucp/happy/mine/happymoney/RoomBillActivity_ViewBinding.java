/*
 * Looks up the four required bill-screen views by id, assigns them to RoomBillActivity's fields,
 * and clears them again on unbind. If a view is missing or has the wrong type, the lookup throws
 * and names the field in its message.
 */
package ltd.zucp.happy.mine.happymoney;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomBillActivity_ViewBinding implements Unbinder {
    private RoomBillActivity target;

    public RoomBillActivity_ViewBinding(RoomBillActivity target, View source) {
        this.target = target;

        target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    }

    @Override
    public void unbind() {
        RoomBillActivity target = this.target;
        // Only one unbind is allowed: target is set to null first, so a repeated call fails here
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numTv = null;
        target.magicIndicator = null;
        target.mViewPager = null;
        target.titleView = null;
    }
}
