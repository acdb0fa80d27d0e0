/*
 * Subclasses the androidx ViewPager with no added behaviour; its constructors only forward to the
 * superclass.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the main tab screens. */
public class MainViewPager extends ViewPager {

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
