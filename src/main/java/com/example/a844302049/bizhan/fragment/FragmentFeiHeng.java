/*
 * onCreateView, on its first call only, shows a progress dialog, builds the grid and its scroll
 * listener, and requests the first page. sendImage builds the request address from skip, and its
 * callback parses the reply on the UI thread and appends the page to the adapter. The scroll
 * listener advances skip before asking for the next page. skip, the adapter and mlist are the
 * state shared between the request callback, the scroll listener and the tap handler.
 */
package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.XiangQingActivity;
import com.example.a844302049.bizhan.adapter.RecyclerViewFeiHengAdapter;
import com.example.a844302049.bizhan.shitilei.FeiHeng;
import com.example.a844302049.bizhan.utils.GsonUtils;
import com.example.a844302049.bizhan.utils.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Paged wallpaper grid. Each request address is Urla + skip + Urlb, and more is loaded when the user
 * scrolls to the end.
 */
@SuppressLint("ValidFragment")
public class FragmentFeiHeng extends Fragment{
    RecyclerView recyclerView;
    RecyclerViewFeiHengAdapter adapter;
    /**
     * This list is handed to the adapter at construction, and the tap handler reads items from it
     * by position.
     */
    List<FeiHeng.ResBean.WallpaperBean> mlist=new ArrayList<>();
    String Urla;
    String Urlb;
    int skip;
    View view;

    /**
     * Shown by jiazai before the first request and dismissed after each parsed page.
     */
    private ProgressDialog progressDialog;

    /**
     * Holds the most recently parsed page and is overwritten by each response.
     */
    FeiHeng feiHeng;
    @SuppressLint("ValidFragment")
    public FragmentFeiHeng(String urlPrefix, String urlSuffix) {
        // The prefix and suffix stay fixed for the life of the fragment; only skip changes between
        // requests.
        Urla = urlPrefix;
        Urlb = urlSuffix;
        // skip is the number placed between prefix and suffix. It starts at 30 and grows by 30 per
        // page: the first request uses "30", the next "60", then "90".
        skip = 30;

    }
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup con, Bundle bundle) {
        // The null check means the dialog, the grid and the first request are each set up only
        // once per instance.
        if(view==null)
        {
            view=inflater.inflate(R.layout.feiheng_item,null);
            // The dialog is shown first so it covers the first request. initView runs before
            // sendImage so the adapter exists by the time a response calls addData.
            jiazai();
            initView();
            sendImage();

        }
        return view;

    }


    private void jiazai(){
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在加载中，请稍等......");
        // The user can dismiss the dialog with back without stopping the request.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
    private void initView() {

        recyclerView=view.findViewById(R.id.recyclerViewfeiheng);
        // GridLayoutManager is a subclass of LinearLayoutManager, which is what makes the cast in
        // the scroll listener valid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new RecyclerViewFeiHengAdapter(R.layout.hengtufeiheng_item,mlist,getContext());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId())
                {
                    case R.id.image_hengtufeitong:
                        Intent intent=new Intent(getContext(),XiangQingActivity.class);
                        // The image field of the tapped wallpaper is passed to XiangQingActivity
                        // as the "image" extra.
                        intent.putExtra("image",mlist.get(position).getImg());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }


            }
        });
        // Attaches the paging listener once; it is never removed.
        change();


    }


    public void sendImage()
    {
        // For example, with skip = 60 the address is Urla + "60" + Urlb.
        String address = Urla + skip+ Urlb;
       // The request is asynchronous, and both callbacks run on a background thread.
       HttpUtil.sendOkHttpRequest(address, new Callback() {
           @Override
           public void onFailure(@NonNull Call call, @NonNull IOException e) {
               // OkHttp calls back on a background thread, so the toast is posted to the UI
               // thread. Nothing is shown once the fragment has been detached.
               final FragmentActivity activity = getActivity();
               if (activity == null) {
                   return;
               }
               activity.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       Toast.makeText(activity,"网络连接失败", Toast.LENGTH_SHORT).show();
                   }
               });
           }

           @Override
           public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
               // The body is read to a string here, on the background thread, and only the string
               // is carried over to the UI thread.
               final String responseData = response.body().string();
               // A page that arrives after the fragment was detached is dropped.
               FragmentActivity activity = getActivity();
               if (activity == null) {
                   return;
               }
               activity.runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       // Parsing and addData both run on the UI thread, so the adapter is only
                       // changed there.
                       feiHeng=GsonUtils.parseJSON(responseData,FeiHeng.class);
                       Log.e("====", "run: "+mlist.size());

                       // addData appends this page after the earlier ones instead of replacing
                       // them, so the grid grows by one page per request.
                       adapter.addData(feiHeng.getRes().getWallpaper());

                       // Dismissed after every page; after the first page the dialog is already
                       // gone.
                       progressDialog.dismiss();
                   }
               });

           }
       });
    }
    public void change()
    {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // getLayoutManager returns the GridLayoutManager set in initView, and the cast
                // relies on that.
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount=recyclerView.getAdapter().getItemCount();
                int lastVisibleItemPosition=lm.findLastVisibleItemPosition();
                int visibleItemCount=recyclerView.getChildCount();
                // Loads only when scrolling has stopped with the final item visible: with 30
                // items, the last visible position must be 29. In an empty grid the last visible
                // position is -1 and the item count minus one is also -1, so visibleItemCount > 0
                // is what keeps that case from requesting.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition==totalItemCount-1 && visibleItemCount>0)
                {
                    // skip is raised before sendImage, because the address is built from it.
                    skip=skip+30;
                    // Each time scrolling stops at the end, this fires another request, and its
                    // page is appended when it arrives.
                    sendImage();

                }

            }
        });

    }
}
