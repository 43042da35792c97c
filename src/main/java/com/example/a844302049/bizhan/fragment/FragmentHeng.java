/*
 * Paged landscape wallpaper grid. Its address comes from liebiao, each response is read as
 * Hengtu's res.wallpaper list, and a tap opens the detail screen with the item's img.
 * FragmentResult reuses all of this with another adapter.
 */
package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.adapter.RecyclerViewHengtuAdapter;
import com.example.a844302049.bizhan.shitilei.Hengtu;
import com.example.a844302049.bizhan.utils.GsonUtils;

import java.util.List;

/**
 * Landscape list (最新 or 热门): a paged grid of the API's landscape wallpapers in the given order.
 */
@SuppressLint("ValidFragment")
public class FragmentHeng extends FragmentLiebiao<Hengtu.ResBean.WallpaperBean> {
    @SuppressLint("ValidFragment")
    public FragmentHeng(String path, String suffix, String order) {
        // The "" suffix keeps paging on. Each request is the liebiao address plus the current
        // skip: it ends in "&skip=0" first, then "&skip=30" after the first scroll to the end.
        super(liebiao(path, suffix, order), "");
    }

    @Override
    BaseQuickAdapter<Hengtu.ResBean.WallpaperBean, BaseViewHolder> newAdapter() {
        return new RecyclerViewHengtuAdapter(R.layout.heng_item, mlist, getContext());
    }

    @Override
    List<Hengtu.ResBean.WallpaperBean> parse(String responseData) {
        return GsonUtils.parseJSON(responseData, Hengtu.class).getRes().getWallpaper();
    }

    @Override
    void onItemClick(Hengtu.ResBean.WallpaperBean item) {
        xiangqing(item.getImg());
    }
}
