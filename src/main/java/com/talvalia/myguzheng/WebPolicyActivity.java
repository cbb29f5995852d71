/*
 * Shows a web page named by the starting intent, titled as either the privacy policy or the user
 * agreement.
 */
package com.talvalia.myguzheng;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 用户协议 / 隐私政策页面
 */
public class WebPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();//隐藏标题栏
        setContentView(R.layout.activity_webpolicy);

        TextView tv_title = findViewById(R.id.tv_title);
        // privateRule true gives the privacy policy title; missing or false gives the user
        // agreement title.
        tv_title.setText(getIntent().getBooleanExtra("privateRule", false) ? "隐私政策" : "用户协议");
        WebView webView = findViewById(R.id.webview);
        // The address comes from the url extra, which the caller must supply.
        webView.loadUrl(getIntent().getStringExtra("url"));

        findViewById(R.id.no_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
