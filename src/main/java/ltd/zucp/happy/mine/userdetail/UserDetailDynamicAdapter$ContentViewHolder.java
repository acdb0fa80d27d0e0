/*
 * Row holder for the user detail dynamic list; it exposes one field, a bottom divider line, which
 * its binding class fills in.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import ltd.zucp.happy.R;

public class UserDetailDynamicAdapter$ContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.user_dynamic_bottom_line)
    View user_dynamic_bottom_line;

    protected UserDetailDynamicAdapter$ContentViewHolder() {
        super(null);
    }
}
