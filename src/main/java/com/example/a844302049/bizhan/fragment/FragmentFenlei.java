/*
 * Category grid that loads the API's category list once and shows it through
 * RecyclerViewFeileiAdapter. A tap builds that category's paged wallpaper address and hands it to
 * FenleiActivity, which picks the portrait or landscape wallpaper fragment from the "shu" extra.
 */
package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.FenleiActivity;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.adapter.RecyclerViewFeileiAdapter;
import com.example.a844302049.bizhan.shitilei.Feilie;
import com.example.a844302049.bizhan.utils.GsonUtils;

import java.util.List;

/**
 * Landscape categories: a tap shows that category's wallpapers through FragmentFeiHeng (FragmentFeiTong for the
 * portrait ones of FragmentFenleiShouYe).
 */
@SuppressLint("ValidFragment")
public class FragmentFenlei extends FragmentLiebiao<Feilie.ResBean.CategoryBean> {
    @SuppressLint("ValidFragment")
    public FragmentFenlei(String url) {
        // A null suffix makes FragmentLiebiao request url once and never page on scroll.
        super(url, null);
    }

    @Override
    BaseQuickAdapter<Feilie.ResBean.CategoryBean, BaseViewHolder> newAdapter() {
        return new RecyclerViewFeileiAdapter(R.layout.feilei_item, mlist, getContext());
    }

    @Override
    List<Feilie.ResBean.CategoryBean> parse(String responseData) {
        return GsonUtils.parseJSON(responseData, Feilie.class).getRes().getCategory();
    }

    @Override
    void onItemClick(Feilie.ResBean.CategoryBean item) {
        // The list's address tells portrait categories (.../vertical/category) from landscape ones.
        boolean shu = Urla.contains("/vertical/");
        // The kind appears twice in the path, once in the middle and once at the end.
        String kind = shu ? "vertical" : "wallpaper";
        Intent intent = new Intent(getContext(), FenleiActivity.class);
        // For a portrait list and category id "7", this gives URL +
        // "v1/vertical/category/7/vertical?limit=30&skip=". FragmentLiebiao appends skip and urlb
        // to it, so the first page ends in "skip=0&order=new".
        intent.putExtra("urla", URL + "v1/" + kind + "/category/" + item.getId() + "/" + kind + "?limit=30&skip=");
        intent.putExtra("urlb", "&order=new");
        intent.putExtra("shu", shu);
        startActivity(intent);
    }
}
