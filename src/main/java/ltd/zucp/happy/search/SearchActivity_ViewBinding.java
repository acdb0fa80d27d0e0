/*
 * Connects SearchActivity's annotated fields to views found in the source layout and routes clicks
 * on cancelAndSearch and clearHistory to onViewClicked. findRequiredView and
 * findRequiredViewAsType fail when a view is missing or has another type. Both clickable views are
 * kept in fields so unbind can remove their listeners. unbind drops the target reference first, so
 * a second call throws IllegalStateException.
 */
package ltd.zucp.happy.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View cancelAndSearchView;

  private View clearHistoryView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.searchEd = Utils.findRequiredViewAsType(source, R.id.searchEd, "field 'searchEd'", EmojiconEditText.class);
    View view;
    // cancelAndSearch is both a field and a click source, so it is found once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.cancelAndSearch, "field 'cancelAndSearch' and method 'onViewClicked'");
    target.cancelAndSearch = Utils.castView(view, R.id.cancelAndSearch, "field 'cancelAndSearch'", TextView.class);
    cancelAndSearchView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // quick double tap does not search or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    target.historyRc = Utils.findRequiredViewAsType(source, R.id.historyRc, "field 'historyRc'", RecyclerView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.historyLayout, "field 'historyLayout'", ConstraintLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
    target.resultLayout = Utils.findRequiredViewAsType(source, R.id.resultLayout, "field 'resultLayout'", LinearLayout.class);
    // clearHistory has a click handler but no field, so the view is kept only in clearHistoryView.
    view = Utils.findRequiredView(source, R.id.clearHistory, "method 'onViewClicked'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchEd = null;
    target.cancelAndSearch = null;
    target.historyRc = null;
    target.historyLayout = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.resultLayout = null;

    // Removing the listeners stops them from keeping the activity reachable through the captured
    // target.
    cancelAndSearchView.setOnClickListener(null);
    cancelAndSearchView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
