/*
 * Binds category entries for the home page into cells one third of the screen width tall, showing
 * each cover center-cropped with the name in a text view. A null entry gets the jiazaishibai image
 * and empty text. Width is read once at construction, and taps on the image reach the hosting
 * screen as child clicks.
 */
package com.example.a844302049.bizhan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.shitilei.Feilie;
import com.example.a844302049.bizhan.utils.GlideApp;

import java.util.List;

public class RecyclerViewFeileiShouyeAdapter extends BaseQuickAdapter<Feilie.ResBean.CategoryBean, BaseViewHolder> {
    private int width;

    public RecyclerViewFeileiShouyeAdapter(int layoutResId, @Nullable List<Feilie.ResBean.CategoryBean> data, Context
            mContext) {
        super(layoutResId, data);
        //获取屏幕的宽度
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Single measurement reused by every convert call through setCellHeight.
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, Feilie.ResBean.CategoryBean item) {
        ImageView view = helper.getView(R.id.image_feileishouye);
        RecyclerViewHotAdapter.setCellHeight(view, width);
        if (item == null) {
            GlideApp.with(mContext).load(R.drawable.jiazaishibai).into(view);
        } else {
            GlideApp.with(mContext).load(item.getCover()).centerCrop().into(view);
        }
        helper.addOnClickListener(R.id.image_feileishouye);
        TextView text = helper.getView(R.id.text_feileishouye);
        // Empty text for a null entry keeps a recycled view from showing a previous row's name.
        text.setText(item == null ? "" : item.getName());
    }


}
