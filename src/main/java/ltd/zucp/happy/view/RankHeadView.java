/*
 * Rebuilds a horizontal row of 24dp round avatars each time a list of image URLs is given, loading
 * each image through GlideImageEngine.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;

/** The overlapping round avatars of a rank's first places. */
public class RankHeadView extends LinearLayout {

    public RankHeadView(Context context) {
        this(context, null);
    }

    public RankHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Previous avatars are cleared first, so a null list leaves the row empty rather than stale.
     */
    public void setDateInfo(List<String> avatarUrls) {
        removeAllViews();
        if (avatarUrls == null) {
            return;
        }
        int size = ScreenUtils.dpToPx(24);
        for (int i = 0; i < avatarUrls.size(); i++) {
            CircleImageView avatar = new CircleImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // Every avatar after the first is pulled left by a third of its size, e.g. 8px of
                // 24px at density 1, so neighbours overlap.
                params.leftMargin = -size / 3;
            }
            addView(avatar, params);
            GlideImageEngine.getInstance().loadImage(getContext(), avatarUrls.get(i), avatar);
        }
    }
}
