/*
 * Binds a SelectMusicAdapter.ViewHolder's title text and add button to views found by id in the
 * item layout, and clears both again on unbind. The constructor throws if either id is missing or
 * has the wrong type.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class SelectMusicAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectMusicAdapter.ViewHolder target;

    public SelectMusicAdapter$ViewHolder_ViewBinding(SelectMusicAdapter.ViewHolder target, View source) {
        this.target = target;
        target.songName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'songName'", TextView.class);
        target.addView = Utils.findRequiredView(source, R.id.addView, "field 'addView'");
    }

    @Override
    public void unbind() {
        SelectMusicAdapter.ViewHolder target = this.target;
        // Unbind works once: the first call nulls target, so a second call throws here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.songName = null;
        target.addView = null;

    }
}
