/*
 * Binds the two TextViews of NormalTextShareFrom from the item view and nulls them on unbind. Each
 * lookup checks that the id exists and is a TextView. A second unbind throws because the target is
 * cleared first.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class NormalTextShareFrom_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private NormalTextShareFrom target;


    public NormalTextShareFrom_ViewBinding(NormalTextShareFrom target, View source) {
        this.target = target;

        target.shareFromTv = Utils.findRequiredViewAsType(
                source,
                R.id.shareFromTv,
                "field 'shareFromTv'",
                TextView.class
        );
        target.text_content_tv = Utils.findRequiredViewAsType(
                source,
                R.id.text_content_tv,
                "field 'text_content_tv'",
                TextView.class
        );
    }

    @Override
    public void unbind() {
        NormalTextShareFrom target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.shareFromTv = null;
        target.text_content_tv = null;
    }
}
