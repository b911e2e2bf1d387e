// Part of the stand-in for com.tellalin.arealibrary: provinces, cities and districts read once from the data file
// that ships with it (area_data.json beside this class on the class path).
package com.tellalin.arealibrary;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Scanner;

public class AreaData {
    private static JSONArray sProvinces;

    /** [{code, name, cities: [{code, name, districts: [{code, name}]}]}] */
    public static synchronized JSONArray provinces() {
        if (sProvinces == null) {
            Scanner scanner = new Scanner(AreaData.class.getResourceAsStream("area_data.json"), "UTF-8");
            sProvinces = JSON.parseArray(scanner.useDelimiter("\\A").next());
            scanner.close();
        }
        return sProvinces;
    }

    /** The entries under the one named {@code name} in {@code list}, or none if there is no such entry. */
    public static JSONArray children(JSONArray list, String name, String key) {
        for (int i = 0; i < list.size(); i++) {
            JSONObject area = list.getJSONObject(i);
            if (area.getString("name").equals(name.trim())) {
                return area.getJSONArray(key);
            }
        }
        return new JSONArray();
    }
}
