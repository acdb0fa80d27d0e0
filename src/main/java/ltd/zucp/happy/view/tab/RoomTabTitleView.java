package ltd.zucp.happy.view.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

/** A tab title of the room-style tab bars: grey, dark and slightly larger when selected. */
public class RoomTabTitleView extends ScaleTransitionPagerTitleView {

    public RoomTabTitleView(Context context) {
        super(context);
        setNormalColor(Color.parseColor("#8A8A8A"));
        setSelectedColor(Color.parseColor("#333333"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }
}
