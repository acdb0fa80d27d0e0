/*
 * A row of up to four achievement images plus one optional wearAffectIm image, inflated into this
 * LinearLayout and bound by ButterKnife. XML attributes read in the constructor size the image
 * slots once. setData drops expired medals and medal type 5, and moves the first special medal
 * into wearAffectIm. It fills the four slots in order and hides unused ones. Per-slot URL caches
 * skip reloading an image that is already shown.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;

/**
 * 用户佩戴的成就控件
 */

public class UserWearView extends LinearLayout {

    @BindView(R.id.wear1_im)
    ImageView wear1Im;
    @BindView(R.id.wear2_im)
    ImageView wear2Im;
    @BindView(R.id.wear3_im)
    ImageView wear3Im;
    @BindView(R.id.wear4_im)
    ImageView wear4Im;
    @BindView(R.id.wear_affect_im)
    ImageView wearAffectIm;

    /**
     * Pixel sizes from XML; 0 means the layout's own size is kept.
     */
    private int wearHeight = 0;
    private int wearWidth = 0;
    private int affectHeight = 0;
    private int wearMargin = 0;

    /**
     * Without attributes, showAffect is false and fixedWidth is false; from XML they default to
     * true and false.
     */
    private boolean showAffect;
    private boolean fixedWidth;

    /**
     * Slot views in display order, indexed the same way as the wearUrls cache.
     */
    private List<ImageView> wearViews = new ArrayList<>(8);
    /**
     * Last URL loaded into wearAffectIm, compared to avoid reloading the same image.
     */
    private String affectUrl;
    /**
     * Last URL loaded into each slot, keyed by slot index.
     */
    private SparseArray<String> wearUrls = new SparseArray<>(8);

    private Context context;

    public UserWearView(Context context) {
        this(context, null);
    }

    public UserWearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserWearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes must be read before initViews, which sizes the slots from them.
        readAttributes(attrs);
        initViews();
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UserWearView);
            // Read by position in R.styleable.UserWearView, so these indices must match that
            // styleable's order.
            affectHeight = array.getDimensionPixelOffset(0, 0);
            wearHeight = array.getDimensionPixelOffset(4, 0);
            wearWidth = array.getDimensionPixelOffset(1, 0);
            wearMargin = array.getDimensionPixelOffset(5, 0);
            showAffect = array.getBoolean(2, true);
            fixedWidth = array.getBoolean(3, false);
            array.recycle();
        }
    }

    private void initViews() {
        inflate(context, R.layout.view_user_wear, this);
        // Fills the @BindView fields through UserWearView_ViewBinding; it must follow inflate so
        // the ids exist.
        ButterKnife.bind(this);
        setGravity(Gravity.CENTER_VERTICAL);

        wearViews.add(wear1Im);
        wearViews.add(wear2Im);
        wearViews.add(wear3Im);
        wearViews.add(wear4Im);

        // Slots are resized only when a height is given. Without fixedWidth they become square, so
        // a 40px height gives 40x40; with fixedWidth and no width they wrap their content.
        if (wearHeight > 0) {
            for (int i = 0; i < wearViews.size(); i++) {
                ImageView wearView = wearViews.get(i);
                LinearLayout.LayoutParams layoutParams = (LayoutParams) wearView.getLayoutParams();
                layoutParams.height = wearHeight;
                if (fixedWidth) {
                    if (wearWidth > 0) {
                        layoutParams.width = wearWidth;
                    } else {
                        layoutParams.width = LayoutParams.WRAP_CONTENT;
                    }
                } else {
                    layoutParams.width = wearHeight;
                }
                // The first slot gets no left margin, so wearMargin only separates one slot from
                // the next.
                if (i > 0 && wearMargin > 0) {
                    layoutParams.leftMargin = wearMargin;
                }
            }
        }
        if (showAffect) {
            wearAffectIm.setVisibility(VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LayoutParams) wearAffectIm.getLayoutParams();
            if (affectHeight > 0) {
                layoutParams.height = affectHeight;
            }
            // wearAffectIm always gets the margin, separating it from the last slot.
            if (wearMargin > 0) {
                layoutParams.leftMargin = wearMargin;
            }
        } else {
            wearAffectIm.setVisibility(GONE);
        }
    }

    public void setData(List<AchievementItemDataModel> data) {
        if (data != null && data.size() != 0) {
            List<AchievementItemDataModel> myWearData = new ArrayList<>(5);
            for (int i = 0; i < data.size(); i++) {
                // Expired medals and medals of type 5 are never shown.
                if (!data.get(i).isExpired() && data.get(i).getMedalType() != 5) {
                    myWearData.add(data.get(i));
                }
            }
            String affectUrlStr = "";
            // Only the first special medal is taken out; breaking right after remove avoids
            // skipping an element when the indexes shift.
            for (int i = 0; i < myWearData.size(); i++) {
                AchievementItemDataModel model = myWearData.get(i);
                if (model.isSpecialMedal()) {
                    affectUrlStr = myWearData.remove(i).getSmallImg();
                    break;
                }
            }

            // wearAffectIm is shown only when enabled and a special medal supplied a non-empty
            // URL.
            if (showAffect && !TextUtils.isEmpty(affectUrlStr)) {
                ViewUtils.setViewVisible(wearAffectIm, true);
                if (affectUrl == null || !affectUrl.equals(affectUrlStr)) {
                    affectUrl = affectUrlStr;
                    GlideImageEngine.getInstance().loadImage(context, affectUrlStr, wearAffectIm);
                }
            } else {
                ViewUtils.setViewVisible(wearAffectIm, false);
            }

            // Slots beyond the filtered data are hidden, and data beyond four slots is ignored;
            // six usable medals show the first four.
            for (int i = 0; i < wearViews.size(); i++) {
                if (i < myWearData.size()) {
                    ViewUtils.setViewVisible(wearViews.get(i), true);
                    String wearUrlStr;
                    // Fixed-width slots show the display image; square slots show the small image.
                    if (fixedWidth) {
                        wearUrlStr = myWearData.get(i).getDisplayImg();
                    } else {
                        wearUrlStr = myWearData.get(i).getSmallImg();
                    }
                    String oldUrl = wearUrls.get(i);
                    // A hidden slot keeps its cached URL, so showing the same URL later only makes
                    // the slot visible again without reloading it.
                    if (oldUrl == null || !oldUrl.equals(wearUrlStr)) {
                        wearUrls.put(i, wearUrlStr);
                        GlideImageEngine.getInstance().loadImage(context, wearUrlStr, wearViews.get(i));
                    }
                } else {
                    ViewUtils.setViewVisible(wearViews.get(i), false);
                }
            }
        } else {
            // Null or empty data hides every slot but leaves the URL caches as they are.
            wear1Im.setVisibility(GONE);
            wear2Im.setVisibility(GONE);
            wear3Im.setVisibility(GONE);
            wear4Im.setVisibility(GONE);
            if (showAffect) {
                wearAffectIm.setVisibility(GONE);
            }
        }
    }
}
