/*
 * Shows a search entry page. Two views, guanjianzi and text_sousuo, both open SousuoActivity when
 * tapped, and a FragmentHot is placed into R.id.framelayout. The layout is inflated once and
 * cached in view, so the listeners are set and the transaction is committed only on the first
 * onCreateView.
 */
package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.SousuoActivity;

public class Fragment3 extends Fragment implements View.OnClickListener {
    View view;
    LinearLayout guanjianzi;
    TextView textSousuo;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup con, Bundle bundle) {
        // Later calls return the cached view without committing another FragmentHot transaction.
        if(view==null)
        {
            view=inflater.inflate(R.layout.fragment_3,null);
            initView();
        }
        return view;
    }

    private void initView() {
        guanjianzi=view.findViewById(R.id.guanjianzi);
        textSousuo=view.findViewById(R.id.text_sousuo);
        guanjianzi.setOnClickListener(this);
        textSousuo.setOnClickListener(this);

        // The replace is done through the activity's support fragment manager, not this fragment's
        // child manager.
        FragmentManager fm=getActivity().getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        FragmentHot mFragment=new FragmentHot();
        ft.replace(R.id.framelayout,mFragment);
        // commit does not run the transaction at once; the replacement happens later on the main
        // thread.
        ft.commit();
    }

    @Override
    public void onClick(View view) {

          // Both ids open the same search screen, so tapping either view has the same effect.
          switch (view.getId())
          {
              case R.id.guanjianzi:
                  Intent intent=new Intent(getContext(),SousuoActivity.class);
                  startActivity(intent);
                  break;
              case R.id.text_sousuo:
                  Intent intent2=new Intent(getContext(),SousuoActivity.class);
                  startActivity(intent2);
                  break;

              // Other views never register this listener, but the default keeps the switch total.
              default:
                  break;

          }

    }
}
