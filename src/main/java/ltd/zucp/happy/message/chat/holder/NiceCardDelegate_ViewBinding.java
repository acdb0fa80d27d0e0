/*
 * Connects NiceCardDelegate's seven view fields to the views with matching ids in an inflated item
 * and releases them in unbind. The background is only required to exist. The other lookups also
 * check the expected class, so a mismatched layout fails when the binding is created. unbind may
 * run once; a second call throws.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class NiceCardDelegate_ViewBinding implements Unbinder {

    private NiceCardDelegate target;

    public NiceCardDelegate_ViewBinding(NiceCardDelegate target, View source) {
        this.target = target;

        // chat_bg_view only has to exist; the delegate attaches its long-press handler to it.
        target.chatBgView = Utils.findRequiredView(source, R.id.chat_bg_view, "field 'chatBgView'");
        target.titleTv = Utils.findRequiredViewAsType(
                source,
                R.id.titleTv,
                "field 'titleTv'",
                TextView.class
        );
        target.contentTv = Utils.findRequiredViewAsType(
                source,
                R.id.contentTv,
                "field 'contentTv'",
                TextView.class
        );
        target.btnCancel = Utils.findRequiredViewAsType(
                source,
                R.id.btnCancel,
                "field 'btnCancel'",
                TextView.class
        );
        target.btnOk = Utils.findRequiredViewAsType(
                source,
                R.id.btnOk,
                "field 'btnOk'",
                TextView.class
        );
        // Must be a CircleImageView, since onBind loads the tool icon into this field's type.
        target.relationIconIm = Utils.findRequiredViewAsType(
                source,
                R.id.relationIconIm,
                "field 'relationIconIm'",
                CircleImageView.class
        );
        target.bottomGroup = Utils.findRequiredViewAsType(
                source,
                R.id.bottomGroup,
                "field 'bottomGroup'",
                Group.class
        );
    }

    @Override
    public void unbind() {
        // Clearing the target before nulling the views makes any later unbind call hit the
        // exception.
        NiceCardDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.chatBgView = null;
        target.titleTv = null;
        target.contentTv = null;
        target.btnCancel = null;
        target.btnOk = null;
        target.relationIconIm = null;
        target.bottomGroup = null;
    }
}
