/*
 * Connects LoveProveActivity to its layout. Each view is looked up by id in source, checked
 * against its expected type and stored in the activity's field. Six of the views also get click
 * listeners that forward to the activity's onClick. Those six views are kept in this object's own
 * fields, so unbind can detach their listeners after the activity's fields are cleared. unbind may
 * run only once, because it drops the target reference.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class LoveProveActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private LoveProveActivity target;

    private View backButtonView;

    private View headCircleView;

    private View descButtonView;

    private View userHeadView;

    private View cpHeadView;

    private View cpNameView;

    public LoveProveActivity_ViewBinding(LoveProveActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description when the id is not in the layout, so
        // every view named here must exist in activity_love_prove.
        view = Utils.findRequiredView(source, R.id.ic_back_btn, "field 'icBackBtn' and method 'onClick'");
        // castView checks that the view is an ImageView and reports the field name when it is not.
        target.icBackBtn = Utils.castView(view, R.id.ic_back_btn, "field 'icBackBtn'", ImageView.class);
        backButtonView = view;
        // DebouncingOnClickListener drops a click that arrives right after an accepted one. The
        // check is shared across all six views, so two quick taps on different buttons give only
        // one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through unchanged, so onClick tells the six views
                // apart by their ids.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.love_prove_head_circle, "field 'love_prove_head_circle' and method 'onClick'");
        target.love_prove_head_circle = Utils.castView(view, R.id.love_prove_head_circle, "field 'love_prove_head_circle'", ImageView.class);
        headCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_desc_btn, "field 'icDescBtn' and method 'onClick'");
        target.icDescBtn = Utils.castView(view, R.id.ic_desc_btn, "field 'icDescBtn'", ImageView.class);
        descButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.loveRingIcon = Utils.findRequiredViewAsType(source, R.id.love_ring_icon, "field 'loveRingIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_head_div, "field 'userHeadImg' and method 'onClick'");
        target.userHeadImg = Utils.castView(view, R.id.user_head_div, "field 'userHeadImg'", CircleImageView.class);
        userHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cp_head_div, "field 'userCpHeadImg' and method 'onClick'");
        target.userCpHeadImg = Utils.castView(view, R.id.cp_head_div, "field 'userCpHeadImg'", CircleImageView.class);
        cpHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.userNameText = Utils.findRequiredViewAsType(source, R.id.userNameText, "field 'userNameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.userCpNameText, "field 'userCpNameText' and method 'onClick'");
        target.userCpNameText = Utils.castView(view, R.id.userCpNameText, "field 'userCpNameText'", TextView.class);
        cpNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.loveNumTv = Utils.findRequiredViewAsType(source, R.id.love_num_tv, "field 'loveNumTv'", TextView.class);
        target.loveNumTit = Utils.findRequiredViewAsType(source, R.id.love_num_tit, "field 'loveNumTit'", TextView.class);
        target.loveDayTv = Utils.findRequiredViewAsType(source, R.id.love_day_tv, "field 'loveDayTv'", TextView.class);
        target.not_have_cp = Utils.findRequiredViewAsType(source, R.id.not_have_cp, "field 'not_have_cp'", TextView.class);
        // A ConstraintLayout Group sets the visibility of the views it references, which is what
        // lets initView hide the CP data with one call.
        target.have_cp_data = Utils.findRequiredViewAsType(source, R.id.have_cp_data, "field 'have_cp_data'", Group.class);
        target.loveDayTit = Utils.findRequiredViewAsType(source, R.id.love_day_tit, "field 'loveDayTit'", TextView.class);
        // The stub is stored before it is inflated; updateEmptyView inflates it later.
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ViewStub.class);
        target.ring_count_num = Utils.findRequiredViewAsType(source, R.id.ring_count_num, "field 'ring_count_num'", TextView.class);
        target.rvRing = Utils.findRequiredViewAsType(source, R.id.rv_ring, "field 'rvRing'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LoveProveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views; the click listeners
        // are removed separately below.
        target.icBackBtn = null;
        target.love_prove_head_circle = null;
        target.icDescBtn = null;
        target.loveRingIcon = null;
        target.userHeadImg = null;
        target.userCpHeadImg = null;
        target.userNameText = null;
        target.userCpNameText = null;
        target.loveNumTv = null;
        target.loveNumTit = null;
        target.loveDayTv = null;
        target.not_have_cp = null;
        target.have_cp_data = null;
        target.loveDayTit = null;
        target.empty_view = null;
        target.ring_count_num = null;
        target.rvRing = null;

        // The listeners are removed through the saved view references, because the matching
        // activity fields are already null by this point.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        headCircleView.setOnClickListener(null);
        headCircleView = null;
        descButtonView.setOnClickListener(null);
        descButtonView = null;
        userHeadView.setOnClickListener(null);
        userHeadView = null;
        cpHeadView.setOnClickListener(null);
        cpHeadView = null;
        cpNameView.setOnClickListener(null);
        cpNameView = null;
    }
}
