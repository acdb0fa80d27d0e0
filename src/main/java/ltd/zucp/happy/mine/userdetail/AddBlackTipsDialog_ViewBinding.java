/*
 * Connects an AddBlackTipsDialog to its inflated layout. The constructor looks up the prompt
 * TextView and the two buttons in source, assigns the field, and sends clicks from both buttons to
 * onViewClicked through debouncing listeners. unbind undoes this once: it clears the field and
 * both listeners, and a second call throws.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class AddBlackTipsDialog_ViewBinding implements Unbinder {
    private AddBlackTipsDialog target;

    /**
     * Holds the cancel button so unbind can detach its listener; view2131232490 holds the confirm
     * button in the same way.
     */
    private View view2131231060;
    private View view2131232490;

    public AddBlackTipsDialog_ViewBinding(final AddBlackTipsDialog target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field or method in the error raised when the id is
        // missing from source.
        target.userNameTipsTv = Utils.findRequiredViewAsType(source, R.id.user_name_tips_tv, "field 'userNameTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_view, "method 'onViewClicked'");
        view2131231060 = view;
        // The debouncing listener keeps a rapid double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_view, "method 'onViewClicked'");
        view2131232490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddBlackTipsDialog target = this.target;
        // target is nulled before anything else is cleared, so a repeated unbind hits this check
        // instead of dereferencing the cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userNameTipsTv = null;

        view2131231060.setOnClickListener(null);
        view2131231060 = null;
        view2131232490.setOnClickListener(null);
        view2131232490 = null;
    }
}
