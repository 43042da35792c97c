/*
 * Lists the names stored in the LitePal CollectHeng table in a three-column grid. initView builds
 * the grid and its adapter once, and each onResume reloads every row and hands a fresh list to the
 * adapter, so the grid shows the table's current contents. Tapping an image passes the name at
 * that position to XiangQingActivity as the "image" extra.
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
import com.example.a844302049.bizhan.adapter.RecyclerViewCollectHengAdapter;
import com.example.a844302049.bizhan.shitilei.CollectHeng;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class FragmentCollectHeng extends Fragment {
    RecyclerView recyclerView;

    RecyclerViewCollectHengAdapter adapter;
    /**
     * Replaced on every resume; the tap handler indexes this list, so it always matches what the
     * adapter shows.
     */
    private List<String>slist;
    View view;
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup con, Bundle bundle) {
        if(view==null)
        {
            // Guarded by the null check, so the grid and listener are created only once per
            // fragment instance.
            view=inflater.inflate(R.layout.fragment_hengtucollect,null);
            initView();
        }
        return view;

    }

    private void initView() {
        recyclerView=view.findViewById(R.id.recyclerview_collecthengtu);
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(layoutManager);
        // slist is still null at this point, so the adapter starts empty and is first filled when
        // onResume calls initData.
        adapter=new RecyclerViewCollectHengAdapter(R.layout.recyclerviewcollectheng_item,slist,getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId())
                {
                    case R.id.image_collecthengtu:
                        Intent intent=new Intent(getContext(),XiangQingActivity.class);
                        // position comes from the adapter, whose data is this same slist after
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
        // A new list per call, instead of appending, keeps repeated resumes from duplicating
        // names.
        slist=new ArrayList<>();
        List<CollectHeng> list=DataSupport.findAll(CollectHeng.class);
        // The reverse loop flips the table order: rows x, y give the grid y, x.
        for(int i=list.size()-1;i>=0;i--)
        {
            slist.add(list.get(i).getName());
        }
        // setNewData swaps in the new list and redraws the grid.
        adapter.setNewData(slist);
    }
    @Override
    public void onResume() {

        super.onResume();
        // Reloads every time the page returns to the foreground; this works only because
        // onCreateView has already built the adapter.
        initData();

    }
}
