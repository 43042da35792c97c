/*
 * Gson target for the category list. Each field name must match its JSON key, and any key the
 * response lacks leaves its field null.
 */
package com.example.a844302049.bizhan.shitilei;

import java.util.List;

/** Categories from the wallpaper API: {"res":{"category":[{"id":..,"name":..,"cover":..}]}}. */
public class Feilie {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public static class CategoryBean {
            /**
             * Kept as a string and spliced unchanged into the category's wallpaper path by
             * FragmentFenlei.
             */
            private String id;
            private String name;
            private String cover;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
