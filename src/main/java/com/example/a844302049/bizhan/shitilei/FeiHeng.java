/*
 * Gson target for one landscape page. Gson sets the private fields by reflection, so each field
 * name must match its JSON key, and a key missing from the response leaves its field null.
 */
package com.example.a844302049.bizhan.shitilei;

import java.util.List;

/** A page of landscape wallpapers from the wallpaper API: {"res":{"wallpaper":[{"thumb":..,"img":..}]}}. */
public class FeiHeng {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        private List<WallpaperBean> wallpaper;

        public List<WallpaperBean> getWallpaper() {
            return wallpaper;
        }

        /**
         * FeiTong's and Hot's item types both extend this one.
         */
        public static class WallpaperBean {
            private String thumb;
            private String img;

            public String getThumb() {
                return thumb;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
