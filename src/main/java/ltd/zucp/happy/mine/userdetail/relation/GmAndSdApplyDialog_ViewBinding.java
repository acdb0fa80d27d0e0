/*
 * ButterKnife view binding for GmAndSdApplyDialog. It wires two buttons to the dialog's click
 * handler and lets unbind detach them again.
 */
package ltd.zucp.happy.mine.userdetail.relation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

/**
 * Binds negative_btn and positive_btn of GmAndSdApplyDialog so that clicking either one is routed
 * to the dialog's onViewClicked.
 */
public class GmAndSdApplyDialog_ViewBinding implements Unbinder {
    private GmAndSdApplyDialog target;
    /**
     * Despite its name, this holds the negative_btn view.
     */
    private View sdImageView;
    /**
     * Despite its name, this holds the positive_btn view.
     */
    private View cancelImageView;

    public GmAndSdApplyDialog_ViewBinding(final GmAndSdApplyDialog gmAndSdApplyDialog, View source) {
        this.target = gmAndSdApplyDialog;
        // findRequiredView throws if negative_btn is absent from the layout. The description
        // string is used only in that error message.
        View sdView = Utils.findRequiredView(source, R.id.negative_btn, "method 'onViewClicked'");
        this.sdImageView = sdView;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so a double tap triggers onViewClicked once.
        sdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                gmAndSdApplyDialog.onViewClicked(clicked);
            }
        });
        View cancelView = Utils.findRequiredView(source, R.id.positive_btn, "method 'onViewClicked'");
        this.cancelImageView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                gmAndSdApplyDialog.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once. It clears the listeners so the views stop referencing the
        // dialog, and a second call throws.
        if (this.target != null) {
            this.target = null;
            this.sdImageView.setOnClickListener(null);
            this.sdImageView = null;
            this.cancelImageView.setOnClickListener(null);
            this.cancelImageView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
