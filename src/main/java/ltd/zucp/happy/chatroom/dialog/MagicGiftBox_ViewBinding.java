/*
 * Connects MagicGiftBox to its layout. The constructor finds each required view by id, casts it
 * into the matching field, and sends clicks on the select label, the description icon, the refresh
 * icon and the commit button to MagicGiftBox.onClick through DebouncingOnClickListener. Those four
 * clickable views are also kept here so that unbind can remove their listeners. unbind clears
 * every bound field and may run once; a second call throws IllegalStateException.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MagicGiftBox_ViewBinding implements Unbinder {
  private MagicGiftBox target;

  /**
   * Each of these four view fields is held only so that unbind can detach its click listener.
   */
  private View view_select;

  private View view_desc;

  private View view_refresh;

  private View view_create;

  @UiThread
  public MagicGiftBox_ViewBinding(final MagicGiftBox target, View source) {
    this.target = target;

    View view;
    target.fyRoot = Utils.findRequiredViewAsType(source, R.id.fy_root, "field 'fyRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view_select = view;
    // DebouncingOnClickListener ignores a click that follows another one immediately, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_desc, "field 'imgDesc' and method 'onClick'");
    target.imgDesc = Utils.castView(view, R.id.img_desc, "field 'imgDesc'", ImageView.class);
    view_desc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onClick'");
    target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    view_refresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyBox = Utils.findRequiredViewAsType(source, R.id.recy_box, "field 'recyBox'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.tv_commit, "field 'btn_commit'", Button.class);
    view_create = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stubEmpty = Utils.findRequiredViewAsType(source, R.id.stub_empty, "field 'stubEmpty'", ViewStub.class);
    target.tvOpenDesc = Utils.findRequiredViewAsType(source, R.id.tv_open_desc, "field 'tvOpenDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the stored target before clearing means a repeated call reaches the exception
    // instead of clearing twice.
    MagicGiftBox target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fyRoot = null;
    target.tvSelect = null;
    target.imgDesc = null;
    target.imgRefresh = null;
    target.recyBox = null;
    target.btn_commit = null;
    target.stubEmpty = null;
    target.tvOpenDesc = null;

    view_select.setOnClickListener(null);
    view_select = null;
    view_desc.setOnClickListener(null);
    view_desc = null;
    view_refresh.setOnClickListener(null);
    view_refresh = null;
    view_create.setOnClickListener(null);
    view_create = null;
  }
}
