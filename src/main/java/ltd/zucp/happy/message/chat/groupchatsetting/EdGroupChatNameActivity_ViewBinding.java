/*
 * Wires EdGroupChatNameActivity to its layout. It stores the name field, apply button and title
 * view in the activity and routes button clicks to the activity's onClick. unbind clears those
 * fields and detaches the click listener.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class EdGroupChatNameActivity_ViewBinding implements Unbinder {
    private EdGroupChatNameActivity target;

    /**
     * Kept so that unbind can remove the click listener after the activity's own button field has
     * been nulled.
     */
    private View applyChangeClickView;

    public EdGroupChatNameActivity_ViewBinding(final EdGroupChatNameActivity target, View source) {
        this.target = target;

        target.changeEdName = Utils.findRequiredViewAsType(source, R.id.changeEdName, "field 'changeEdName'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.applyChangeBtn, "field 'applyChangeBtn' and method 'onClick'");
        target.applyChangeBtn = Utils.castView(view, R.id.applyChangeBtn, "field 'applyChangeBtn'", TextView.class);
        applyChangeClickView = view;
        // DebouncingOnClickListener filters out clicks that arrive in quick succession before
        // calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.titleViewGroup = Utils.findRequiredViewAsType(source, R.id.titleViewGroup, "field 'titleViewGroup'", TitleView.class);
    }

    @Override
    public void unbind() {
        EdGroupChatNameActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.changeEdName = null;
        target.applyChangeBtn = null;
        target.titleViewGroup = null;

        applyChangeClickView.setOnClickListener(null);
        applyChangeClickView = null;
    }
}
