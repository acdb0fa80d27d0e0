/*
 * View holder for HomeDM items that binds a DanMuView, a circular user head, a user-name text and
 * two image views. The HomeTopAdapter$HomeDmHolder_ViewBinding class fills and clears these
 * fields.
 */
package ltd.zucp.happy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.anbetter.danmuku.DanMuView;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.home.HomeDM;

public class HomeTopAdapter$HomeDmHolder extends BaseViewHolder<HomeDM> {
    /**
     * dmView is public, unlike the other bound fields, so code outside this package can reach it.
     */
    @BindView(R.id.dmView)
    public DanMuView dmView;

    @BindView(R.id.imgUserHead)
    CircleImageView imgUserHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.imgClick)
    ImageView imgClick;
    @BindView(R.id.imgTopBg)
    ImageView imgTopBg;

    protected void onBind(final Object data, final int position) {
        throw new AbstractMethodError();
    }

    protected HomeTopAdapter$HomeDmHolder() {
        super(null);
    }

}
