/*
 * Model of a three-level region tree for Gson: each CityInfo holds a cityList of CityListBeanX,
 * and each of those holds a cityList of CityListBean leaves.
 */
package com.welsara.basemodule.widget.wheelpicker.model;

import java.util.List;

public class CityInfo {

    public String id;
    public String name;
    public String pinYin;
    public int gisGcj02Lng;
    public int gisGcj02Lat;
    public int gisBd09Lng;
    public int gisBd09Lat;
    public List<CityListBeanX> cityList;

    public static class CityListBeanX {
        public String id;
        public String name;
        public List<CityListBean> cityList;

        public static class CityListBean {
            public String id;
            public String name;

            /**
             * Returns only name, so anything that renders the item through toString shows its
             * name.
             */
            @Override
            public String toString() {
                return this.name;
            }
        }


    }
}
