/*
 * A title bar built from R.layout.view_title, with a left and right image button, a centre title
 * and optional left and right texts. Each constructor leads to initView, which inflates the
 * layout, binds the child views, applies the XML attributes and then adds the root. Clicking the
 * left icon finishes the hosting Activity until a caller replaces that listener. Public setters
 * and getters let screens change texts, icons, colours, sizes and click handlers after inflation.
 */
package ltd.zucp.happy.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.utils.ScreenUtils;

public class TitleView extends FrameLayout {

    private ConstraintLayout titleLayout;
    private ImageButton leftIcon;
    private ImageButton rightIcon;
    private TextView titleText;
    private TextView rightText;
    private TextView leftText;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The four-argument FrameLayout constructor exists only from API level 21.
        super(context, attrs, defStyleAttr, 0);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated with no parent, so the LayoutParams set below decide how the bar fills this
        // frame.
        View rootView = View.inflate(context, R.layout.view_title, null);
        // When attrs is null, as from the one-argument constructor, every read falls back to its
        // default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(params);
        // bindViews must run before applyAttributes, which writes into the bound child views.
        this.bindViews(rootView);
        this.applyAttributes(a);
        this.addView(rootView, params);
        // Recycled only after all attributes have been read.
        a.recycle();
    }

    private void bindViews(View rootView) {
        titleLayout = rootView.findViewById(R.id.rlout_title);
        leftIcon = rootView.findViewById(R.id.ibt_left);
        rightIcon = rootView.findViewById(R.id.ibt_right);
        titleText = rootView.findViewById(R.id.tv_title);
        rightText = rootView.findViewById(R.id.tv_right_title);
        leftText = rootView.findViewById(R.id.tv_left_title);
    }

    private void applyAttributes(TypedArray a) {
        // Attributes are read by their position in R.styleable.TitleView, so these indices must
        // match the order of that styleable.
        Drawable leftDrawable = a.getDrawable(0);
        Drawable rightDrawable = a.getDrawable(4);
        String title = a.getString(9);
        String rightTitle = a.getString(5);
        String leftTitle = a.getString(1);
        // Defaults are a white background, a 17dp title and 15dp side texts, all in pixels.
        int titleBgColor = a.getColor(8, Color.WHITE);
        int titleTextSize = a.getDimensionPixelSize(11, ScreenUtils.dpToPx(17));
        int rightTextSize = a.getDimensionPixelSize(7, ScreenUtils.dpToPx(15));
        int leftTextSize = a.getDimensionPixelSize(3, ScreenUtils.dpToPx(15));

        // Without a left drawable, the icon keeps whatever image and visibility the layout gives
        // it.
        if (leftDrawable != null) {
            leftIcon.setImageDrawable(leftDrawable);
        }
        // The right icon is hidden unless a drawable is supplied.
        if (rightDrawable != null) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageDrawable(rightDrawable);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
        // Colours change only when the attribute is present, so the black fallback is never used;
        // otherwise the layout's colour stays.
        if (a.hasValue(10)) {
            int resId = a.getColor(10, getResources().getColor(R.color.black));
            titleText.setTextColor(resId);
        }
        if (a.hasValue(6)) {
            int resId = a.getColor(6, getResources().getColor(R.color.black));
            rightText.setTextColor(resId);
        }
        if (a.hasValue(2)) {
            int resId = a.getColor(2, getResources().getColor(R.color.black));
            leftText.setTextColor(resId);
        }
        // Attribute sizes are already pixels, so COMPLEX_UNIT_PX is used here; the runtime setters
        // take sp instead.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        // An empty title keeps the layout's own text, while empty side titles hide their views.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        if (!TextUtils.isEmpty(leftTitle)) {
            leftText.setVisibility(VISIBLE);
            leftText.setText(leftTitle);
        } else {
            leftText.setVisibility(GONE);
        }
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        if (!TextUtils.isEmpty(rightTitle)) {
            rightText.setVisibility(VISIBLE);
            rightText.setText(rightTitle);
        } else {
            rightText.setVisibility(GONE);
        }
        titleLayout.setBackgroundColor(titleBgColor);

        // The default back action needs the view's context to be an Activity, or the cast fails on
        // click; setLeftIconOnClickListener replaces it.
        leftIcon.setOnClickListener(v -> {
            ((Activity) getContext()).finish();
        });
    }

    public ImageButton getIbtLeft() {
        return leftIcon;
    }

    /**
     * Returns the same view as getTvLeftTitle.
     */
    public TextView getLeftTitle() {
        return leftText;
    }

    public ConstraintLayout getRloutTitle() {
        return titleLayout;
    }

    public TextView getTvLeftTitle() {
        return leftText;
    }

    public TextView getTvRightTitle() {
        return rightText;
    }

    public TextView getTvTitle() {
        return titleText;
    }

    /**
     * Null hides the left icon; a drawable shows it again.
     */
    public void setLeftIcon(Drawable leftIconId) {
        if (leftIconId != null) {
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageDrawable(leftIconId);
        } else {
            leftIcon.setVisibility(View.GONE);
        }
    }

    public void setLeftIconOnClickListener(OnClickListener clickListener) {
        leftIcon.setOnClickListener(clickListener);
    }

    public void setLeftTextColor(int color) {
        leftText.setTextColor(color);
    }

    public void setLeftTextOnClickListener(OnClickListener clickListener) {
        leftText.setOnClickListener(clickListener);
    }

    /**
     * Size in sp, unlike the pixel value read from XML.
     */
    public void setLeftTextSize(int textSize) {
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Null or empty text hides the left text view instead of showing a blank label.
     */
    public void setLeftTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            leftText.setVisibility(VISIBLE);
            leftText.setText(title);
        } else {
            leftText.setVisibility(GONE);
        }
    }

    public void setRightIcon(Drawable rightIconDrawable) {
        if (rightIconDrawable != null) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageDrawable(rightIconDrawable);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
    }

    public void setRightIconOnClickListener(OnClickListener clickListener) {
        rightIcon.setOnClickListener(clickListener);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setRightTextOnClickListener(OnClickListener clickListener) {
        rightText.setOnClickListener(clickListener);
    }

    public void setRightTextSize(int textSize) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setRightTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            rightText.setVisibility(VISIBLE);
            rightText.setText(title);
        } else {
            rightText.setVisibility(GONE);
        }
    }

    /**
     * Unlike the side titles, the centre title is never hidden here, even for empty text.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitleBackground(int bgColor) {
        titleLayout.setBackgroundColor(bgColor);
    }

    /**
     * Only the right compound drawable is set; a resId of 0 removes it.
     */
    public void setTitleRightIcon(int resId) {
        titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    public void setTitleTextSize(int textSize) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void setTvTitleOnClickListener(OnClickListener clickListener) {
        titleText.setOnClickListener(clickListener);
    }


}
