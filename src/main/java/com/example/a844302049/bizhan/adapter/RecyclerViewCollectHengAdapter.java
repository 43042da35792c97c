/*
 * Binds a list of favourite image URL strings into a grid of cells whose height is a third of the
 * screen width, center-cropped through GlideApp. The screen width is read once in the constructor.
 * Taps on the image are registered as child clicks so the hosting screen's item-child-click
 * listener receives them.
 */
package com.example.a844302049.bizhan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.utils.GlideApp;

import java.util.List;

public class RecyclerViewCollectHengAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int width;

    public RecyclerViewCollectHengAdapter(int layoutResId, @Nullable List<String> data, Context mContext) {
        super(layoutResId, data);
        //获取屏幕的宽度
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, measured once; RecyclerViewHotAdapter.setCellHeight turns it
        // into the cell height.
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.getView(R.id.image_collecthengtu);
        RecyclerViewHotAdapter.setCellHeight(view, width);
        GlideApp.with(mContext).load(item).centerCrop().into(view);
        helper.addOnClickListener(R.id.image_collecthengtu);
    }
}
