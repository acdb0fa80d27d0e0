// Stand-in for CityPickerView's CityBean (com.lljjcoder, not served here): a named place the picker returns.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
