/*
 * Connects WearAchievementDialog to its layout. The constructor finds each view by id, stores it
 * in the dialog's fields and wires the wear button to onViewClicked. unbind clears those fields
 * and removes the click handler.
 */
package ltd.zucp.happy.mine.achievement;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class WearAchievementDialog_ViewBinding implements Unbinder {
    private WearAchievementDialog target;

    private View wearBtnView;

    public WearAchievementDialog_ViewBinding(WearAchievementDialog target, View source) {
        this.target = target;
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.iconIm = Utils.findRequiredViewAsType(source, R.id.iconIm, "field 'iconIm'", ImageView.class);
        target.iconImLong = Utils.findRequiredViewAsType(source, R.id.iconImLong, "field 'iconImLong'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.get_achieve_tv_tit = Utils.findRequiredViewAsType(source, R.id.get_achieve_tv_tit, "field 'get_achieve_tv_tit'", TextView.class);
        target.getAchieveTv = Utils.findRequiredViewAsType(source, R.id.getAchieveTv, "field 'getAchieveTv'", TextView.class);
        target.achieveState = Utils.findRequiredViewAsType(source, R.id.achieveState, "field 'achieveState'", TextView.class);
        target.timeLimitTv = Utils.findRequiredViewAsType(source, R.id.timeLimitTv, "field 'timeLimitTv'", TextView.class);
        // The button view is looked up once and used for the field and the listener. It is kept in
        // wearBtnView so that unbind can still detach the listener after the dialog's field is
        // nulled.
        View view = Utils.findRequiredView(source, R.id.wearBtn, "field 'wearBtn' and method 'onViewClicked'");
        target.wearBtn = Utils.castView(view, R.id.wearBtn, "field 'wearBtn'", Button.class);
        wearBtnView = view;
        // A debouncing listener ignores a click that arrives right after the previous one, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WearAchievementDialog target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.frameLayout = null;
        target.iconIm = null;
        target.iconImLong = null;
        target.nameTv = null;
        target.get_achieve_tv_tit = null;
        target.getAchieveTv = null;
        target.achieveState = null;
        target.timeLimitTv = null;
        target.wearBtn = null;

        // Removing the listener stops a late click from calling into the dialog after its bindings
        // are cleared.
        wearBtnView.setOnClickListener(null);
        wearBtnView = null;
    }
}
