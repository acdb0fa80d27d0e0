/*
 * Connects EdSelfInfoActivity to its layout. The constructor looks up nine views by id and stores
 * them in the activity's fields, and gives six row views debouncing click listeners that all
 * forward to onViewClick. The row views are kept in fields so unbind can detach their listeners,
 * and unbind nulls everything, so it can succeed only once.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import ltd.zucp.happy.view.TitleView;

public class EdSelfInfoActivity_ViewBinding implements Unbinder {
    private EdSelfInfoActivity target;

    /**
     * Each field holds one clickable row view, kept only so unbind can remove its listener.
     */
    private View view2131232417;
    private View view2131233042;
    private View view2131230949;
    private View view2131232023;
    private View view2131231701;
    private View view2131230861;

    /**
     * The find calls throw when an id is missing or has the wrong type, naming the quoted field or
     * method in the message.
     */
    public EdSelfInfoActivity_ViewBinding(final EdSelfInfoActivity target, View source) {
        this.target = target;

        View view;
        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
        target.head_im_rc = Utils.findRequiredViewAsType(source, R.id.head_im_rc, "field 'head_im_rc'", RecyclerView.class);
        target.nick_name_tv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nick_name_tv'", TextView.class);
        target.sex_tv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sex_tv'", TextView.class);
        target.birthday_tv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthday_tv'", TextView.class);
        target.constellation_tv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellation_tv'", TextView.class);
        target.intro_tv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'intro_tv'", TextView.class);
        target.home_town_tv = Utils.findRequiredViewAsType(source, R.id.home_town_tv, "field 'home_town_tv'", TextView.class);
        target.affection_tv = Utils.findRequiredViewAsType(source, R.id.affection_tv, "field 'affection_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nick_name_item, "method 'onViewClick'");
        view2131232417 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open
        // an editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_item, "method 'onViewClick'");
        view2131233042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.birthday_item, "method 'onViewClick'");
        view2131230949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.intro_item, "method 'onViewClick'");
        view2131232023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hometown_item, "method 'onViewClick'");
        view2131231701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.affection_item, "method 'onViewClick'");
        view2131230861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Clearing target first makes a second unbind throw IllegalStateException instead of clearing
     * twice.
     */
    @Override
    public void unbind() {
        final EdSelfInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the activity's view fields, so the activity no longer holds these views after
        // unbinding.
        target.title_view = null;
        target.head_im_rc = null;
        target.nick_name_tv = null;
        target.sex_tv = null;
        target.birthday_tv = null;
        target.constellation_tv = null;
        target.intro_tv = null;
        target.home_town_tv = null;
        target.affection_tv = null;

        // Removes each listener, whose callback still references the activity, before dropping the
        // view reference.
        view2131232417.setOnClickListener(null);
        view2131232417 = null;
        view2131233042.setOnClickListener(null);
        view2131233042 = null;
        view2131230949.setOnClickListener(null);
        view2131230949 = null;
        view2131232023.setOnClickListener(null);
        view2131232023 = null;
        view2131231701.setOnClickListener(null);
        view2131231701 = null;
        view2131230861.setOnClickListener(null);
        view2131230861 = null;
    }
}
