// Stand-in for ViewPagerLib's PageBean (com.zhengsr.viewpagerlib, not served here): the items of a
// banner and the indicator that follows it.
package com.zhengsr.viewpagerlib.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PageBean {
    public final List<?> datas;
    public final View indicator;

    PageBean(List<?> datas, View indicator) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        this.indicator = indicator;
    }

    public static class Builder<T> {
        private List<T> datas;
        private View indicator;

        public Builder<T> setDataObjects(List<T> datas) {
            this.datas = datas;
            return this;
        }

        public Builder<T> setIndicator(View indicator) {
            this.indicator = indicator;
            return this;
        }

        public PageBean builder() {
            return new PageBean(datas, indicator);
        }
    }
}
