/*
 * Connects GratuityRankActivity's annotated fields and click handler to views under a given root.
 * The constructor looks up and assigns every view and attaches the click listener, and unbind
 * reverses both, exactly once.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GratuityRankActivity_ViewBinding implements Unbinder {
  private GratuityRankActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View hostRankView;

  public GratuityRankActivity_ViewBinding(GratuityRankActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
    // findRequiredView throws when the id is missing, and castView then throws if the view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.host_rank_tv, "field 'host_rank_tv' and method 'onViewClick'");
    target.host_rank_tv = Utils.castView(view, R.id.host_rank_tv, "field 'host_rank_tv'", TextView.class);
    hostRankView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GratuityRankActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.host_rank_tv = null;

    hostRankView.setOnClickListener(null);
    hostRankView = null;
  }
}
