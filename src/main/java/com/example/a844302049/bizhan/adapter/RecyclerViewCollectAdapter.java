package com.example.a844302049.bizhan.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.utils.GlideApp;

import java.util.List;

/**
 * Grid of favourite portrait wallpapers, where each item is a plain image URL. Cells keep the layout's own size.
 */
public class RecyclerViewCollectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecyclerViewCollectAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.getView(R.id.image_collect);
        GlideApp.with(mContext).load(item).placeholder(R.drawable.jiazai).into(view);
        // Taps reach the adapter's child click listener under this view id.
        helper.addOnClickListener(R.id.image_collect);
    }
}
