// Stand-in for ViewPagerLib's PageHelperListener (com.zhengsr.viewpagerlib, not served here): fills
// one banner page from its item.
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public interface PageHelperListener<T> {
    void bindView(View view, T data);
}
