/*
 * Shows a centered two-button confirmation dialog whose message, content and button labels are set
 * through setters before it is first shown. The setters only store strings and listeners in
 * fields. onCreate, which runs when the dialog is first shown, inflates the layout, copies every
 * non-null stored string into its view and wires both buttons to the listener fields. Text set
 * after the first show therefore never reaches the views. Listeners are read at click time, so
 * they may still change afterwards. Neither button dismisses the dialog by itself; that is left to
 * the listeners.
 */
package com.talvalia.myguzheng;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 确认取消框
 * 适合于多种类型
 */

public class  FamilyDialog5 extends Dialog {

    private Button yes;
    private Button no;
    private TextView message;
    private TextView content;
    private String titleStr;
    private String messageStr;
    private String contentStr;
    private String noStr;
    private String yesStr;
    /**
     * Window handle, filled only when windowDeploy runs at the end of onCreate.
     */
    private Window window=null;

    public FamilyDialog5(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Order matters: initView must find the views before initData writes text into them and
     * initEvent attaches click handlers.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_family5);
        setCanceledOnTouchOutside(true);

        initView();
        initData();
        initEvent();
        windowDeploy();
    }

    private void initView() {
        yes= (Button) findViewById(R.id.yes);
        no= (Button)findViewById(R.id.no);
        message= (TextView) findViewById(R.id.message);
        content = (TextView) findViewById(R.id.content);
    }

    /**
     * Each null check keeps the layout's own text for any string the caller never set.
     */
    private void initData() {
        if (messageStr != null){
            message.setText(messageStr);
        }

        if (yesStr != null){
            yes.setText(yesStr);
        }

        if (noStr != null){
            no.setText(noStr);
        }

        if (contentStr != null){
            content.setText(contentStr);
        }
    }

    private void initEvent() {
        //设置按钮的点击事件
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the dialog stays open.
                if (yesOnClickListener != null){
                    yesOnClickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnClickListener != null){
                    noOnClickListener.onNoClick();
                }
            }
        });
    }
    private FamilyDialog5.onYesOnClickListener yesOnClickListener;
    private FamilyDialog5.onNoClickListener noOnClickListener;

    //确定按钮的点击事件
    public interface onYesOnClickListener{
        public void onYesClick();
    }

    //取消按钮的点击事件
    public interface onNoClickListener{
        public void onNoClick();
    }

    /**
     * A null label keeps the earlier or layout label, but the listener is always replaced, even by
     * null.
     */
    public void setYesOnClickListener(String str, FamilyDialog5.onYesOnClickListener onYesOnClickListener) {
        if (str != null){
            yesStr = str;
        }
        this.yesOnClickListener = onYesOnClickListener;
    }

    public void setNoOnClickListener(String str, FamilyDialog5.onNoClickListener onNoClickListener) {
        if (str != null){
            noStr = str;
        }
        this.noOnClickListener = onNoClickListener;
    }

    public void setTitle(String string){
        titleStr = string;
    }

    public void setMessage(String strMessage){
        messageStr = strMessage;
    }

    public void setContent(String string){
        contentStr = string;
    }

    private void windowDeploy(){
        window = getWindow(); //得到对话框窗口
        window.setGravity(Gravity.CENTER); //设置对话框显示位置
    }
}
