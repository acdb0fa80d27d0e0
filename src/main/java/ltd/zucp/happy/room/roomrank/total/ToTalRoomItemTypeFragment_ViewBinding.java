/*
 * Connects the ten view fields of the ranking fragment to views in its inflated layout, looking
 * each one up by ID. unbind nulls the same fields again. Each lookup is required and reports a
 * missing view by the field description string.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ToTalRoomItemTypeFragment_ViewBinding implements Unbinder {
  private ToTalRoomItemTypeFragment target;

  public ToTalRoomItemTypeFragment_ViewBinding(ToTalRoomItemTypeFragment target, View source) {
    this.target = target;

    // The field names in these description strings appear only in error messages; they must match
    // the fragment's fields to stay readable.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smartRefreshView, "field 'smartRefreshView'", SmartRefreshLayout.class);
    target.rankNumTv = Utils.findRequiredViewAsType(source, R.id.rank_num_tv, "field 'rankNumTv'", TextView.class);
    target.rankUserHeadIm = Utils.findRequiredViewAsType(source, R.id.rank_user_head_im, "field 'rankUserHeadIm'", CircleImageView.class);
    target.rankUserNameTv = Utils.findRequiredViewAsType(source, R.id.rank_user_name_tv, "field 'rankUserNameTv'", TextView.class);
    target.rankUserSexIm = Utils.findRequiredViewAsType(source, R.id.rank_user_sex_im, "field 'rankUserSexIm'", ImageView.class);
    target.rankUserNewIm = Utils.findRequiredViewAsType(source, R.id.rank_user_new_im, "field 'rankUserNewIm'", ImageView.class);
    target.rankUserLiangIm = Utils.findRequiredViewAsType(source, R.id.rank_user_liang_im, "field 'rankUserLiangIm'", ImageView.class);
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
    target.topRankMargin = Utils.findRequiredViewAsType(source, R.id.top_rank_margin, "field 'topRankMargin'", TextView.class);
  }

  @Override
  public void unbind() {
    ToTalRoomItemTypeFragment target = this.target;
    // A second unbind call throws, because target has already been cleared by the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail fast before it touches the fragment.
    this.target = null;

    target.recycle_view = null;
    target.smartRefreshView = null;
    target.rankNumTv = null;
    target.rankUserHeadIm = null;
    target.rankUserNameTv = null;
    target.rankUserSexIm = null;
    target.rankUserNewIm = null;
    target.rankUserLiangIm = null;
    target.userIdTv = null;
    target.topRankMargin = null;
  }
}
