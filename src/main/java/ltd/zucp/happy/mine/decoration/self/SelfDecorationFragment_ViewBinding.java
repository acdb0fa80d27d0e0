/*
 * Looks up each view the decoration fragment needs by id, casts it to its declared type and stores
 * it on the fragment, failing during construction if any view is absent. The equip button is also
 * kept locally and wired to the fragment's onViewClicked. unbind must then run once to clear the
 * fields and detach that listener.
 */
package ltd.zucp.happy.mine.decoration.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class SelfDecorationFragment_ViewBinding implements Unbinder {
  private SelfDecorationFragment target;

  /**
   * Held apart from the fragment's own field so unbind can still detach the click listener after
   * the fragment's fields are nulled.
   */
  private View btnEquipRoot;

  public SelfDecorationFragment_ViewBinding(final SelfDecorationFragment target, View source) {
    this.target = target;

    target.smart_refresh_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.recycle_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    View btnEquipView = butterknife.internal.Utils.findRequiredView(source, R.id.btn_equip, "field 'btnEquip' and method 'onViewClicked'");
    target.btnEquip = butterknife.internal.Utils.castView(btnEquipView, R.id.btn_equip, "field 'btnEquip'", ImageView.class);
    btnEquipRoot = btnEquipView;
    // The debouncing listener ignores repeat taps arriving in quick succession, so a burst of taps
    // reaches onViewClicked once.
    btnEquipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.btn_title_tv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_title_tv, "field 'btn_title_tv'", TextView.class);
    target.equipGroup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.equipGroup, "field 'equipGroup'", Group.class);
    target.closeGroup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.closeGroup, "field 'closeGroup'", Group.class);
  }

  @Override
  public void unbind() {
    SelfDecorationFragment target = this.target;
    // The target doubles as the bound flag, so a second unbind fails here instead of nulling an
    // already detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.recycle_view = null;
    target.btnEquip = null;
    target.btn_title_tv = null;
    target.equipGroup = null;
    target.closeGroup = null;

    btnEquipRoot.setOnClickListener(null);
    btnEquipRoot = null;
  }
}
