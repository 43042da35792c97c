package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.adapter.RecyclerViewResultAdapter;
import com.example.a844302049.bizhan.shitilei.ResultImage;
import com.example.a844302049.bizhan.utils.GsonUtils;

import java.util.List;

/**
 * Search results: the wallpapers that match a keyword, paged.
 */
@SuppressLint("ValidFragment")
public class FragmentResult extends FragmentLiebiao<ResultImage.ResBean.WallpaperBean> {
    @SuppressLint("ValidFragment")
    public FragmentResult(String keyword) {
        super(URL + "v1/wallpaper/search?q=" + Uri.encode(keyword) + "&limit=30&skip=", "");
    }

    @Override
    BaseQuickAdapter<ResultImage.ResBean.WallpaperBean, BaseViewHolder> newAdapter() {
        return new RecyclerViewResultAdapter(R.layout.result_item, mlist, getContext());
    }

    @Override
    List<ResultImage.ResBean.WallpaperBean> parse(String responseData) {
        return GsonUtils.parseJSON(responseData, ResultImage.class).getRes().getWallpaper();
    }

    @Override
    void onItemClick(ResultImage.ResBean.WallpaperBean item) {
        xiangqing(item.getImg());
    }
}
