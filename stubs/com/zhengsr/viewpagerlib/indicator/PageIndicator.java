// Stand-in part of ViewPagerLib (com.zhengsr.viewpagerlib, not served here): what BannerViewPager
// tells the indicator it was given (the page count, then each page change).
package com.zhengsr.viewpagerlib.indicator;

public interface PageIndicator {
    void setPageCount(int count);

    void setCurrentPage(int position);
}
