// Stand-in for com.tellalin.arealibrary.until.AreaUntil, written from its callers: a list dialog for the province,
// the city of a province or the district of a city, handing the pick (name, area code) to the listener.
package com.tellalin.arealibrary.until;

import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.tellalin.arealibrary.AreaData;

public class AreaUntil {
    private final Context mContext;
    private OnAreaClickListener mListener;

    public AreaUntil(Context context) {
        mContext = context;
    }

    public void setOnAreaClickListener(OnAreaClickListener listener) {
        mListener = listener;
    }

    public void getProvinceDatas() {
        pick("请选择省份", AreaData.provinces(), 0);
    }

    public void getCityDatasName(String province) {
        pick("请选择城市", AreaData.children(AreaData.provinces(), province, "cities"), 1);
    }

    public void getDistrictDatasName(String province, String city) {
        JSONArray cities = AreaData.children(AreaData.provinces(), province, "cities");
        pick("请选择区县", AreaData.children(cities, city, "districts"), 2);
    }

    private void pick(String title, JSONArray areas, int level) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.getJSONObject(i).getString("name");
        }
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setItems(names, (dialog, which) -> {
                    String name = names[which];
                    String code = areas.getJSONObject(which).getString("code");
                    if (level == 0) {
                        mListener.OnProvinceClickListener(name, code);
                    } else if (level == 1) {
                        mListener.OnCityClickListener(name, code);
                    } else {
                        mListener.OnCountyClickListener(name, code);
                    }
                })
                .show();
    }

    public interface OnAreaClickListener {
        void OnProvinceClickListener(String name, String code);

        void OnCityClickListener(String name, String code);

        void OnCountyClickListener(String name, String code);
    }
}
