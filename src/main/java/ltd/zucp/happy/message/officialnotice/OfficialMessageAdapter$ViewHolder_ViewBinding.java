/*
 * Binds the image notice holder's title, time and round image views to its inflated item layout,
 * and releases them on unbind.
 */
package ltd.zucp.happy.message.officialnotice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;

public class OfficialMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OfficialMessageAdapter.ViewHolder target;

    /**
     * Looks up each id under source and casts it to the named type; a missing required view raises
     * an error labelled with the quoted field name.
     */
    public OfficialMessageAdapter$ViewHolder_ViewBinding(OfficialMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.official_message_title_tv = Utils.findRequiredViewAsType(source, R.id.official_message_title_tv, "field 'official_message_title_tv'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.officialMessageIm = Utils.findRequiredViewAsType(source, R.id.officialMessageIm, "field 'officialMessageIm'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes any later unbind throw; nulling the fields drops the
        // holder's references to the item views.
        OfficialMessageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.official_message_title_tv = null;
        target.timeText = null;
        target.officialMessageIm = null;
    }
}
