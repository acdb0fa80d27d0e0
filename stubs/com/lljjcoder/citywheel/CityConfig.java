// Stand-in for CityPickerView's CityConfig (com.lljjcoder, not served here): the picker's options.
package com.lljjcoder.citywheel;

public class CityConfig {
    /**
     * This stub has only PRO_CITY, and the picker here never reads it: it always shows a province
     * wheel and a city wheel. The library's WheelType also has PRO and PRO_CITY_DIS, and its
     * builder defaults to PRO_CITY_DIS.
     */
    public enum WheelType {
        PRO_CITY
    }

    final boolean showGAT;
    final int visibleItemsCount;
    final boolean provinceCyclic;
    final boolean cityCyclic;
    final String defaultProvinceName;
    final String defaultCityName;
    final String lineColor;
    final WheelType wheelType;

    private CityConfig(Builder builder) {
        showGAT = builder.showGAT;
        visibleItemsCount = builder.visibleItemsCount;
        provinceCyclic = builder.provinceCyclic;
        cityCyclic = builder.cityCyclic;
        defaultProvinceName = builder.defaultProvinceName;
        defaultCityName = builder.defaultCityName;
        lineColor = builder.lineColor;
        wheelType = builder.wheelType;
    }

    public boolean isShowGAT() {
        return showGAT;
    }

    public int getVisibleItems() {
        return visibleItemsCount;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public String getLineColor() {
        return lineColor;
    }

    public static class Builder {
        private boolean showGAT;
        private int visibleItemsCount = 5;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private String defaultProvinceName;
        private String defaultCityName;
        private String lineColor = "#C7C7C7";
        private WheelType wheelType = WheelType.PRO_CITY;

        public Builder setShowGAT(boolean showGAT) {
            this.showGAT = showGAT;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder province(String name) {
            this.defaultProvinceName = name;
            return this;
        }

        public Builder city(String name) {
            this.defaultCityName = name;
            return this;
        }

        public Builder setLineColor(String color) {
            this.lineColor = color;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            this.wheelType = type;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
