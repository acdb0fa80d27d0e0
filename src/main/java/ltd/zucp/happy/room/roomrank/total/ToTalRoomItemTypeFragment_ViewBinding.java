package ltd.zucp.happy.room.roomrank.total;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.CircleImageView;

public class ToTalRoomItemTypeFragment_ViewBinding implements Unbinder {
  private ToTalRoomItemTypeFragment target;

  public ToTalRoomItemTypeFragment_ViewBinding(ToTalRoomItemTypeFragment target, View source) {
    this.target = target;

    target.recycle_view = c.b(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.smartRefreshView = c.b(source, R.id.smartRefreshView, "field 'smartRefreshView'", SmartRefreshLayout.class);
    target.rankNumTv = c.b(source, R.id.rank_num_tv, "field 'rankNumTv'", TextView.class);
    target.rankUserHeadIm = c.b(source, R.id.rank_user_head_im, "field 'rankUserHeadIm'", CircleImageView.class);
    target.rankUserNameTv = c.b(source, R.id.rank_user_name_tv, "field 'rankUserNameTv'", TextView.class);
    target.rankUserSexIm = c.b(source, R.id.rank_user_sex_im, "field 'rankUserSexIm'", ImageView.class);
    target.rankUserNewIm = c.b(source, R.id.rank_user_new_im, "field 'rankUserNewIm'", ImageView.class);
    target.rankUserLiangIm = c.b(source, R.id.rank_user_liang_im, "field 'rankUserLiangIm'", ImageView.class);
    target.userIdTv = c.b(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
    target.topRankMargin = c.b(source, R.id.top_rank_margin, "field 'topRankMargin'", TextView.class);
  }

  /**
   * Unbinding works only once; a second call throws IllegalStateException. Afterwards the
   * fragment's view fields are null, which is why its callbacks check smartRefreshView before use.
   */
  @Override
  public void a() {
    ToTalRoomItemTypeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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
