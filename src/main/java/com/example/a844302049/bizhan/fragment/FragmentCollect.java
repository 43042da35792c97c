/*
 * Lists the names stored in the LitePal Collect table in a three-column grid. initView builds the
 * grid and its adapter once, and every onResume rereads the table and replaces the adapter data,
 * so items saved elsewhere appear when the user comes back. Tapping an image opens
 * XiangQingActivity with that item's string as the "image" extra.
 */
package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.XiangQingActivity;
import com.example.a844302049.bizhan.adapter.RecyclerViewCollectAdapter;
import com.example.a844302049.bizhan.shitilei.Collect;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class FragmentCollect extends Fragment  {
    RecyclerView recyclerView;

    RecyclerViewCollectAdapter adapter;

    /**
     * Rebuilt on each resume; the click handler reads it by position, so it has to be the same
     * list the adapter was last given.
     */
    private List<String>slist;

    View view;
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup con, Bundle bundle) {
        if(view==null)
        {
            // initView runs only with this first inflate, so the adapter and click listener are
            // set up once per instance.
            view=inflater.inflate(R.layout.fragmentcollect,null);
            initView();
        }
        return view;

    }

    private void initView() {
        recyclerView=view.findViewById(R.id.recyclerview_collect);
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(layoutManager);
        // slist is still null here, because it is first filled in onResume, which runs after
        // onCreateView; the grid stays empty until then.
        adapter=new RecyclerViewCollectAdapter(R.layout.recyclerviewcollect_item,slist);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId())
                {
                    case R.id.image_collect:
                        Intent intent=new Intent(getContext(),XiangQingActivity.class);
                        // position indexes slist, which holds exactly the entries last passed to
                        // setNewData, so the tapped cell and the extra match.
                        intent.putExtra("image",slist.get(position));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });




    }
    private void initData()
    {
        // A new list is built on every resume, so names from earlier visits do not pile up.
        slist=new ArrayList<>();
        List<Collect> list= DataSupport.findAll(Collect.class);
        // The table rows are walked backwards, so the order is reversed: rows named a, b, c appear
        // as c, b, a in the grid.
        for(int i=list.size()-1;i>=0;i--)
        {
            slist.add(list.get(i).getName());
        }
        // setNewData replaces the adapter's whole data set and redraws it.
        adapter.setNewData(slist);
    }
    @Override
    public void onResume() {
        super.onResume();
        // adapter already exists here, because onCreateView, which builds it, always runs before
        // onResume.
        initData();

    }
}
