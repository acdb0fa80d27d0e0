package ltd.zucp.happy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.anbetter.danmuku.DanMuView;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.home.HomeDM;

/**
 * Row holder for a HomeDM item. Unlike the other bound fields, dmView is public, so it can be
 * reached from outside the holder.
 */
public class HomeTopAdapter$HomeDmHolder extends BaseViewHolder<HomeDM> {
    @BindView
    public DanMuView dmView;

    @BindView
    CircleImageView imgUserHead;
    @BindView
    TextView tvUserName;
    @BindView
    ImageView imgClick;
    @BindView
    ImageView imgTopBg;

    protected void onBind(final Object o, final int n) {
        throw new AbstractMethodError();
    }

    protected HomeTopAdapter$HomeDmHolder() {
        super(null);
    }

}
