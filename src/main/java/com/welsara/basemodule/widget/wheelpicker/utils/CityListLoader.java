/*
 * Process-wide singleton that parses the region tree from a bundled asset JSON with Gson on a
 * background thread and exposes the list. getProvinces returns null until init has been called and
 * its thread has finished. Each init call starts another parse.
 */
package com.welsara.basemodule.widget.wheelpicker.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welsara.basemodule.widget.wheelpicker.model.CityInfo;

import java.lang.reflect.Type;
import java.util.List;

public class CityListLoader {
    private volatile static CityListLoader instance;

    public static final String CITY_JSON = "china_city_data.json";

    private volatile List<CityInfo> provinces;

    private CityListLoader() {

    }

    /**
     * Double-checked locking; the volatile instance field keeps other threads from seeing a partly
     * constructed object.
     */
    public static CityListLoader getInstance() {
        if (instance == null) {
            synchronized (CityListLoader.class) {
                if (instance == null) {
                    instance = new CityListLoader();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = AssetsUtils.getString(context, CITY_JSON);
                Gson gson = new Gson();
                Type type = new TypeToken<List<CityInfo>>() {
                }.getType();
                // Assigning to the volatile field publishes the finished list to reader threads.
                provinces = gson.fromJson(json, type);
            }
        }).start();
    }

    public List<CityInfo> getProvinces() {
        return provinces;
    }
}
