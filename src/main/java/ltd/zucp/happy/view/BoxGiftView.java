/*
 * Shows up to five gift icons, each with an "x<count>" label, over a box background, and picks a
 * preset arrangement from the number of gifts. After the layout is inflated and its views bound,
 * the root's constraints are copied once. Each setGiftInfo call starts from a copy of that
 * snapshot, marks the slots it needs visible, fills their icons and counts, and applies the copy
 * back to the root layout. setBoxId only swaps the background picture and does not touch the gift
 * slots.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.utils.GlideImageEngine;

public class BoxGiftView extends FrameLayout {

    @BindView(R.id.bg_view)
    ImageView bgView;
    @BindView(R.id.gift0)
    ImageView gift0;
    @BindView(R.id.gift0_num)
    TextView gift0Num;
    @BindView(R.id.gift1)
    ImageView gift1;
    @BindView(R.id.gift1_num)
    TextView gift1Num;
    @BindView(R.id.gift2)
    ImageView gift2;
    @BindView(R.id.gift2_num)
    TextView gift2Num;
    @BindView(R.id.gift3)
    ImageView gift3;
    @BindView(R.id.gift3_num)
    TextView gift3Num;
    @BindView(R.id.gift4)
    ImageView gift4;
    @BindView(R.id.gift4_num)
    TextView gift4Num;
    @BindView(R.id.gift5)
    ImageView gift5;
    @BindView(R.id.gift5_num)
    TextView gift5Num;
    @BindView(R.id.root_view)
    ConstraintLayout rootView;
    /**
     * Baseline constraints taken from rootView right after inflation. This set is only copied,
     * never applied or changed, so every layout pass starts from the inflated state and not from
     * what the previous gift list left.
     */
    private ConstraintSet constraintSet = new ConstraintSet();

    public BoxGiftView(Context context) {
        super(context);
        initView(context);
    }

    public BoxGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BoxGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The order matters: binding must follow inflation so the ids exist, and the clone must follow
     * binding because it reads rootView, which is null until then.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_box_gift, this);
        ButterKnife.bind(this);
        constraintSet.clone(rootView);
    }

    /**
     * Hides every icon and count by writing visibility straight to the views. A later applyTo of a
     * set cloned from the root carries a visibility for each child and replaces these values.
     */
    private void setGone(ConstraintSet constraintSet) {
        gift0.setVisibility(GONE);
        gift1.setVisibility(GONE);
        gift2.setVisibility(GONE);
        gift3.setVisibility(GONE);
        gift4.setVisibility(GONE);
        gift5.setVisibility(GONE);
        gift0Num.setVisibility(GONE);
        gift1Num.setVisibility(GONE);
        gift2Num.setVisibility(GONE);
        gift3Num.setVisibility(GONE);
        gift4Num.setVisibility(GONE);
        gift5Num.setVisibility(GONE);
    }

    /**
     * Marks slots 1 to 5 and their counts visible in the given set only. Slot 0 keeps whatever the
     * set already had, and nothing changes on screen until the set is applied.
     */
    private void setVisible(ConstraintSet constraintSet) {
        constraintSet.setVisibility(R.id.gift1, VISIBLE);
        constraintSet.setVisibility(R.id.gift2, VISIBLE);
        constraintSet.setVisibility(R.id.gift3, VISIBLE);
        constraintSet.setVisibility(R.id.gift4, VISIBLE);
        constraintSet.setVisibility(R.id.gift5, VISIBLE);
        constraintSet.setVisibility(R.id.gift1_num, VISIBLE);
        constraintSet.setVisibility(R.id.gift2_num, VISIBLE);
        constraintSet.setVisibility(R.id.gift3_num, VISIBLE);
        constraintSet.setVisibility(R.id.gift4_num, VISIBLE);
        constraintSet.setVisibility(R.id.gift5_num, VISIBLE);
    }

    /**
     * Ids above 10000 get the gold background. 10000 itself and anything lower, including zero or
     * negatives, get the plain one.
     */
    public void setBoxId(long boxId) {
        if (boxId > 10000) {
            bgView.setImageResource(R.drawable.bg_gold_gift_box);
        } else {
            bgView.setImageResource(R.drawable.bg_gift_box);
        }
    }

    /**
     * Each call lays out from a fresh copy of the baseline, so slots shown by an earlier call with
     * a different count return to their inflated visibility. Counts use the device locale, so a
     * count of 3 becomes "x3".
     */
    public void setGiftInfo(List<Mic.GiftInfo> gifts) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.constraintSet);
        // A null or empty list returns before applyTo, so the view keeps showing whatever the
        // previous call laid out.
        if (gifts == null || gifts.size() <= 0) {
            return;
        }
        // One gift uses slot 0, which no other branch shows.
        if (gifts.size() == 1) {
            constraintSet.setVisibility(R.id.gift0, VISIBLE);
            constraintSet.setVisibility(R.id.gift0_num, VISIBLE);
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(0).getGiftIcon(), gift0);
            gift0Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(0).getBoxGiftCount()));
        } else if (gifts.size() == 2) {
            constraintSet.setGuidelinePercent(R.id.gift_guideline, 1.0f);
            constraintSet.setVisibility(R.id.gift1, VISIBLE);
            constraintSet.setVisibility(R.id.gift1_num, VISIBLE);
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(0).getGiftIcon(), gift1);
            gift1Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(0).getBoxGiftCount()));
            constraintSet.setVisibility(R.id.gift2, VISIBLE);
            constraintSet.setVisibility(R.id.gift2_num, VISIBLE);
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(1).getGiftIcon(), gift2);
            gift2Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(1).getBoxGiftCount()));
        } else if (gifts.size() == 3) {
            constraintSet.setGuidelinePercent(R.id.gift_guideline, 0.3f);
            constraintSet.connect(gift3.getId(), ConstraintSet.BOTTOM, gift4.getId(), ConstraintSet.TOP, 0);
            constraintSet.setVisibility(R.id.gift3, VISIBLE);
            constraintSet.setVisibility(R.id.gift3_num, VISIBLE);
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(0).getGiftIcon(), gift3);
            gift3Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(0).getBoxGiftCount()));
            constraintSet.setVisibility(R.id.gift4, VISIBLE);
            constraintSet.setVisibility(R.id.gift4_num, VISIBLE);
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(1).getGiftIcon(), gift4);
            gift4Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(1).getBoxGiftCount()));
            constraintSet.setVisibility(R.id.gift5, VISIBLE);
            constraintSet.setVisibility(R.id.gift5_num, VISIBLE);
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(2).getGiftIcon(), gift5);
            gift5Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(2).getBoxGiftCount()));
        } else if (gifts.size() == 4) {
            constraintSet.setVisibility(R.id.gift1, VISIBLE);
            constraintSet.setVisibility(R.id.gift1_num, VISIBLE);
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(0).getGiftIcon(), gift1);
            gift1Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(0).getBoxGiftCount()));
            constraintSet.setVisibility(R.id.gift2, VISIBLE);
            constraintSet.setVisibility(R.id.gift2_num, VISIBLE);
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(1).getGiftIcon(), gift2);
            gift2Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(1).getBoxGiftCount()));
            constraintSet.setVisibility(R.id.gift4, VISIBLE);
            constraintSet.setVisibility(R.id.gift4_num, VISIBLE);
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(2).getGiftIcon(), gift4);
            gift4Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(2).getBoxGiftCount()));
            constraintSet.setVisibility(R.id.gift5, VISIBLE);
            constraintSet.setVisibility(R.id.gift5_num, VISIBLE);
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(3).getGiftIcon(), gift5);
            gift5Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(3).getBoxGiftCount()));
        } else {
            setVisible(constraintSet);
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(0).getGiftIcon(), gift1);
            gift1Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(0).getBoxGiftCount()));
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(1).getGiftIcon(), gift2);
            gift2Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(1).getBoxGiftCount()));
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(2).getGiftIcon(), gift3);
            gift3Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(2).getBoxGiftCount()));
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(3).getGiftIcon(), gift4);
            gift4Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(3).getBoxGiftCount()));
            GlideImageEngine.getInstance().loadGridImage(getContext(), gifts.get(4).getGiftIcon(), gift5);
            gift5Num.setText(String.format(Locale.getDefault(), "x%d", gifts.get(4).getBoxGiftCount()));
        }
        // Visibility and guideline changes reach the screen only here. Icons and texts were
        // already written directly to the views.
        constraintSet.applyTo(rootView);
    }
}
