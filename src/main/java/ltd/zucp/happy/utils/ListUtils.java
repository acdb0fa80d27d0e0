package ltd.zucp.happy.utils;

import java.util.List;

public class ListUtils {

    /**
     * List集合长度是否为空
     * @param list 集合对象
     * @return true 是，false 不是
     */
    public static boolean isListEmpty(List list) {

        // A null list also counts as empty.
        if (list == null || list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

}
