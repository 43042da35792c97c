/*
 * Single-page grid of the hot wallpapers. It makes one request, reads the response as Hot's
 * res.data list, and a tap opens the detail screen with the item's img.
 */
package com.example.a844302049.bizhan.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.adapter.RecyclerViewHotAdapter;
import com.example.a844302049.bizhan.shitilei.Hot;
import com.example.a844302049.bizhan.utils.GsonUtils;

import java.util.List;

/**
 * The hot wallpapers, under Fragment3's search bar.
 */
public class FragmentHot extends FragmentLiebiao<Hot.ResBean.DataBean> {
    public FragmentHot() {
        // A null suffix turns scroll paging off, so the grid holds only the one page this address
        // asks for with limit=30.
        super(URL + "v1/wallpaper/hot?order=hot&limit=30", null);
    }

    @Override
    BaseQuickAdapter<Hot.ResBean.DataBean, BaseViewHolder> newAdapter() {
        return new RecyclerViewHotAdapter(R.layout.hot_item, mlist, getContext());
    }

    @Override
    List<Hot.ResBean.DataBean> parse(String responseData) {
        return GsonUtils.parseJSON(responseData, Hot.class).getRes().getData();
    }

    @Override
    void onItemClick(Hot.ResBean.DataBean item) {
        xiangqing(item.getImg());
    }
}
