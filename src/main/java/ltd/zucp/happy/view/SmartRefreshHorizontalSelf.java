package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The refresh layout around the horizontal member list (load more to the right). */
public class SmartRefreshHorizontalSelf extends SmartRefreshLayout {

    public SmartRefreshHorizontalSelf(Context context) {
        super(context);
    }

    public SmartRefreshHorizontalSelf(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
