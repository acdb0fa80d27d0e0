/*
 * Fills the dialog's view fields from the inflated layout when it is constructed, and empties them
 * again in unbind(). Each findRequired lookup throws if the id is missing from the layout. The
 * typed lookups also throw if the view has a different type. con_bg_four is looked up once as a
 * plain View, so the same object both fills conBgFour and carries the click listener.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

/**
 * Binds the dialog's views by id and routes clicks on con_bg_four to onClick. unbind() clears the
 * bindings again.
 */
public class RoomAnimalOtherDialog_ViewBinding implements Unbinder {
    private RoomAnimalOtherDialog target;

    private View conBgFourView;

    public RoomAnimalOtherDialog_ViewBinding(RoomAnimalOtherDialog target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
        target.gzTv = Utils.findRequiredViewAsType(source, R.id.gz_tv, "field 'gzTv'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.con_bg_four, "field 'conBgFour' and method 'onClick'");
        target.conBgFour = Utils.castView(view, R.id.con_bg_four, "field 'conBgFour'", ConstraintLayout.class);
        // The view is kept here so that its click listener can be removed in unbind().
        conBgFourView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // previous one, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local so the fields can still be cleared after this.target is set
        // to null. A second unbind() finds null and throws.
        RoomAnimalOtherDialog target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");;
        this.target = null;
        target.titleTv = null;
        target.listRv = null;
        target.gzTv = null;
        target.smartRefreshLayout = null;
        target.conBgFour = null;

        conBgFourView.setOnClickListener(null);
        conBgFourView = null;
    }
}
