// Stand-in for MagicIndicator's FragmentContainerHelper (not served here): only the position
// lookup that custom indicators call.
package net.lucode.hackware.magicindicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class FragmentContainerHelper {
    /**
     * The entry at index, or, past either end of the list, an entry of the same size placed one
     * step beyond the nearest end, so an indicator can slide off the edge.
     */
    public static PositionData getImitativePositionData(List<PositionData> list, int index) {
        if (index >= 0 && index < list.size()) {
            return list.get(index);
        }
        PositionData edge = index < 0 ? list.get(0) : list.get(list.size() - 1);
        int steps = index < 0 ? index : index - list.size() + 1;
        int shift = steps * edge.width();
        PositionData result = new PositionData();
        result.mLeft = edge.mLeft + shift;
        result.mTop = edge.mTop;
        result.mRight = edge.mRight + shift;
        result.mBottom = edge.mBottom;
        result.mContentLeft = edge.mContentLeft + shift;
        result.mContentTop = edge.mContentTop;
        result.mContentRight = edge.mContentRight + shift;
        result.mContentBottom = edge.mContentBottom;
        return result;
    }
}
