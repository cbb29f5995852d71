package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

/**
 * Plain stand-in for the ad SDK's NativeExpressADView (an ad service, not rebuilt): a grey box with
 * the word 广告 and a close control.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final AdData data;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener, AdData data) {
        super(context);
        this.listener = listener;
        this.data = data;
        setBackgroundColor(Color.LTGRAY);
        TextView text = new TextView(context);
        text.setText(data.title);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("×");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeExpressADView.this.listener.onADClosed(NativeExpressADView.this);
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    /**
     * Always reports success and exposure on the next loop turn; in the SDK, rendering can fail.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(NativeExpressADView.this);
                listener.onADExposure(NativeExpressADView.this);
            }
        });
    }

    /**
     * Empty here; in the SDK, destroy frees the ad.
     */
    public void destroy() {
    }

    public AdData getBoundData() {
        return data;
    }
}
