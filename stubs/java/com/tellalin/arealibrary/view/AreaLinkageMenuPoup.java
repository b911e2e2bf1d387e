// Stand-in for com.tellalin.arealibrary.view.AreaLinkageMenuPoup, written from its callers: a drop-down with
// "全国" and the provinces on the left and the chosen province's cities on the right (the province itself first).
// A pick is handed over as (area code, area name), "全国" as ("", "全国"); the optional arrow turns while it shows.
package com.tellalin.arealibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tellalin.arealibrary.AreaData;

import java.util.ArrayList;
import java.util.List;

public class AreaLinkageMenuPoup extends PopupWindow {
    private final View mArrowView;
    private OnAreaLinkageMenuClickListener mListener;
    private final List<JSONObject> mCities = new ArrayList<>();

    public AreaLinkageMenuPoup(Context context, View arrowView) {
        super(context);
        mArrowView = arrowView;
        JSONArray provinces = AreaData.provinces();
        List<String> provinceNames = new ArrayList<>();
        provinceNames.add("全国");
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames.add(provinces.getJSONObject(i).getString("name"));
        }
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView provinceList = new ListView(context);
        provinceList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, provinceNames));
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            mCities.clear();
            cityAdapter.clear();
            if (position == 0) {
                mListener.OnLinkageMenuClickListener("", "全国");
                return;
            }
            JSONObject province = provinces.getJSONObject(position - 1);
            mCities.add(province);
            JSONArray cities = province.getJSONArray("cities");
            for (int i = 0; i < cities.size(); i++) {
                mCities.add(cities.getJSONObject(i));
            }
            for (JSONObject city : mCities) {
                cityAdapter.add(city.getString("name"));
            }
        });
        ListView cityList = new ListView(context);
        cityList.setAdapter(cityAdapter);
        cityList.setOnItemClickListener((parent, view, position, id) ->
                mListener.OnLinkageMenuClickListener(mCities.get(position).getString("code"), mCities.get(position).getString("name")));

        LinearLayout root = new LinearLayout(context);
        root.addView(provinceList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(cityList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (300 * context.getResources().getDisplayMetrics().density));
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setOnDismissListener(() -> {
            if (mArrowView != null) {
                mArrowView.setRotation(0);
            }
        });
    }

    public void setOnAreaPopClickListener(OnAreaLinkageMenuClickListener listener) {
        mListener = listener;
    }

    public void show(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff);
        if (mArrowView != null) {
            mArrowView.setRotation(180);
        }
    }

    public interface OnAreaLinkageMenuClickListener {
        void OnLinkageMenuClickListener(String areaCode, String areaName);
    }
}
