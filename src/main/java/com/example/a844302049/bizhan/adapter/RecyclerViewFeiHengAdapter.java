/*
 * Binds FeiHeng wallpaper entries into grid cells one third of the screen width tall. Each cell
 * shows the entry's thumbnail center-cropped, or the jiazaishibai drawable when the entry is null.
 * Screen width is read once at construction, and taps on the image reach the hosting screen as
 * child clicks.
 */
package com.example.a844302049.bizhan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.shitilei.FeiHeng;
import com.example.a844302049.bizhan.utils.GlideApp;

import java.util.List;

public class RecyclerViewFeiHengAdapter extends BaseQuickAdapter<FeiHeng.ResBean.WallpaperBean, BaseViewHolder> {
    private int width;

    public RecyclerViewFeiHengAdapter(int layoutResId, @Nullable List<FeiHeng.ResBean.WallpaperBean> data, Context
            mContext) {
        super(layoutResId, data);
        //获取屏幕的宽度
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Read once, so a later rotation does not change cell heights set by this adapter.
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, FeiHeng.ResBean.WallpaperBean item) {
        ImageView view = helper.getView(R.id.image_hengtufeitong);
        RecyclerViewHotAdapter.setCellHeight(view, width);
        // A null entry shows the jiazaishibai image instead of passing a null thumbnail URL to
        // Glide.
        if (item == null) {
            GlideApp.with(mContext).load(R.drawable.jiazaishibai).into(view);
        } else {
            GlideApp.with(mContext).load(item.getThumb()).centerCrop().into(view);
        }
        helper.addOnClickListener(R.id.image_hengtufeitong);
    }
}
