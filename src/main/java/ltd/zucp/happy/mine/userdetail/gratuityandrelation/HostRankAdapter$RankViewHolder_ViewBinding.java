/*
 * Assigns both of the host rank row's text views from its item view and nulls them on unbind,
 * which may run only once.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class HostRankAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private HostRankAdapter.RankViewHolder target;

  public HostRankAdapter$RankViewHolder_ViewBinding(HostRankAdapter.RankViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the item layout lacks the id or holds a non-TextView under it.
    target.rank_number_tv = Utils.findRequiredViewAsType(source, R.id.rank_number_tv, "field 'rank_number_tv'", TextView.class);
    target.user_score_tag_tv = Utils.findRequiredViewAsType(source, R.id.user_score_tag_tv, "field 'user_score_tag_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    HostRankAdapter.RankViewHolder target = this.target;
    // A repeat unbind fails, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rank_number_tv = null;
    target.user_score_tag_tv = null;
  }
}
