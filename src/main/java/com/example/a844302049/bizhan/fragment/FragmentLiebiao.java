package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.XiangQingActivity;
import com.example.a844302049.bizhan.utils.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Grid filled from the wallpaper API in FragmentFeiHeng's pattern: a paged list asks for Urla + skip + Urlb, skip
 * growing by 30 each time the list is scrolled to its end; a list without pages (Urlb null) asks for Urla once.
 * Subclasses give the adapter over mlist, the parsing of a response and the tap on an item.
 */
public abstract class FragmentLiebiao<T> extends Fragment {
    /** The API's base address, which the relative paths of the lists follow. */
    public static final String URL = "http://service.picasso.adesk.com/";
    RecyclerView recyclerView;
    BaseQuickAdapter<T, BaseViewHolder> adapter;
    List<T> mlist = new ArrayList<>();
    String Urla;
    String Urlb;
    int skip;
    View view;

    FragmentLiebiao(String urlPrefix, String urlSuffix) {
        Urla = urlPrefix;
        Urlb = urlSuffix;
    }

    /**
     * The paged address of a list of the API: path ends with "?" and a non-empty suffix with "&", so that the page
     * size, the order ("hot" or "new") and the skip can follow them.
     */
    static String liebiao(String path, String suffix, String order) {
        return URL + path + suffix + "limit=30&order=" + order + "&skip=";
    }

    abstract BaseQuickAdapter<T, BaseViewHolder> newAdapter();

    abstract List<T> parse(String responseData);

    abstract void onItemClick(T item);

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup con, Bundle bundle) {
        if (view == null) {
            view = inflater.inflate(R.layout.feiheng_item, null);
            initView();
            sendImage();
        }
        return view;
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.recyclerViewfeiheng);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = newAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClick(mlist.get(position));
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (Urlb != null && newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getChildCount() > 0
                        && lm.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    skip = skip + 30;
                    sendImage();
                }
            }
        });
    }

    public void sendImage() {
        HttpUtil.sendOkHttpRequest(Urlb == null ? Urla : Urla + skip + Urlb, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(recyclerView.getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                final String responseData = response.body().string();
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.addData(parse(responseData));
                    }
                });
            }
        });
    }

    /** Opens the detail screen for one image address. */
    void xiangqing(String image) {
        Intent intent = new Intent(getContext(), XiangQingActivity.class);
        intent.putExtra("image", image);
        startActivity(intent);
    }
}
