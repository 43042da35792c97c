/*
 * Gson target for the hot list, whose items sit under data rather than wallpaper. Each item reuses
 * FeiHeng's thumb and img fields.
 */
package com.example.a844302049.bizhan.shitilei;

import java.util.List;

/** The hot wallpapers from the wallpaper API: {"res":{"data":[{"thumb":..,"img":..}]}}. */
public class Hot {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean extends FeiHeng.ResBean.WallpaperBean {
        }
    }
}
