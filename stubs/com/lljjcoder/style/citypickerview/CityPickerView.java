// Stand-in for CityPickerView (com.lljjcoder, not served here): a dialog with a province wheel and a
// city wheel over a small built-in list (provincial capitals; the municipalities are their own city);
// confirm hands the choice to the OnCityItemClickListener.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {
    private static final String[][] PLACES = {
            {"北京市", "北京市"}, {"天津市", "天津市"}, {"上海市", "上海市"}, {"重庆市", "重庆市"},
            {"河北省", "石家庄市"}, {"山西省", "太原市"}, {"辽宁省", "沈阳市"}, {"吉林省", "长春市"},
            {"黑龙江省", "哈尔滨市"}, {"江苏省", "南京市"}, {"浙江省", "杭州市"}, {"安徽省", "合肥市"},
            {"福建省", "福州市"}, {"江西省", "南昌市"}, {"山东省", "济南市"}, {"河南省", "郑州市"},
            {"湖北省", "武汉市"}, {"湖南省", "长沙市"}, {"广东省", "广州市", "深圳市"}, {"海南省", "海口市"},
            {"四川省", "成都市"}, {"贵州省", "贵阳市"}, {"云南省", "昆明市"}, {"陕西省", "西安市"},
            {"甘肃省", "兰州市"}, {"青海省", "西宁市"}, {"内蒙古自治区", "呼和浩特市"},
            {"广西壮族自治区", "南宁市"}, {"西藏自治区", "拉萨市"}, {"宁夏回族自治区", "银川市"},
            {"新疆维吾尔自治区", "乌鲁木齐市"}};
    private static final String[][] GAT = {{"香港特别行政区", "香港"}, {"澳门特别行政区", "澳门"}, {"台湾省", "台北市"}};

    private Context context;
    private CityConfig config;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null) {
            return;
        }
        final List<String[]> places = new ArrayList<>(Arrays.asList(PLACES));
        if (config != null && config.isShowGAT()) {
            places.addAll(Arrays.asList(GAT));
        }
        List<String> provinces = new ArrayList<>();
        for (String[] place : places) {
            provinces.add(place[0]);
        }
        final WheelView provinceWheel = new WheelView(context);
        final WheelView cityWheel = new WheelView(context);
        if (config != null) {
            provinceWheel.setCyclic(config.isProvinceCyclic());
            cityWheel.setCyclic(config.isCityCyclic());
            provinceWheel.setItemsVisibleCount(config.getVisibleItems());
            cityWheel.setItemsVisibleCount(config.getVisibleItems());
            if (config.getLineColor() != null) {
                int color = Color.parseColor(config.getLineColor());
                provinceWheel.setDividerColor(color);
                cityWheel.setDividerColor(color);
            }
        }
        provinceWheel.setAdapter(new ArrayWheelAdapter<>(provinces));
        int provinceIndex = config == null ? 0 : Math.max(0, provinces.indexOf(config.getDefaultProvinceName()));
        provinceWheel.setCurrentItem(provinceIndex);
        fillCities(cityWheel, places.get(provinceIndex), config == null ? null : config.getDefaultCityName());
        provinceWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillCities(cityWheel, places.get(index), null);
            }
        });

        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(30, 30, 30, 30);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        root.addView(wheels);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    String[] place = places.get(provinceWheel.getCurrentItem());
                    String city = place[1 + Math.min(cityWheel.getCurrentItem(), place.length - 2)];
                    // The district is always null here because only province and city wheels are
                    // built. The library's PRO_CITY_DIS wheel type also hands back the chosen
                    // district.
                    listener.onSelected(new ProvinceBean(place[0]), new CityBean(city), null);
                }
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static void fillCities(WheelView cityWheel, String[] place, String defaultCity) {
        List<String> cities = new ArrayList<>(Arrays.asList(place).subList(1, place.length));
        cityWheel.setAdapter(new ArrayWheelAdapter<>(cities));
        cityWheel.setCurrentItem(Math.max(0, cities.indexOf(defaultCity)));
    }
}
