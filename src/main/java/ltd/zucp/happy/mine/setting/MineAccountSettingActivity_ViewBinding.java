/*
 * Butter Knife binding for MineAccountSettingActivity, created with the activity and its root
 * view. The constructor fills the label fields and attaches a click listener to each action view,
 * each looked up with Utils methods that require the id to exist; unbind reverses both once. The
 * view fields keep references only so the listeners can be removed later.
 */
package ltd.zucp.happy.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

/**
 * Butter Knife binding for MineAccountSettingActivity. Three label fields are bound, and six views
 * forward clicks to onClick through DebouncingOnClickListener, which drops rapid repeat clicks.
 */
public class MineAccountSettingActivity_ViewBinding implements Unbinder {
    private MineAccountSettingActivity target;

    /**
     * Each of these holds one clicked view so unbind can clear its listener; the names are used as
     * they stand.
     */
    private View view2131233197;
    private View view2131231097;
    private View view2131231096;
    private View view2131233590;
    private View view2131233762;
    private View view2131231681;

    /**
     * target is final because the anonymous listeners capture it and call its onClick.
     */
    public MineAccountSettingActivity_ViewBinding(final MineAccountSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's type, so a layout that gives one of these
        // ids to a view of another type fails at bind time.
        target.bind_phone_num = Utils.findRequiredViewAsType(source, R.id.bind_phone_num, "field 'bind_phone_num'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.user_certification_tv = Utils.findRequiredViewAsType(source, R.id.user_certification_tv, "field 'user_certification_tv'", TextView.class);
        // Every clickable view gets its own listener, yet all of them call the same onClick, which
        // branches on the view id.
        view = Utils.findRequiredView(source, R.id.third_party_bind, "method 'onClick'");
        view2131233197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_phone, "method 'onClick'");
        view2131231097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_password, "method 'onClick'");
        view2131231096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_out, "method 'onClick'");
        view2131233590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.certify_tv, "method 'onClick'");
        view2131233762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_tv, "method 'onClick'");
        view2131231681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineAccountSettingActivity target = this.target;
        // Like the other bindings, unbind works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's label fields are cleared before the listeners are removed from the
        // clicked views.
        target.bind_phone_num = null;
        target.titleView = null;
        target.user_certification_tv = null;

        // Removing each listener and then dropping the view reference stops a pending debounced
        // click from reaching the activity after unbind.
        view2131233197.setOnClickListener(null);
        view2131233197 = null;
        view2131231097.setOnClickListener(null);
        view2131231097 = null;
        view2131231096.setOnClickListener(null);
        view2131231096 = null;
        view2131233590.setOnClickListener(null);
        view2131233590 = null;
        view2131233762.setOnClickListener(null);
        view2131233762 = null;
        view2131231681.setOnClickListener(null);
        view2131231681 = null;
    }
}
