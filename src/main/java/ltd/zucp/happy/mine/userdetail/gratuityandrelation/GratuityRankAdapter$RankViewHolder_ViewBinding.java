/*
 * Assigns the holder's rank_number_tv from its item view on construction and clears it on unbind.
 * Unbind may run only once; a second call throws IllegalStateException.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GratuityRankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private GratuityRankAdapter.RankViewHolder target;

  public GratuityRankAdapter$RankViewHolder_ViewBinding(GratuityRankAdapter.RankViewHolder target, View source) {
    this.target = target;

    // Throws if the item layout lacks rank_number_tv or holds something other than a TextView
    // under that id.
    target.rank_number_tv = Utils.findRequiredViewAsType(source, R.id.rank_number_tv, "field 'rank_number_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GratuityRankAdapter.RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank_number_tv = null;
  }
}
