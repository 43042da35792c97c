/*
 * Search result grid. It keeps FragmentHeng's paging, Hengtu parsing and detail tap, and swaps
 * only the adapter and item layout.
 */
package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.adapter.RecyclerViewResultAdapter;
import com.example.a844302049.bizhan.shitilei.ResultImage;

/**
 * Search results: the landscape wallpapers that match a keyword, paged.
 */
@SuppressLint("ValidFragment")
public class FragmentResult extends FragmentHeng {
    @SuppressLint("ValidFragment")
    public FragmentResult(String keyword) {
        // Uri.encode escapes the keyword for the query. For "blue sky", the first request is URL +
        // "v1/wallpaper/search?q=blue%20sky&limit=30&order=new&skip=0".
        super("v1/wallpaper/search?", "q=" + Uri.encode(keyword) + "&", "new");
    }

    @Override
    BaseQuickAdapter<ResultImage.ResBean.WallpaperBean, BaseViewHolder> newAdapter() {
        return new RecyclerViewResultAdapter(R.layout.result_item, mlist, getContext());
    }
}
