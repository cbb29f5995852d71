/*
 * Shows the instruction layout without an action bar; the no_back control finishes the activity
 * and returns to the caller.
 */
package com.talvalia.myguzheng;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 教学：使用说明
 */
public class TeachActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();//隐藏标题栏
        setContentView(R.layout.activity_teach);

        // The layout must hold a view with id no_back, or findViewById returns null here.
        findViewById(R.id.no_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
