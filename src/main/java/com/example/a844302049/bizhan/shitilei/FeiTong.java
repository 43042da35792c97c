package com.example.a844302049.bizhan.shitilei;

import java.util.List;

/** A page of portrait wallpapers from the wallpaper API: {"res":{"vertical":[{"thumb":..,"img":..}]}}. */
public class FeiTong {
    private ResBean res;

    public ResBean getRes() {
        return res;
    }

    public static class ResBean {
        private List<VerticalBean> vertical;

        public List<VerticalBean> getVertical() {
            return vertical;
        }

        public static class VerticalBean extends FeiHeng.ResBean.WallpaperBean {
        }
    }
}
