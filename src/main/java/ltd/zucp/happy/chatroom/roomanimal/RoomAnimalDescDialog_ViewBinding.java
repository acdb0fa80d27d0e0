/*
 * Wires RoomAnimalDescDialog's views and click handling to its layout. The constructor finds each
 * required view in the inflated source by id, casts it to the field's type and stores it on the
 * target. It then gives eight views a DebouncingOnClickListener that forwards to target.onClick,
 * where the view id picks the action. The clickable views are also kept in this object so unbind
 * can detach their listeners after nulling the target's fields; unbind can succeed only once per
 * binding.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomAnimalDescDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. unbind sets it to null, and that is how a second unbind is detected.
     */
    private RoomAnimalDescDialog target;

    /**
     * Clickable views are kept here only so unbind can clear their listeners; cancel_btn has no
     * field on the target and is held only here.
     */
    private View refreshBtnView;
    private View numReduceBtnView;
    private View numAddBtnView;
    private View numMaxBtnView;
    private View dimesBtnView;
    private View sureBtnView;
    private View buyGrainBtnView;
    private View cancelBtnView;

    public RoomAnimalDescDialog_ViewBinding(RoomAnimalDescDialog target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into the target field, then given
        // a listener.
        View view;
        // findRequiredView and its typed form throw if the id is missing from the layout or the
        // view has the wrong type, with the quoted field name in the message, so a layout mismatch
        // fails at bind time.
        target.animalNameTitleTv = Utils.findRequiredViewAsType(source, R.id.animal_desc_tv, "field 'animalNameTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refreshBtn' and method 'onClick'");
        target.refreshBtn = Utils.castView(view, R.id.refresh_btn, "field 'refreshBtn'", ImageView.class);
        refreshBtnView = view;
        // Butterknife's debouncing listener drops clicks that arrive before it re-enables itself
        // after the first one, so a fast double tap gives a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no cast, matching the field's View type.
        target.descBg = Utils.findRequiredView(source, R.id.desc_bg, "field 'descBg'");
        target.animaImage = Utils.findRequiredViewAsType(source, R.id.animal_icon, "field 'animaImage'", ImageView.class);
        target.progressBg = Utils.findRequiredViewAsType(source, R.id.desc_progress, "field 'progressBg'", ProgressBar.class);
        target.progressNumTv = Utils.findRequiredViewAsType(source, R.id.desc_progress_tv, "field 'progressNumTv'", TextView.class);
        target.numRc = Utils.findRequiredViewAsType(source, R.id.num_rc, "field 'numRc'", RecyclerView.class);
        target.numBg = Utils.findRequiredView(source, R.id.num_bg, "field 'numBg'");
        target.animal_num_tv = Utils.findRequiredViewAsType(source, R.id.animal_num_tv, "field 'animal_num_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.num_reduce_btn, "field 'numReduceBtn' and method 'onClick'");
        target.numReduceBtn = Utils.castView(view, R.id.num_reduce_btn, "field 'numReduceBtn'", ImageView.class);
        numReduceBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.num_add_btn, "field 'numAddBtn' and method 'onClick'");
        target.numAddBtn = Utils.castView(view, R.id.num_add_btn, "field 'numAddBtn'", ImageView.class);
        numAddBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.num_max_btn, "field 'numMaxBtn' and method 'onClick'");
        target.numMaxBtn = Utils.castView(view, R.id.num_max_btn, "field 'numMaxBtn'", TextView.class);
        numMaxBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dimes_btn, "field 'dimesBtn' and method 'onClick'");
        target.dimesBtn = Utils.castView(view, R.id.dimes_btn, "field 'dimesBtn'", TextView.class);
        dimesBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", TextView.class);
        sureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.grainNumTv = Utils.findRequiredViewAsType(source, R.id.grain_num_tv, "field 'grainNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buy_grain_btn, "field 'buyGrainBtn' and method 'onClick'");
        target.buyGrainBtn = Utils.castView(view, R.id.buy_grain_btn, "field 'buyGrainBtn'", TextView.class);
        buyGrainBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound only for its click, because the target declares no field for this id.
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onClick'");
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RoomAnimalDescDialog target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the dialog holds no views after unbind.
        target.animalNameTitleTv = null;
        target.refreshBtn = null;
        target.descBg = null;
        target.animaImage = null;
        target.progressBg = null;
        target.progressNumTv = null;
        target.numRc = null;
        target.numBg = null;
        target.animal_num_tv = null;
        target.numReduceBtn = null;
        target.numTv = null;
        target.numAddBtn = null;
        target.numMaxBtn = null;
        target.dimesBtn = null;
        target.sureBtn = null;
        target.grainNumTv = null;
        target.buyGrainBtn = null;

        // Each listener is cleared before its reference is dropped, so the views no longer hold
        // listeners that point back at the dialog.
        refreshBtnView.setOnClickListener(null);
        refreshBtnView = null;
        numReduceBtnView.setOnClickListener(null);
        numReduceBtnView = null;
        numAddBtnView.setOnClickListener(null);
        numAddBtnView = null;
        numMaxBtnView.setOnClickListener(null);
        numMaxBtnView = null;
        dimesBtnView.setOnClickListener(null);
        dimesBtnView = null;
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
        buyGrainBtnView.setOnClickListener(null);
        buyGrainBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
