package com.example.a844302049.bizhan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.example.a844302049.bizhan.fragment.FragmentFeiHeng;
import com.example.a844302049.bizhan.fragment.FragmentFeiTong;

/**
 * One category's wallpapers, paged from the addresses urla + skip + urlb: through FragmentFeiTong for a portrait
 * category ("shu"), through FragmentFeiHeng for a landscape one.
 */
public class FenleiActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String urla = getIntent().getStringExtra("urla");
        String urlb = getIntent().getStringExtra("urlb");
        Fragment fragment = getIntent().getBooleanExtra("shu", false) ? new FragmentFeiTong(urla, urlb)
                : new FragmentFeiHeng(urla, urlb);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
