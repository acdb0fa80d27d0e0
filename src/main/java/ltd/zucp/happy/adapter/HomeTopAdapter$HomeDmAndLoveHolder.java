/*
 * View holder for HomeDmAndLove items that also acts as a click listener. It holds six image
 * views: a circular user head, a top background, two circular user images and two background
 * images. All six are filled and cleared by the matching _ViewBinding class.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.home.HomeDmAndLove;

public class HomeTopAdapter$HomeDmAndLoveHolder extends BaseViewHolder<HomeDmAndLove> implements View.OnClickListener {
    @BindView(R.id.imgUserHead)
    CircleImageView imgUserHead;
    @BindView(R.id.imgTopBg)
    ImageView imgTopBg;
    @BindView(R.id.imgUser1)
    CircleImageView imgUser1;
    @BindView(R.id.imgUser2)
    CircleImageView imgUser2;
    @BindView(R.id.imgBg1)
    ImageView imgBg1;
    @BindView(R.id.imgBg2)
    ImageView imgBg2;

    protected void onBind(final Object data, final int position) {
        throw new AbstractMethodError();
    }

    protected HomeTopAdapter$HomeDmAndLoveHolder() {
        super(null);
    }
}
