/*
 * Binds MicClickPopupWindow's fields to the views in its inflated layout and sends clicks on three
 * of them to onViewClicked. For each clickable id it finds the view, casts it into the target
 * field, keeps the view in its own field and sets a debouncing click listener. lineUpMic and
 * lineView are bound with no click handler. unbind clears the target fields, removes the three
 * listeners and drops its own references, and it throws if called a second time.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MicClickPopupWindow_ViewBinding implements Unbinder {
    private MicClickPopupWindow target;

    /**
     * These views are kept so unbind can detach the click listeners set on them.
     */
    private View upUserMicView;
    private View upCloseMicView;
    private View setBossMicView;

    public MicClickPopupWindow_ViewBinding(final MicClickPopupWindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, ltd.zucp.happy.R.id.up_user_mic, "field 'upUserMic' and method 'onViewClicked'");
        target.upUserMic = Utils.castView(view, ltd.zucp.happy.R.id.up_user_mic, "field 'upUserMic'", TextView.class);
        upUserMicView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, then passes the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ltd.zucp.happy.R.id.up_close_mic, "field 'upCloseMic' and method 'onViewClicked'");
        target.upCloseMic = Utils.castView(view, ltd.zucp.happy.R.id.up_close_mic, "field 'upCloseMic'", TextView.class);
        upCloseMicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, ltd.zucp.happy.R.id.set_boss_mic, "field 'setBossMic' and method 'onViewClicked'");
        target.setBossMic = Utils.castView(view, ltd.zucp.happy.R.id.set_boss_mic, "field 'setBossMic'", TextView.class);
        setBossMicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lineUpMic = Utils.findRequiredViewAsType(source, ltd.zucp.happy.R.id.line_up_mic, "field 'lineUpMic'", TextView.class);
        // lineView is bound as a plain View, with no cast to a subtype.
        target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
    }

    @Override
    public void unbind() {
        MicClickPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.upUserMic = null;
        target.upCloseMic = null;
        target.setBossMic = null;
        target.lineUpMic = null;
        target.lineView = null;

        // Detaching the listeners stops these views from keeping a reference to the popup after
        // unbind.
        upUserMicView.setOnClickListener(null);
        upUserMicView = null;
        upCloseMicView.setOnClickListener(null);
        upCloseMicView = null;
        setBossMicView.setOnClickListener(null);
        setBossMicView = null;
    }
}
