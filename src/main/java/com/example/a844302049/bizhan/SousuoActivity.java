package com.example.a844302049.bizhan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.example.a844302049.bizhan.fragment.FragmentResult;

/**
 * Search: a keyword field, and under it the grid of the wallpapers that match the keyword last searched for.
 */
public class SousuoActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText editSousuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sousuo);
        editSousuo = findViewById(R.id.edit_sousuo);
        findViewById(R.id.button_sousuo).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A new search replaces the grid of the one before.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.framelayout_sousuo, new FragmentResult(editSousuo.getText().toString().trim())).commit();
    }
}
