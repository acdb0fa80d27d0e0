/*
 * Binds MagicBoxDescDialog's close icon. The constructor stores the view in imgClose and gives it
 * a debouncing click listener that forwards to the dialog's onClick. It keeps its own reference to
 * the view so unbind can detach that listener and clear both references.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MagicBoxDescDialog_ViewBinding implements Unbinder {
    private MagicBoxDescDialog target;

    private View imgCloseView;

    public MagicBoxDescDialog_ViewBinding(MagicBoxDescDialog target, View view) {
        this.target = target;
        View view1;
        view1 = Utils.findRequiredView(view, R.id.imgClose, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view1, R.id.imgClose, "field 'imgClose'", ImageView.class);
        this.imgCloseView = view1;
        // DebouncingOnClickListener drops taps that follow too closely on a previous one before
        // they reach onClick.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MagicBoxDescDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;

        // Removing the listener drops the anonymous class that captured target, so the view no
        // longer references the dialog.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
