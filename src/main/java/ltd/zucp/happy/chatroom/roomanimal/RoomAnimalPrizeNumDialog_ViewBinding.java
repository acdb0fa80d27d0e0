/*
 * Looks up the five views of the prize number dialog by id and stores them in the dialog's fields.
 * Each lookup throws if the id is missing or the view has a different type, and unbind() sets all
 * five back to null.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

/**
 * Binds the prize dialog's views by id. There are no click listeners, so unbind() only clears the
 * fields.
 */
public class RoomAnimalPrizeNumDialog_ViewBinding implements Unbinder {
    private RoomAnimalPrizeNumDialog target;

    /**
     * source is the root view that is searched; target only receives the views that are found.
     */
    public RoomAnimalPrizeNumDialog_ViewBinding(RoomAnimalPrizeNumDialog target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.descTvId = Utils.findRequiredViewAsType(source, R.id.desc_tv_id, "field 'descTvId'", TextView.class);
        target.animal_num_tv = Utils.findRequiredViewAsType(source, R.id.animal_num_tv, "field 'animal_num_tv'", TextView.class);
        target.numListRv = Utils.findRequiredViewAsType(source, R.id.num_list_rv, "field 'numListRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local so the fields can be cleared after this.target is nulled. A
        // second unbind() sees null and throws.
        RoomAnimalPrizeNumDialog target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");;
        this.target = null;
        target.titleTv = null;
        target.numTv = null;
        target.descTvId = null;
        target.animal_num_tv = null;
        target.numListRv = null;

    }
}
