/*
 * View holder for HomeRoom items that also acts as a click listener. It binds a title TextView and
 * the RecyclerView with id recyRoom through its _ViewBinding class.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.home.HomeRoom;

public class HomeTopAdapter$HomeRoomHolder extends BaseViewHolder<HomeRoom> implements View.OnClickListener {
    @BindView(R.id.itemTitle)
    TextView itemTitle;
    @BindView(R.id.recyRoom)
    RecyclerView recyRoom;

    protected void onBind(final Object data, final int position) {
        throw new AbstractMethodError();
    }

    protected HomeTopAdapter$HomeRoomHolder() {
        super(null);
    }

}
