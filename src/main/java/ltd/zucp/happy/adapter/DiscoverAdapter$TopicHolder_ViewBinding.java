/*
 * Looks up ry_topics in the item's root view as a RecyclerView and stores it in the TopicHolder.
 * unbind() sets that field back to null and throws if the bindings were already cleared.
 */
package ltd.zucp.happy.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class DiscoverAdapter$TopicHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.TopicHolder target;

  public DiscoverAdapter$TopicHolder_ViewBinding(DiscoverAdapter.TopicHolder target, View source) {
    this.target = target;

    target.ryTopics = Utils.findRequiredViewAsType(source, R.id.ry_topics, "field 'ryTopics'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverAdapter.TopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryTopics = null;
  }
}
