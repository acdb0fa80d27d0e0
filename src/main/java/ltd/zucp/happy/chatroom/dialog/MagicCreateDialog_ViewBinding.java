/*
 * Attaches MagicCreateDialog to its layout. Five views are found by id and stored in the dialog's
 * fields, and the description icon and commit button each get a debouncing listener that forwards
 * taps to the dialog's single onClick, which tells them apart by view id. The two clickable views
 * are also kept here so unbind can remove their listeners.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MagicCreateDialog_ViewBinding implements Unbinder {
    private MagicCreateDialog target;

    private View imgDescView;
    private View btnCommitView;

    public MagicCreateDialog_ViewBinding(MagicCreateDialog target, View view) {
        this.target = target;
        View view1;
        view1 = Utils.findRequiredView(view, R.id.imgDesc, "field 'imgDesc' and method 'onClick'");
        target.imgDesc = Utils.castView(view1, R.id.imgDesc, "field 'imgDesc'", ImageView.class);
        this.imgDescView = view1;
        // Debouncing drops a tap that follows too closely on the previous one. This matters most
        // for the commit button, since an accepted tap can send a createBox request.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyBox = Utils.findRequiredViewAsType(view, R.id.recyBox, "field 'recyBox'", RecyclerView.class);
        // view1 is reused for the second clickable view, which is safe because imgDescView already
        // holds the first.
        view1 = Utils.findRequiredView(view, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
        target.btn_commit = Utils.castView(view1, R.id.btn_commit, "field 'btn_commit'", Button.class);
        this.btnCommitView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgGiftIcon = Utils.findRequiredViewAsType(view, R.id.imgGiftIcon, "field 'imgGiftIcon'", ImageView.class);
        target.fyRoot = Utils.findRequiredViewAsType(view, R.id.fyRoot, "field 'fyRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MagicCreateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw, and the following lines stop the
        // dialog holding its views.
        this.target = null;

        target.imgDesc = null;
        target.recyBox = null;
        target.btn_commit = null;
        target.imgGiftIcon = null;
        target.fyRoot = null;

        // Each listener captured target, so removing them keeps the views from referencing the
        // dialog after unbinding.
        imgDescView.setOnClickListener(null);
        imgDescView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
