package ltd.zucp.happy.view.tab;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import ltd.zucp.happy.utils.ScreenUtils;

/**
 * The rounded line under the selected tab of the room-style tab bars. With fixedWidth the line is
 * 12dp wide; otherwise it spans the title.
 */
public class RoomTabIndicator extends LinePagerIndicator {

    private static final int MODE_MATCH_EDGE = 0;

    public RoomTabIndicator(Context context, boolean fixedWidth) {
        super(context);
        setMode(fixedWidth ? MODE_EXACTLY : MODE_WRAP_CONTENT);
        setLineWidth(ScreenUtils.dpToPx(12));
        setLineHeight(ScreenUtils.dpToPx(3));
        setRoundRadius(ScreenUtils.dpToPx(2));
        setYOffset(ScreenUtils.dpToPx(4));
        setColors(Color.parseColor("#FF4F45"));
    }
}
