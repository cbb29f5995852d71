/*
 * Plays a tune on a screen of string images and lets the user open its score or leave. onCreate
 * reads a tune index from the intent, binds views and starts a note thread. That thread walks the
 * tune's array at a fixed delay and posts each entry to a main-thread Handler, which makes the
 * matching string visible and clicks it. Each string's listener plays a SoundPool sample and runs
 * shared shake and finger-fade animations. A second thread fades one of five season images every
 * 16 seconds. Rewarded-video callbacks show a loaded ad unless it is close to expiring.
 */
package com.talvalia.myguzheng;

import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The three interfaces let the activity act as the click listener for the finger views, as the
 * listener for its own RewardVideoAD, and as an item-selection listener whose two methods are
 * empty.
 */
public class StartEnjoyActivity extends AppCompatActivity implements View.OnClickListener,
        RewardVideoADListener, AdapterView.OnItemSelectedListener{

    /**
     * Becomes true in onADLoad and is reset to false by atuoloadad before each new load. showad
     * returns at once while it is false, so an ad is shown only after the current load has
     * reported success.
     */
    private boolean adLoaded;
    /**
     * Set by onVideoCached and cleared by atuoloadad together with adLoaded, so it describes the
     * most recent load request.
     */
    private boolean videoCached;
    /**
     * Created by atuoloadad and null until then. showad checks for null before using it, but
     * onADLoad, onADClick and the eCPM logging read it directly, since those callbacks come from
     * this object.
     */
    private RewardVideoAD rewardVideoAD;
    private final static String TAG = StartEnjoyActivity.class.getSimpleName();
    private EditText posIdEdt;



    /**
     * Built in initSound, shared by all 21 string listeners, and released in onDestroy. Every note
     * played, whether by hand or by the note thread's simulated clicks, goes through this one
     * pool.
     */
    private SoundPool soundPool;
    /**
     * Maps keys 1 to 21 to the sample IDs returned by SoundPool.load. The resources are loaded in
     * reverse, so key k holds sound(22-k). The string at img[p] plays key p+1, which means, for
     * example, that img[0] plays sound21 and img[20] plays sound1.
     */
    private HashMap<Integer,Integer> soundID=new HashMap<>();
    /**
     * Assigned near the end of initview on the main thread. The note thread sends to it from the
     * background, so it has to exist before that thread's first send.
     */
    private Handler handler;
    /**
     * Set to true just before the note thread starts, and cleared by the exit button and by
     * onDestroy. It is read only in handleMessage, on the main thread, so a plain field is enough
     * here.
     */
    boolean autoPlayFlag=false;
    /**
     * Written by the fade thread when its loop starts and by onDestroy on the main thread. It is
     * volatile so the fade thread's while check sees onDestroy's false and the loop ends.
     */
    volatile boolean autoPlayFlag2=false;

    /**
     * img0 to img20 are the same views as img[0] to img[20], looked up by the same ids m0 to m20.
     * The click listeners animate them by name. tuichu is the exit button, and img_chun1 and
     * img_chun2 are two of the five images the fade thread animates.
     */
    private ImageView img0,img1,img2,img3,img4,img5,img6,img7,img8,img9,img10,img11,img12,
            img13,img14,img15,img16,img17,img18,img19,img20,tuichu,img_chun1,img_chun2;
    /**
     * The remaining three season images. Together with img_chun1 and img_chun2 they form the five
     * targets picked by the random switch in autoPlayFun2.
     */
    private ImageView img_dong,img_xia,img_qiu;

    /**
     * Tapping this layout opens the score dialog for the current tune through showsheetmusic.
     */
    private RelativeLayout open_sheetmusic;

    /**
     * fingerN fades out when the string img[N-1] sounds, so finger1 pairs with img[0] and finger21
     * pairs with img[20]. Each finger is also registered with this activity's onClick, which takes
     * no action for any id.
     */
    private ImageView finger1,finger2,finger3,finger4,finger5,finger6,finger7,finger8,finger9,
            finger10,finger11,finger12,finger13,finger14,finger15,finger16,finger17,finger18,
            finger19,finger20,finger21;

    /**
     * Tune index taken from the launching intent. It chooses the score array and its delay in
     * starautoplay, the layout in showsheetmusic, and whether the end of the tune opens
     * SplashTaskActivity. The branches cover the values 0 to 21.
     */
    private int soundPosition;
    /**
     * Holds the score layout inflated by the most recent showsheetmusic call. It is a field, not a
     * local, so it keeps that layout after the dialog closes.
     */
    View contentView;
    //琴弦拨动时的抖动动画
    TranslateAnimation shakeAnimation;
    //小手渐隐动画
    AlphaAnimation fingerAnimation;
    //四季背景图片渐变动画
    AlphaAnimation imgAnimation;
    /**
     * Holds 24 views. Indexes 0 to 20 are the sounding strings, and indexes 21 to 23 (ids m30,
     * m40, m50) have empty click listeners. The score arrays use 23 as a rest: the handler shows
     * and clicks img[23], and nothing is heard.
     */
    private ImageView[] img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the AppCompat delegate is set up before the window flags
        // and getSupportActionBar are used below.
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible, so a tune that takes a minute or more
        // is not cut off by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Window features have to be requested before setContentView, which is why this call comes
        // ahead of the layout inflation below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        // Translucent status and navigation bars need KitKat or later. On older releases the
        // layout is drawn below the normal system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //设置透明沉浸
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Passing true asks for dark status-bar icons, which has an effect on Marshmallow or later
        // only.
        StatusColor(true);
        setContentView(R.layout.activity_startenjoy);
        // The extra key is read exactly as spelled, "soundpsition". If the extra is missing the
        // index is 0, which selects the zhifou score at 500 ms per entry, and that tune ends by
        // opening SplashTaskActivity.
        soundPosition=getIntent().getIntExtra("soundpsition",0);
        Log.i("soundPosition=",""+soundPosition);
        // initview starts both background threads and creates the handler, so the screen starts
        // playing on its own. initdata then only wires the exit and score buttons.
        initview();
        initdata();

    }
    //动态更改顶部状态栏颜色
    private void StatusColor(boolean dark) {
        // Below Marshmallow there is no light-status-bar flag, so the method does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                // setSystemUiVisibility replaces the decor view's whole flag set with this one
                // value rather than adding to it. Dark icons are drawn on a light status bar as a
                // result.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every system-UI flag, the
                // light-status-bar flag included.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }
    /**
     * Steps run in this order: bind views, build img, start the note thread, attach string
     * listeners, bind fingers, build the animations, load the sounds, start the fade thread, and
     * create the handler. Each listener reads its fields at click time, not at registration, so
     * fingers and soundPool may be set after getclick.
     */
    private void initview() {
        img_chun1=(ImageView)findViewById(R.id.img_chun1);
        img_chun2=(ImageView)findViewById(R.id.img_chun2);
        img_xia=(ImageView)findViewById(R.id.img_xia);
        img_qiu=(ImageView)findViewById(R.id.img_qiu);
        img_dong=(ImageView)findViewById(R.id.img_dong);

        open_sheetmusic=(RelativeLayout)findViewById(R.id.open_sheetmusic);
        tuichu=(ImageView)findViewById(R.id.tuichu);
        // These named fields refer to the same views as the img array built below. The string
        // listeners use the names, while the handler uses the array index.
        img0=(ImageView)findViewById(R.id.m0);
        img1=(ImageView)findViewById(R.id.m1);
        img2=(ImageView)findViewById(R.id.m2);
        img3=(ImageView)findViewById(R.id.m3);
        img4=(ImageView)findViewById(R.id.m4);
        img5=(ImageView)findViewById(R.id.m5);
        img6=(ImageView)findViewById(R.id.m6);
        img7=(ImageView)findViewById(R.id.m7);
        img8=(ImageView)findViewById(R.id.m8);
        img9=(ImageView)findViewById(R.id.m9);
        img10=(ImageView)findViewById(R.id.m10);
        img11=(ImageView)findViewById(R.id.m11);
        img12=(ImageView)findViewById(R.id.m12);
        img13=(ImageView)findViewById(R.id.m13);
        img14=(ImageView)findViewById(R.id.m14);
        img15=(ImageView)findViewById(R.id.m15);
        img16=(ImageView)findViewById(R.id.m16);
        img17=(ImageView)findViewById(R.id.m17);
        img18=(ImageView)findViewById(R.id.m18);
        img19=(ImageView)findViewById(R.id.m19);
        img20=(ImageView)findViewById(R.id.m20);

        // The array has 24 slots: m0 to m20 in order, then m30, m40 and m50. Its indexes are the
        // same values the score arrays send, so img[position] works directly.
        imgid = new int[24];
        imgid[0] = R.id.m0;
        imgid[1] = R.id.m1;
        imgid[2] = R.id.m2;
        imgid[3] = R.id.m3;
        imgid[4] = R.id.m4;
        imgid[5] = R.id.m5;
        imgid[6] = R.id.m6;
        imgid[7] = R.id.m7;
        imgid[8] = R.id.m8;
        imgid[9] = R.id.m9;
        imgid[10] = R.id.m10;
        imgid[11] = R.id.m11;
        imgid[12] = R.id.m12;
        imgid[13] = R.id.m13;
        imgid[14] = R.id.m14;
        imgid[15] = R.id.m15;
        imgid[16] = R.id.m16;
        imgid[17] = R.id.m17;
        imgid[18] = R.id.m18;
        imgid[19] = R.id.m19;
        imgid[20] = R.id.m20;
        imgid[21] = R.id.m30;
        imgid[22] = R.id.m40;
        imgid[23] = R.id.m50;
        img = new ImageView[24];
        // All 24 ids must exist in activity_startenjoy. findViewById returns null for a missing
        // id, and the setClickable call on it would then throw during onCreate.
        for (int i = 0; i < img.length; i++) {
            img[i] = (ImageView) findViewById(imgid[i]);
            img[i].setClickable(false);
        }
        // The note thread is started before getclick, initSound and the handler assignment. Its
        // first send waits at least 900 ms (the 500 ms start delay plus the shortest note delay of
        // 400 ms), while the rest of this method runs on without blocking.
        starautoplay();
        getclick();

        // The finger fields are assigned after getclick has registered the listeners. This works
        // because each listener reads fingerN only when a click happens.
        finger1=(ImageView)findViewById(R.id.finger1);
        finger2=(ImageView)findViewById(R.id.finger2);
        finger3=(ImageView)findViewById(R.id.finger3);
        finger4=(ImageView)findViewById(R.id.finger4);
        finger5=(ImageView)findViewById(R.id.finger5);
        finger6=(ImageView)findViewById(R.id.finger6);
        finger7=(ImageView)findViewById(R.id.finger7);
        finger8=(ImageView)findViewById(R.id.finger8);
        finger9=(ImageView)findViewById(R.id.finger9);
        finger10=(ImageView)findViewById(R.id.finger10);
        finger11=(ImageView)findViewById(R.id.finger11);
        finger12=(ImageView)findViewById(R.id.finger12);
        finger13=(ImageView)findViewById(R.id.finger13);
        finger14=(ImageView)findViewById(R.id.finger14);
        finger15=(ImageView)findViewById(R.id.finger15);
        finger16=(ImageView)findViewById(R.id.finger16);
        finger17=(ImageView)findViewById(R.id.finger17);
        finger18=(ImageView)findViewById(R.id.finger18);
        finger19=(ImageView)findViewById(R.id.finger19);
        finger20=(ImageView)findViewById(R.id.finger20);
        finger21=(ImageView)findViewById(R.id.finger21);

        //琴弦抖动动画
        shakeAnimation = new TranslateAnimation(img0.getWidth(),img0.getWidth(), img0.getHeight()-2, img0.getHeight()+2);
        // The translation above is built in onCreate, before layout, when getWidth and getHeight
        // return 0. It therefore moves the view from y -2 to y +2 with no x movement. Each pass
        // takes 30 ms, and 5 repeats give 6 passes, 180 ms in all.
        shakeAnimation.setDuration(30);
        shakeAnimation.setRepeatCount(5);
        /** 动画重复模式 */
        shakeAnimation.setRepeatMode(Animation.REVERSE);

        // Fades the hand from fully opaque to 10% over 300 ms. fillAfter is left at its default,
        // so the view returns to its own alpha once the animation ends.
        fingerAnimation = new AlphaAnimation(1.0f, 0.1f);
        fingerAnimation.setDuration(300);

        // Fades a season image from 0.8 to 0.1 over 15 seconds. The fade thread picks a target
        // every 16 seconds, so one fade has finished a second before the next begins.
        imgAnimation=new AlphaAnimation(0.8f,0.1f);
        imgAnimation.setDuration(15000);

        // Registering the fingers makes them clickable, so they receive taps. onClick has no case
        // for any id, so a tap on a finger does nothing.
        finger1.setOnClickListener(this);
        finger2.setOnClickListener(this);
        finger3.setOnClickListener(this);
        finger4.setOnClickListener(this);
        finger5.setOnClickListener(this);
        finger6.setOnClickListener(this);
        finger7.setOnClickListener(this);
        finger8.setOnClickListener(this);
        finger9.setOnClickListener(this);
        finger10.setOnClickListener(this);
        finger11.setOnClickListener(this);
        finger12.setOnClickListener(this);
        finger13.setOnClickListener(this);
        finger14.setOnClickListener(this);
        finger15.setOnClickListener(this);
        finger16.setOnClickListener(this);
        finger17.setOnClickListener(this);
        finger18.setOnClickListener(this);
        finger19.setOnClickListener(this);
        finger20.setOnClickListener(this);
        finger21.setOnClickListener(this);
        try {
            // A failure while building the pool or loading samples is logged, and onCreate
            // continues. The fade thread and the handler are set up afterwards either way.
            initSound();
        }catch (Exception e){
            Log.e(TAG, Log.getStackTraceString(e));
        }

        // autoPlayFun2 returns a new thread that has not been started, so start is called here.
        // onDestroy ends it through autoPlayFlag2.
        autoPlayFun2().start();
        // The no-argument Handler binds to the Looper of the calling thread, which is the main
        // thread here. handleMessage therefore runs on the UI thread, where views may be touched
        // and clicked.
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The sender stores an Integer in obj, and the (int) cast unboxes it. Each message
                // carries either an img index from 0 to 23 or the end marker 100.
                int position=(int)msg.obj;
                // what == 10 is the only message type the player sends. Any other what is ignored,
                // and so is every note once autoPlayFlag is cleared on leaving.
                if (msg.what==10 && autoPlayFlag){
                    if (position!=100) {
                        // Showing the view first makes the string visible before it sounds.
                        // performClick runs the listener from getclick directly: for index 12 it
                        // plays soundID key 13 (sound9), shakes img12 and fades finger13. For
                        // index 23 the listener is empty and nothing is heard.
                        img[position].setVisibility(View.VISIBLE);
                        img[position].performClick();
                    }else if (position==100){
                        //曲子播放结束
                        if (soundPosition==0){
                            Intent intent=new Intent(StartEnjoyActivity.this,SplashTaskActivity.class);
                            startActivity(intent);
                            finish();
                        }else if (soundPosition==5){
                            Intent intent=new Intent(StartEnjoyActivity.this,SplashTaskActivity.class);
                            startActivity(intent);
                            finish();
                        }else if (soundPosition==9){
                            Intent intent=new Intent(StartEnjoyActivity.this,SplashTaskActivity.class);
                            startActivity(intent);
                            finish();
                        }else if (soundPosition==13){
                            Intent intent=new Intent(StartEnjoyActivity.this,SplashTaskActivity.class);
                            startActivity(intent);
                            finish();
                        }else if (soundPosition==19){
                            Intent intent=new Intent(StartEnjoyActivity.this,SplashTaskActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            finish();
                        }
                    }
                }
            }
        };

    }
    /**
     * Resource ids used to fill img, indexed the same way as the values in the score arrays.
     */
    private int[] imgid;
    //按曲谱依次触发琴弦，100表示结束
    private void starautoplay(){
        // The worker thread walks the score for soundPosition and sends one what-10 message per
        // entry. It never touches views itself; all drawing and sound happen in the handler on the
        // main thread.
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A 500 ms pause before the first note's own delay. It gives the samples
                    // loaded in initSound time to become playable.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The branches differ only in array and delay. The delay per entry is 500 ms for
                // 0, 5, 10, 11, 13, 14, 15, 17, 19, 20 and 21; 400 ms for 1, 6, 7, 12 and 18; 450
                // ms for 2, 3, 4, 8 and 16; and 460 ms for 9. Any other index matches no branch,
                // so no message is sent and the tune never ends.
                if (soundPosition == 0) {
                    for (int i = 0; i < zhifou.length; i++) {
                        try {
                            // The sleep comes before each send, so the delay sets the spacing
                            // between notes. An interrupt is printed, and the loop goes on with
                            // the next entry.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int position = zhifou[i];
                        // A new Message object is created for each entry. Its obj carries the
                        // autoboxed position and its what is 10, the only value handleMessage acts
                        // on.
                        Message message = new Message();
                        message.obj = position;
                        message.what = 10;
                        // sendMessage queues the message on the main Looper. Messages from this
                        // one thread are delivered in the order sent, so notes keep their score
                        // order even when the UI thread is briefly busy.
                        handler.sendMessage(message);
                    }
                }else
                    if (soundPosition == 1) {
                        // Tune 1 at 400 ms per entry. It reaches index 19, so its highest note is
                        // sound2.
                        for (int i = 0; i < rainon.length; i++) {
                            try {
                                Thread.sleep(400);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            int position = rainon[i];
                            Message message = new Message();
                            message.obj = position;
                            message.what = 10;
                            handler.sendMessage(message);
                        }
                    } else
                        if (soundPosition == 2) {
                            // Tune 2 at 450 ms per entry.
                            for (int i = 0; i < shenhua.length; i++) {
                                try {
                                    Thread.sleep(450);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                int position = shenhua[i];
                                Message message = new Message();
                                message.obj = position;
                                message.what = 10;
                                handler.sendMessage(message);
                            }
                        } else
                            if (soundPosition == 3) {
                                for (int i = 0; i < smallcity.length; i++) {
                                    try {
                                        Thread.sleep(450);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    int position = smallcity[i];
                                    Message message = new Message();
                                    message.obj = position;
                                    message.what = 10;
                                    handler.sendMessage(message);
                                }
                            } else
                                if (soundPosition == 4) {
                                    // Tune 4 at 450 ms per entry. It includes index 5, which plays
                                    // soundID key 6, that is sound16.
                                    for (int i = 0; i < molihua.length; i++) {
                                        try {
                                            Thread.sleep(450);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        int position = molihua[i];
                                        Message message = new Message();
                                        message.obj = position;
                                        message.what = 10;
                                        handler.sendMessage(message);
                                    }
                                } else
                                    if (soundPosition == 5) {
                                        // Tune 5 at 500 ms per entry. When it ends, the handler
                                        // opens SplashTaskActivity.
                                        for (int i = 0; i < womanfloewr.length; i++) {
                                            try {
                                                Thread.sleep(500);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }

                                            int position = womanfloewr[i];
                                            Message message = new Message();
                                            message.obj = position;
                                            message.what = 10;
                                            handler.sendMessage(message);
                                        }
                                    } else
                                        if (soundPosition == 6) {
                                            for (int i = 0; i < havana.length; i++) {
                                                try {
                                                    Thread.sleep(400);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                                int position = havana[i];
                                                Message message = new Message();
                                                message.obj = position;
                                                message.what = 10;
                                                handler.sendMessage(message);
                                            }
                                        } else
                                            if (soundPosition == 7) {
                                                // Tune 7 at 400 ms per entry. Its 107 entries put
                                                // the end marker at 500 + 107 × 400 = 43,300 ms
                                                // after the thread starts.
                                                for (int i = 0; i < tomoon.length; i++) {
                                                    try {
                                                        Thread.sleep(400);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }

                                                    int position = tomoon[i];
                                                    Message message = new Message();
                                                    message.obj = position;
                                                    message.what = 10;
                                                    handler.sendMessage(message);
                                                }
                                            } else
                                                if (soundPosition == 8) {
                                                    // Tune 8 at 450 ms per entry. Its 68 entries put the
                                                    // end marker at 500 + 68 × 450 = 31,100 ms, after
                                                    // which the handler just finishes.
                                                    for (int i = 0; i < sea.length; i++) {
                                                        try {
                                                            Thread.sleep(450);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                        int position = sea[i];
                                                        Message message = new Message();
                                                        message.obj = position;
                                                        message.what = 10;
                                                        handler.sendMessage(message);
                                                    }
                                                } else
                                                    if (soundPosition == 9) {
                                                        // Tune 9 is the only one at 460 ms per entry. Its 89
                                                        // entries give 500 + 89 × 460 = 41,440 ms before it
                                                        // opens SplashTaskActivity.
                                                        for (int i = 0; i < plumblossom.length; i++) {
                                                            try {
                                                                Thread.sleep(460);
                                                            } catch (InterruptedException e) {
                                                                e.printStackTrace();
                                                            }
                                                            int position = plumblossom[i];
                                                            Message message = new Message();
                                                            message.obj = position;
                                                            message.what = 10;
                                                            handler.sendMessage(message);
                                                        }
                                                    } else
                                                        if (soundPosition == 10) {
                                                            for (int i = 0; i < pipayu.length; i++) {
                                                                try {
                                                                    Thread.sleep(500);
                                                                } catch (InterruptedException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                int position = pipayu[i];
                                                                Message message = new Message();
                                                                message.obj = position;
                                                                message.what = 10;
                                                                handler.sendMessage(message);
                                                            }
                                                        } else
                                                            if (soundPosition == 11) {
                                                                // Tune 11 at 500 ms per entry. It reaches index 3
                                                                // (sound18), the lowest string any score sends.
                                                                for (int i = 0; i < fishingboat.length; i++) {
                                                                    try {
                                                                        Thread.sleep(500);
                                                                    } catch (InterruptedException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    int position = fishingboat[i];
                                                                    Message message = new Message();
                                                                    message.obj = position;
                                                                    message.what = 10;
                                                                    handler.sendMessage(message);
                                                                }
                                                            } else
                                                                if (soundPosition == 12) {
                                                                    for (int i = 0; i < cloudwater.length; i++) {
                                                                        try {
                                                                            Thread.sleep(400);
                                                                        } catch (InterruptedException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        int position = cloudwater[i];
                                                                        Message message = new Message();
                                                                        message.obj = position;
                                                                        message.what = 10;
                                                                        handler.sendMessage(message);
                                                                    }
                                                                } else
                                                                    if (soundPosition == 13) {
                                                                        for (int i = 0; i < pinghu.length; i++) {
                                                                            try {
                                                                                Thread.sleep(500);
                                                                            } catch (InterruptedException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                            int position = pinghu[i];
                                                                            Message message = new Message();
                                                                            message.obj = position;
                                                                            message.what = 10;
                                                                            handler.sendMessage(message);
                                                                        }
                                                                    } else
                                                                        if (soundPosition == 14) {
                                                                            for (int i = 0; i < liangzhu.length; i++) {
                                                                                try {
                                                                                    Thread.sleep(500);
                                                                                } catch (InterruptedException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                                int position = liangzhu[i];
                                                                                Message message = new Message();
                                                                                message.obj = position;
                                                                                message.what = 10;
                                                                                handler.sendMessage(message);
                                                                            }
                                                                        } else
                                                                            if (soundPosition == 15) {
                                                                                for (int i = 0; i < erquan.length; i++) {
                                                                                    try {
                                                                                        Thread.sleep(500);
                                                                                    } catch (InterruptedException e) {
                                                                                        e.printStackTrace();
                                                                                    }
                                                                                    int position = erquan[i];
                                                                                    Message message = new Message();
                                                                                    message.obj = position;
                                                                                    message.what = 10;
                                                                                    handler.sendMessage(message);
                                                                                }
                                                                            } else
                                                                                if (soundPosition == 16) {
                                                                                    for (int i = 0; i < lovechina.length; i++) {
                                                                                        try {
                                                                                            Thread.sleep(450);
                                                                                        } catch (InterruptedException e) {
                                                                                            e.printStackTrace();
                                                                                        }
                                                                                        int position = lovechina[i];
                                                                                        Message message = new Message();
                                                                                        message.obj = position;
                                                                                        message.what = 10;
                                                                                        handler.sendMessage(message);
                                                                                    }
                                                                                } else
                                                                                    if (soundPosition == 17) {
                                                                                        for (int i = 0; i < snow.length; i++) {
                                                                                            try {
                                                                                                Thread.sleep(500);
                                                                                            } catch (InterruptedException e) {
                                                                                                e.printStackTrace();
                                                                                            }
                                                                                            int position = snow[i];
                                                                                            Message message = new Message();
                                                                                            message.obj = position;
                                                                                            message.what = 10;
                                                                                            handler.sendMessage(message);
                                                                                        }
                                                                                    } else
                                                                                        if (soundPosition == 18) {
                                                                                            // Tune 18 at 400 ms per entry. Its 81 entries give
                                                                                            // 500 + 81 × 400 = 32,900 ms until the end marker.
                                                                                            for (int i = 0; i < kite.length; i++) {
                                                                                                try {
                                                                                                    Thread.sleep(400);
                                                                                                } catch (InterruptedException e) {
                                                                                                    e.printStackTrace();
                                                                                                }
                                                                                                int position = kite[i];
                                                                                                Message message = new Message();
                                                                                                message.obj = position;
                                                                                                message.what = 10;
                                                                                                handler.sendMessage(message);
                                                                                            }
                                                                                        } else
                                                                                            if (soundPosition == 19) {
                                                                                                for (int i = 0; i < pullwire.length; i++) {
                                                                                                    try {
                                                                                                        Thread.sleep(500);
                                                                                                    } catch (InterruptedException e) {
                                                                                                        e.printStackTrace();
                                                                                                    }
                                                                                                    int position = pullwire[i];
                                                                                                    Message message = new Message();
                                                                                                    message.obj = position;
                                                                                                    message.what = 10;
                                                                                                    handler.sendMessage(message);
                                                                                                }
                                                                                            } else
                                                                                                if (soundPosition == 20) {
                                                                                                    for (int i = 0; i < pot.length; i++) {
                                                                                                        try {
                                                                                                            Thread.sleep(500);
                                                                                                        } catch (InterruptedException e) {
                                                                                                            e.printStackTrace();
                                                                                                        }
                                                                                                        int position = pot[i];
                                                                                                        Message message = new Message();
                                                                                                        message.obj = position;
                                                                                                        message.what = 10;
                                                                                                        handler.sendMessage(message);
                                                                                                    }
                                                                                                } else
                                                                                                    if (soundPosition == 21) {
                                                                                                        // Tune 21 at 500 ms per entry. Its 124 entries make
                                                                                                        // it the longest shown timing, 500 + 124 × 500 =
                                                                                                        // 62,500 ms.
                                                                                                        for (int i = 0; i < balloon.length; i++) {
                                                                                                            try {
                                                                                                                Thread.sleep(500);
                                                                                                            } catch (InterruptedException e) {
                                                                                                                e.printStackTrace();
                                                                                                            }
                                                                                                            int position = balloon[i];
                                                                                                            Message message = new Message();
                                                                                                            message.obj = position;
                                                                                                            message.what = 10;
                                                                                                            handler.sendMessage(message);
                                                                                                        }
                                                                                                    }

            }
        });
        // The thread is not kept or stopped. It runs until its array is done, even after the
        // activity finishes, but the handler only plays its notes while autoPlayFlag is set.
        autoPlayFlag=true;
        // autoPlayFlag is set before start, so the handler accepts the very first note. The thread
        // reads only soundPosition, the arrays and handler.
        thread.start();
    }
//每根琴弦点击时播放音符并显示动画
    private void getclick(){
        // Each listener follows one pattern: img[p] plays soundID key p+1, shakes the same view
        // through its named field, and fades finger(p+1). Both the note thread, through
        // performClick, and direct touches reach these listeners.
        img[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments are left and right volume 1, priority 0, loop 0 (play once) and
                // rate 1.0. The returned stream ID is not kept, so a note cannot be stopped early.
                // get(1) unboxes the sample ID that initSound stored for sound21.
                soundPool.play(soundID.get(1),1,1,0,0,1.0f);
                // The same shakeAnimation and fingerAnimation objects are shared by all strings.
                // Starting one on a new view restarts it from the beginning.
                img0.startAnimation(shakeAnimation);
                // Shake and fade start together, so the string and its hand react on the same
                // frame as the sound is requested.
                finger1.startAnimation(fingerAnimation);
            }
        });
        img[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(2),1,1,0,0,1.0f);
                img1.startAnimation(shakeAnimation);
                finger2.startAnimation(fingerAnimation);
            }
        });
        img[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(3),1,1,0,0,1.0f);
                img2.startAnimation(shakeAnimation);
                finger3.startAnimation(fingerAnimation);
            }
        });
        img[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(4),1,1,0,0,1.0f);
                img3.startAnimation(shakeAnimation);
                finger4.startAnimation(fingerAnimation);
            }
        });
        img[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(5),1,1,0,0,1.0f);
                img4.startAnimation(shakeAnimation);
                finger5.startAnimation(fingerAnimation);
            }
        });
        img[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(6),1,1,0,0,1.0f);
                img5.startAnimation(shakeAnimation);
                finger6.startAnimation(fingerAnimation);
            }
        });
        img[6].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(7),1,1,0,0,1.0f);
                img6.startAnimation(shakeAnimation);
                finger7.startAnimation(fingerAnimation);
            }
        });
        img[7].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(8),1,1,0,0,1.0f);
                img7.startAnimation(shakeAnimation);
                finger8.startAnimation(fingerAnimation);
            }
        });
        img[8].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(9),1,1,0,0,1.0f);
                img8.startAnimation(shakeAnimation);
                finger9.startAnimation(fingerAnimation);
            }
        });
        img[9].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(10),1,1,0,0,1.0f);
                img9.startAnimation(shakeAnimation);
                finger10.startAnimation(fingerAnimation);
            }
        });
        img[10].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Middle of the range: img[10] uses key 11, and since key k holds sound(22-k), it
                // plays sound11.
                soundPool.play(soundID.get(11),1,1,0,0,1.0f);
                img10.startAnimation(shakeAnimation);
                finger11.startAnimation(fingerAnimation);
            }
        });
        img[11].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(12),1,1,0,0,1.0f);
                img11.startAnimation(shakeAnimation);
                finger12.startAnimation(fingerAnimation);
            }
        });
        img[12].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(13),1,1,0,0,1.0f);
                img12.startAnimation(shakeAnimation);
                finger13.startAnimation(fingerAnimation);
            }
        });
        img[13].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(14),1,1,0,0,1.0f);
                img13.startAnimation(shakeAnimation);
                finger14.startAnimation(fingerAnimation);
            }
        });
        img[14].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(15),1,1,0,0,1.0f);
                img14.startAnimation(shakeAnimation);
                finger15.startAnimation(fingerAnimation);
            }
        });
        img[15].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(16),1,1,0,0,1.0f);
                img15.startAnimation(shakeAnimation);
                finger16.startAnimation(fingerAnimation);
            }
        });
        img[16].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(17),1,1,0,0,1.0f);
                img16.startAnimation(shakeAnimation);
                finger17.startAnimation(fingerAnimation);

            }
        });
        img[17].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(18),1,1,0,0,1.0f);
                img17.startAnimation(shakeAnimation);
                finger18.startAnimation(fingerAnimation);
            }
        });
        img[18].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(19),1,1,0,0,1.0f);
                img18.startAnimation(shakeAnimation);
                finger19.startAnimation(fingerAnimation);
            }
        });
        img[19].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundPool.play(soundID.get(20),1,1,0,0,1.0f);
                img19.startAnimation(shakeAnimation);
                finger20.startAnimation(fingerAnimation);
            }
        });
        img[20].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // img[20] uses key 21, which initSound loaded from sound1, the last raw resource
                // in the reversed order.
                soundPool.play(soundID.get(21),1,1,0,0,1.0f);
                img20.startAnimation(shakeAnimation);
                finger21.startAnimation(fingerAnimation);
            }
        });
        // img[21] to img[23] get listeners with empty bodies. A performClick on them, as the
        // handler does for each 23 rest in the scores, returns without sound or animation.
        img[21].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        img[22].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        img[23].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    //每隔16秒随机让一张四季背景图片渐变
    private Thread autoPlayFun2(){
        // Each call builds a new unstarted thread. The loop inside runs until autoPlayFlag2 is
        // cleared, sleeping 16 seconds between fades, and never touches a view directly.
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // If a fade loop is already running on this instance, a second thread returns at
                // once, so at most one loop advances here.
                if (autoPlayFlag2) return;
                autoPlayFlag2 = true;
                // onDestroy sets autoPlayFlag2 back to false, which ends the loop after its sleep.
                while (autoPlayFlag2) {
                    // Math.random() lies in [0, 1), so this yields an integer from 1 to 30. For
                    // example, 0.47 × 30 = 14.1 truncates to 14, plus 1 gives 15, which selects
                    // img_dong.
                    switch ((int) (Math.random() * 30) + 1){
                        // The cases group values by their remainder mod 5, six values each. Each
                        // of the five images therefore has a 6-in-30, or one-in-five, chance per
                        // round.
                        case 1:
                        case 6:
                        case 11:
                        case 16:
                        case 21:
                        case 26:
                            fade(img_chun1);
                            break;
                        case 2:
                        case 7:
                        case 12:
                        case 17:
                        case 22:
                        case 27:
                            fade(img_chun2);
                            break;
                        case 3:
                        case 8:
                        case 13:
                        case 18:
                        case 23:
                        case 28:
                            fade(img_xia);
                            break;
                        case 4:
                        case 9:
                        case 14:
                        case 19:
                        case 24:
                        case 29:
                            fade(img_qiu);
                            break;
                        case 5:
                        case 10:
                        case 15:
                        case 20:
                        case 25:
                        case 30:
                            fade(img_dong);
                            break;
                    }
                    try {
                        // Sleeping 16 seconds keeps fades from overlapping with the 15-second
                        // imgAnimation. After onDestroy clears the flag, the loop can still wait
                        // up to this long before it exits.
                        Thread.sleep(16000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    // The fade thread is not the UI thread, so the animation is started on the view's own thread.
    private void fade(final View view) {
        // The fade thread cannot touch views, so the start is posted to the view's message queue.
        // It then runs on the UI thread. The same imgAnimation object is reused for each of the
        // five images.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.startAnimation(imgAnimation);
            }
        });
    }
    //加载音频文件
    private void initSound() {
        // The builder is created only on Lollipop or later, and the next two steps use the same
        // version check.
        SoundPool.Builder builder=null;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            builder=new SoundPool.Builder();
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // Caps the pool at 10 streams sounding at once. At 400 ms per entry that covers the
            // notes started in the last 3.6 to 4 seconds, rests excluded.
            builder.setMaxStreams(10);
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            soundPool=builder.build();
        }

        // load returns a sample ID at once and decodes in the background, and the sample becomes
        // playable once loading finishes. Priority 1 is stored but has no documented effect. Keys
        // run 1 to 21 against raw sound21 down to sound1.
        soundID.put(1,soundPool.load(this,R.raw.sound21,1));
        soundID.put(2,soundPool.load(this,R.raw.sound20,1));
        soundID.put(3,soundPool.load(this,R.raw.sound19,1));
        soundID.put(4,soundPool.load(this,R.raw.sound18,1));
        soundID.put(5,soundPool.load(this,R.raw.sound17,1));
        soundID.put(6,soundPool.load(this,R.raw.sound16,1));
        soundID.put(7,soundPool.load(this,R.raw.sound15,1));
        soundID.put(8,soundPool.load(this,R.raw.sound14,1));
        soundID.put(9,soundPool.load(this,R.raw.sound13,1));
        soundID.put(10,soundPool.load(this,R.raw.sound12,1));
        soundID.put(11,soundPool.load(this,R.raw.sound11,1));
        soundID.put(12,soundPool.load(this,R.raw.sound10,1));
        soundID.put(13,soundPool.load(this,R.raw.sound9,1));
        soundID.put(14,soundPool.load(this,R.raw.sound8,1));
        soundID.put(15,soundPool.load(this,R.raw.sound7,1));
        soundID.put(16,soundPool.load(this,R.raw.sound6,1));
        soundID.put(17,soundPool.load(this,R.raw.sound5,1));
        soundID.put(18,soundPool.load(this,R.raw.sound4,1));
        soundID.put(19,soundPool.load(this,R.raw.sound3,1));
        soundID.put(20,soundPool.load(this,R.raw.sound2,1));
        soundID.put(21,soundPool.load(this,R.raw.sound1,1));

    }
    private void initdata(){
        // The exit button clears autoPlayFlag first, so any note or end marker still queued or
        // sent later is ignored. A tune that would open SplashTaskActivity at its end does not do
        // so after an early exit.
        tuichu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing autoPlayFlag makes the handler drop the note thread's later notes and
                // its end marker; finish() leaves the screen.
                autoPlayFlag=false;
                finish();
            }
        });
        // Opening the score does not pause the note thread; the tune keeps playing under the
        // dialog.
        open_sheetmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsheetmusic();
            }
        });
    }

    private void showsheetmusic(){
        // A new Dialog is built on each tap using the MusicDialog style, so repeated taps stack
        // separate dialogs.
        final Dialog bottomDialog = new Dialog(this, R.style.MusicDialog);//此处设置dialog弹出样式
        // Tune indexes map to layout names out of numeric order, for example 0 to
        // dialog_content_normal6 and 8 to dialog_content_normal. Inflating with a null parent
        // leaves the root without layout params until it is attached.
        if (soundPosition==0){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal6, null);
        }else if (soundPosition==1){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal11, null);
        }else if (soundPosition==2){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal13, null);
        }else if (soundPosition==3){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal15, null);
        }else if (soundPosition==4){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal14, null);
        }else if (soundPosition==5){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal9, null);
        }else if (soundPosition==6){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal10, null);
        }else if (soundPosition==7){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal12, null);
        }else if (soundPosition==8){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        }else if (soundPosition==9){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal1, null);
        }else if (soundPosition==10){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal2, null);
        }else if (soundPosition==11){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal3, null);
        }else if (soundPosition==12){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal4, null);
        }else if (soundPosition==13){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal5, null);
        }else if (soundPosition==14){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal7, null);
        }else if (soundPosition==15){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal8, null);
        }else if (soundPosition==16){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal16, null);
        }else if (soundPosition==17){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal17, null);
        }else if (soundPosition==18){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal18, null);
        }else if (soundPosition==19){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal19, null);
        }else if (soundPosition==20){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal20, null);
        }else if (soundPosition==21){
            contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal21, null);
        }

        // Attaching the view to the dialog gives it layout params, so they are read only after
        // this call. They are then widened to the screen's full pixel width.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // TOP gravity places the dialog at the top of the screen. Touching outside cancels it, and
        // Dialog_Animation sets its enter and exit animations.
        bottomDialog.getWindow().setGravity(Gravity.TOP);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.Dialog_Animation);
        bottomDialog.show();
        // Every score layout must contain close_score. The listener is attached after show, but it
        // refers to the same view, so the button dismisses this dialog.
        contentView.findViewById(R.id.close_score).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The switch has only a default branch, so taps on the finger views that reach this method
        // change nothing.
        switch (v.getId()){
            default:break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the pool frees all samples. Clearing autoPlayFlag in the same main-thread
        // callback makes the handler drop the queued notes, so no later click reaches the released
        // pool.
        soundPool.release();
        autoPlayFlag=false;
        // Clearing this volatile flag ends the fade loop after its current sleep of up to 16
        // seconds.
        autoPlayFlag2=false;
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onADLoad() {
        adLoaded = true;
        // The expiry is on the elapsedRealtime clock, as showad's comparison shows. expire minus
        // elapsed time now plus wall-clock time now gives the wall-clock expiry. For example,
        // 5,000,000 − 4,400,000 leaves 600,000 ms, which is ten minutes from now.
        String msg = "load ad success ! expireTime = " + new Date(rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime() + System.currentTimeMillis());
        Log.d(TAG, "eCPM = " + rewardVideoAD.getECPM() + " ,"
                + " eCPMLevel = " + rewardVideoAD.getECPMLevel());
        // An ad is shown as soon as it loads, through the same checks showad applies to any call.
        showad();
    }

    private void showad(){
        // Without a completed load for the current object there is nothing to show, so the method
        // returns.
        if (!adLoaded) {
            return;
        }

        // hasShown stops one loaded ad from being shown twice.
        if (this.rewardVideoAD != null && !this.rewardVideoAD.hasShown()) {
            long delta = 1000;//给广告过期时间留出缓冲，快过期的广告不再展示
            // The comparison is strict and reserves a 1000 ms margin. With an expiry of 10,000 on
            // the elapsed clock, a call at 8,999 shows the ad and a call at 9,000 does not.
            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                rewardVideoAD.showAD(this);
            }
        }
    }
    private void atuoloadad(){
        // Reads volume_on_checkbox from the current content view. findViewById returns null if
        // that id is absent there, and isChecked would then throw.
        boolean volumeOn = ((CheckBox) findViewById(R.id.volume_on_checkbox)).isChecked();
        // Each call replaces the previous ad object and passes this activity as its listener. The
        // volume choice is fixed when the object is made.
        rewardVideoAD = new RewardVideoAD(this, getPosID(), this, volumeOn);
        // Both flags are cleared before loadAD, so showad waits for this load's onADLoad rather
        // than using an earlier result.
        adLoaded = false;
        videoCached = false;
        /**
         * 拉取激励视频广告
         */
        rewardVideoAD.loadAD();
    }
    @Override
    public void onVideoCached() {
        videoCached = true;
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward() {

    }

    @Override
    public void onADClick() {
        // getExts returns a map of extra ad fields. The value for "clickUrl" is cast to String and
        // logged, and the cast throws if that value is of another type.
        String clickUrl = (String) rewardVideoAD.getExts().get("clickUrl");
        Log.i(TAG, "onADClick clickUrl: " + clickUrl);
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
    }

    @Override
    public void onError(AdError adError) {
        // Builds a message from the SDK's error code and text using the device's default locale.
        final String errorMsg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
    }

    private String getPosID() {
        // Returns the fixed placement ID string passed to the RewardVideoAD constructor in
        // atuoloadad.
        return "YOUR_POS_ID";
    }

    /**
     * Score for tune 8. Each entry is an img index or 23 for a rest, and the final 100 ends the
     * tune. Value 14 plays soundID key 15, which is sound7.
     */
    private int[] sea = {
            23,23,14,13,12,11,10,23,23,23,12,11,10,9,8,23,23,23,8,9,
            8,9,10,11,12,13,14,13,12,11,10,23,23,23,23,14,13,12,11,10,
            23,23,23,12,11,10,9,8,23,23,23,8,9,8,9,10,11,12,13,14,
            13,12,11,10,23,23,23,100
    };
    /**
     * Score for tune 9, played at 460 ms per entry. Its end marker opens SplashTaskActivity.
     */
    private int[] plumblossom = {
            23,23,13,13,12,13,14,15,14,23,23,13,14,12,23,13,10,9,10,13,
            11,23,23,11,11,10,11,12,13,11,23,23,11,13,12,23,11,9,8,11,
            12,10,23,23,23,13,13,12,13,14,15,14,23,23,13,14,12,23,13,10,
            9,10,13,11,23,23,11,11,10,11,12,13,11,23,23,11,13,12,23,11,
            9,8,11,12,10,23,23,23,100
    };

    /**
     * Score for tune 10, played at 500 ms per entry. When it ends, the activity just finishes.
     */
    private int[] pipayu = {
            23,23,14,13,14,23,23,13,14,15,14,13,12,11,12,23,23,11,12,13,
            12,11,12,10,23,23,10,23,10,8,9,23,23,12,13,14,13,14,23,23,13,
            14,15,14,13,12,11,12,23,23,11,12,13,12,11,12,10,23,23,10,23,
            10,8,9,23,23,14,13,14,23,23,14,13,14,15,14,13,12,11,12,23,
            23,12,13,14,13,14,23,13,14,15,15,16,13,16,17,17,23,23,15,17,
            16,17,14,23,16,17,14,23,12,13,14,15,14,12,23,23,17,16,17,14,
            23,16,17,14,23,23,14,15,15,13,14,12,23,23,23,100
    };
    /**
     * Score for tune 12, played at 400 ms per entry. It uses 8 to 17 for notes, 23 for rests and
     * 100 as the end marker.
     */
    private int[] cloudwater = {
            12,12,13,14,15,14,23,23,23,14,15,13,14,11,12,23,23,23,11,11,
            13,12,11,12,13,10,23,23,23,14,12,12,11,10,11,23,23,23,14,11,
            8,9,9,9,23,23,23,11,11,12,11,12,13,14,13,23,23,23,14,16,
            15,16,13,14,23,23,23,14,14,15,14,15,16,17,16,23,16,14,14,14,
            13,23,23,23,11,12,13,14,15,14,23,23,23,14,15,13,14,11,12,23,
            23,23,11,11,13,12,11,12,14,10,23,23,23,14,11,8,9,9,9,23,
            23,23,11,11,13,12,11,12,14,10,23,23,23,14,11,8,9,9,9,23,
            23,23,100
    };
    /**
     * Score for tune 11, at 500 ms per entry. Its entries start as low as 3, which plays key 4,
     * that is sound18.
     */
    private int[] fishingboat = {
            23,23,5,10,10,23,23,23,4,9,9,23,23,23,6,11,11,23,23,23,
            5,10,10,23,23,23,7,12,12,23,23,23,6,11,11,23,23,23,8,13,
            13,23,23,23,7,12,12,23,23,23,9,14,14,23,23,23,8,13,13,23,
            23,23,10,15,15,23,23,23,8,13,13,23,23,23,9,14,14,23,23,23,
            7,12,12,23,23,23,8,13,13,23,23,23,6,11,11,23,23,23,7,12,
            12,23,23,23,5,10,10,23,23,23,6,11,11,23,23,23,4,9,9,23,
            23,23,5,10,10,23,23,23,3,8,8,23,23,23,100
    };
    /**
     * Score for tune 13, at 500 ms per entry. Its end marker opens SplashTaskActivity.
     */
    private int[] pinghu = {
            23,23,12,23,13,17,16,15,15,14,15,16,17,23,15,14,15,13,23,23,
            17,16,15,14,15,16,17,15,14,13,23,23,12,13,11,13,13,12,14,23,
            23,14,15,14,13,13,12,11,23,23,14,12,11,11,13,23,14,11,11,13,
            23,23,14,13,14,11,13,14,12,10,23,15,15,12,13,14,23,23,14,15,
            14,13,12,14,13,14,15,14,13,14,11,23,23,12,13,11,11,23,12,13,
            23,14,13,14,14,23,14,13,23,12,11,13,14,12,10,23,23,18,17,23,
            18,17,17,16,15,16,14,23,23,17,16,18,18,17,18,17,15,23,23,16,
            15,14,15,16,13,23,12,15,13,16,15,23,14,16,15,15,13,13,14,15,
            17,16,23,23,13,17,23,13,16,23,13,15,23,17,16,15,14,15,14,15,
            16,17,18,23,16,17,16,15,16,15,13,23,23,23,100
    };
    /**
     * Score for tune 0, the default when the intent has no index. It plays at 500 ms per entry and
     * ends by opening SplashTaskActivity.
     */
    private int[] zhifou = {
            23, 23, 10, 11, 12, 11, 12, 9, 23, 23, 12, 11, 12, 11, 9, 8, 23, 23, 23, 9, 8, 9, 8, 9, 12,
            12, 23, 23, 11, 10, 11, 12, 12, 23, 23, 23, 10, 11, 12, 11, 12, 9, 23, 23, 9, 12, 11, 10, 13, 12, 23, 23,
            23, 12, 13, 14, 12, 11, 12, 10, 23, 23, 11, 10, 9, 8, 9, 23, 23, 12, 14, 14, 13, 14, 12, 23, 23, 12, 15, 15,
            14, 15, 12, 23, 23, 15, 15, 14, 13, 14, 13, 12, 11, 12, 13, 12, 23, 23, 12, 9, 23, 23, 12, 9, 23, 23, 9, 10,
            11, 11, 12, 12, 23, 23, 23, 23, 12, 14, 14, 13, 14, 12, 23, 23, 12, 15, 15, 14, 15, 12, 23, 23, 15, 15, 14,
            13, 14, 15, 15, 16, 17, 18, 17, 23, 23, 12, 9, 23, 23, 12, 10, 23, 23, 14, 15, 15, 14, 23, 23, 13, 14, 23,
            23, 23, 100
    };
    /**
     * Score for tune 14, at 500 ms per entry. Its entries start as low as 7, which plays sound14.
     */
    private int[] liangzhu = {
            23,23,13,12,11,10,23,23,11,10,9,8,23,23,15,14,15,13,14,13,12,11,
            12,13,12,13,12,23,11,12,13,11,12,13,12,11,10,23,23,8,9,11,9,10,
            8,23,23,9,10,8,23,23,23,23,7,23,8,9,10,11,9,10,8,23,
            13,15,14,13,12,13,11,23,23,11,11,12,10,9,8,9,10,11,7,10,
            9,8,9,10,8,23,23,23,12,13,9,11,9,10,8,23,23,7,8,7,8,9,
            10,11,9,23,23,8,9,10,11,13,12,11,12,11,10,9,8,7,23,10,
            9,10,9,8,7,8,9,10,8,23,23,23,23,7,23,8,9,10,11,9,
            10,8,23,13,15,14,13,12,13,11,23,23,11,11,12,10,9,8,9,10,
            11,7,10,9,8,9,10,8,23,23,23,12,13,9,11,9,10,8,23,23,
            7,8,7,8,9,10,11,9,23,23,8,9,10,11,13,12,11,12,11,10,
            9,8,7,23,10,9,10,9,8,7,8,9,10,8,23,23,23,100
    };
    /**
     * Score for tune 15, at 500 ms per entry, ending with a plain finish.
     */
    private int[] erquan = {
            23,23,14,13,14,12,23,11,23,23,23,11,23,10,23,12,23,13,14,14,13,23,
            23,23,13,13,12,11,14,13,14,12,23,23,23,11,12,13,15,14,12,10,23,23,
            23,15,14,17,23,15,23,15,17,17,16,15,14,16,13,23,23,23,13,12,13,14,
            13,23,23,23,13,13,14,14,13,13,12,23,23,23,12,12,11,11,9,9,10,23,
            23,23,10,11,12,10,11,12,13,23,23,23,15,14,17,23,15,23,23,23,15,17,
            16,15,14,11,13,23,23,23,12,12,13,14,15,15,12,12,14,15,13,23,23,23,
            13,13,14,14,13,14,13,23,23,23,12,12,11,11,9,9,10,23,23,23,10,11,
            12,10,11,12,13,23,23,23,13,13,13,12,14,23,23,23,14,14,14,14,13,23,
            23,23,13,13,14,14,13,13,12,23,23,23,12,12,11,11,9,9,10,23,23,23,
            10,11,12,10,11,12,13,23,23,23,100
    };
    /**
     * Score for tune 5, at 500 ms per entry. Its end marker opens SplashTaskActivity.
     */
    private int[] womanfloewr = {
            23,23,12,13,13,14,13,23,23,23,12,13,13,14,13,23,23,23,10,11,12,15,
            14,23,12,23,13,23,23,23,14,15,15,16,15,23,14,13,14,12,11,10,23,23,
            23,9,10,11,13,12,23,11,23,10,23,23,23,12,13,17,23,23,17,17,16,16,
            15,13,23,23,23,12,13,15,23,23,15,15,15,14,14,13,12,23,23,23,23,12,
            13,17,23,23,17,17,16,16,15,14,23,23,23,14,15,16,23,23,16,16,17,15,
            14,13,23,23,23,12,13,12,13,14,13,23,23,23,12,13,13,14,13,23,23,23,
            10,11,12,15,14,23,12,23,13,23,23,23,14,15,15,16,15,14,23,23,23,13,
            14,12,11,10,23,23,23,9,10,11,13,12,23,11,23,10,23,23,23,100
    };
    /**
     * Score for tune 6, at 400 ms per entry. Its notes stay between 9 and 12, that is sound12 down
     * to sound9.
     */
    private int[] havana = {
            23,23,10,12,12,10,10,9,23,23,23,12,11,12,12,12,11,10,12,12,
            10,10,9,23,23,23,12,11,12,12,12,11,10,12,12,10,10,9,23,23,
            23,12,11,12,12,12,11,10,12,10,23,12,11,12,11,10,12,9,23,23,
            23,23,23,10,12,12,10,10,9,23,23,23,12,11,12,12,12,11,10,12,
            12,10,10,9,23,23,23,12,11,12,12,12,11,10,12,12,10,10,9,23,
            23,23,12,11,12,12,12,11,10,12,10,23,12,11,12,11,10,12,9,23,
            23,23,100
    };
    /**
     * Score for tune 1, at 400 ms per entry. It includes 19, the highest index any score sends,
     * which plays sound2.
     */
    private int[] rainon = {
            23,23,11,12,13,14,11,12,13,14,12,23,11,23,10,23,23,10,10,14,
            14,14,13,13,12,11,10,12,23,23,23,11,12,13,14,11,12,13,14,12,
            11,12,13,10,23,23,23,10,14,14,14,13,13,12,11,12,10,23,23,23,
            12,13,12,13,12,14,23,12,11,10,9,10,13,12,23,23,23,14,14,14,
            13,14,14,17,15,16,23,23,23,13,14,18,17,14,16,23,16,15,15,13,
            16,17,15,23,15,16,17,16,15,16,15,18,19,17,23,23,23,13,14,18,
            17,14,16,16,15,15,13,16,17,15,23,14,17,15,15,14,17,15,15,14,
            15,23,23,23,100
    };
    /**
     * Score for tune 7, at 400 ms per entry. It has 107 entries including the end marker.
     */
    private int[] tomoon = {
            23,23,8,23,9,10,11,12,13,14,23,23,23,14,15,23,14,13,12,13,14,
            15,23,14,13,12,13,14,15,23,14,13,12,13,14,12,23,23,23,12,13,
            12,11,10,11,23,12,13,12,11,10,11,12,13,12,11,8,9,10,23,23,
            23,10,11,12,14,13,12,15,13,14,23,23,23,15,18,15,14,13,12,23,
            23,23,11,12,13,11,12,13,12,11,9,23,23,23,13,14,13,12,12,13,
            11,10,23,23,23,100
    };
    /**
     * Score for tune 2, at 450 ms per entry. Its notes use indexes 8 to 14.
     */
    private int[] shenhua = {
            23,23,9,23,12,23,10,23,23,9,10,11,10,12,23,23,9,23,14,23,
            13,14,13,11,12,12,23,23,9,23,14,23,13,11,12,12,12,23,10,23,
            23,9,23,12,23,11,23,10,9,23,23,23,9,23,12,23,10,23,23,9,
            10,11,10,12,23,23,9,23,14,23,13,14,13,11,12,12,23,23,9,23,
            14,23,13,11,12,12,12,23,10,23,23,9,23,12,23,11,23,10,9,23,
            23,23,9,10,10,11,12,10,10,23,8,23,9,10,11,12,12,23,23,9,
            10,10,11,12,10,10,23,8,23,9,10,11,10,10,23,23,9,10,10,11,
            12,10,10,23,8,23,9,10,11,12,12,23,23,9,10,10,11,12,10,10,
            23,8,23,9,10,11,10,10,23,23,9,10,10,11,12,10,10,23,8,23,
            9,10,11,12,12,23,23,9,10,10,11,12,10,10,23,8,23,9,10,11,
            10,10,23,23,9,10,10,11,12,10,10,23,8,23,9,10,11,12,12,23,
            23,9,10,10,11,12,10,10,23,8,23,9,10,11,10,10,23,23,23,23,
            9,10,10,10,11,12,10,10,23,8,23,23,10,23,10,23,8,23,10,9,
            23,23,23,100
    };
    /**
     * Score for tune 4, at 450 ms per entry. It is the one score that sends index 5.
     */
    private int[] molihua = {
            23,23,12,12,13,14,15,15,14,13,13,14,13,23,23,12,12,13,14,15,
            15,14,13,13,14,13,23,23,8,13,13,12,13,14,14,13,23,23,12,11,
            12,8,13,12,11,5,10,10,11,10,23,23,12,11,10,14,12,13,14,15,
            13,23,23,11,12,13,11,12,10,9,8,23,23,9,10,14,12,10,10,9,
            10,9,8,23,23,12,12,13,14,15,15,14,13,13,14,13,23,23,12,12,
            13,14,15,15,14,13,13,14,13,23,23,8,13,13,12,13,14,14,13,23,
            23,12,11,12,8,13,12,11,5,10,10,11,10,23,23,12,11,10,14,12,
            13,14,15,13,23,23,11,12,13,11,12,10,9,8,23,23,9,10,14,12,
            10,10,9,10,9,8,23,23,14,15,14,17,23,23,15,15,14,18,18,23,
            23,100
    };
    /**
     * Score for tune 3, at 450 ms per entry, ending with a plain finish.
     */
    private int[] smallcity = {
            23,23,12,13,14,13,14,15,13,23,23,13,14,12,11,12,13,11,23,23,
            11,11,12,13,14,15,14,14,15,14,13,23,23,13,13,11,12,11,10,23,
            23,10,9,10,11,12,23,23,11,12,9,10,8,23,23,9,10,11,12,13,
            12,15,14,13,23,23,15,15,14,13,13,14,13,13,12,11,12,23,23,13,
            13,14,12,11,10,23,23,15,15,14,13,13,14,13,13,12,11,12,23,23,
            13,13,14,12,11,10,23,23,100
    };
    /**
     * Score for tune 16, at 450 ms per entry, ending with a plain finish.
     */
    private int[] lovechina = {
            23,23,10,12,10,12,13,12,23,23,13,10,11,13,12,23,23,10,12,10,
            12,13,15,15,13,13,12,11,23,23,10,12,10,12,13,12,23,23,13,10,
            15,13,14,23,23,15,13,13,12,13,12,12,10,11,10,10,10,23,23,13,
            13,16,13,15,13,16,23,23,13,13,16,13,15,13,15,23,23,13,13,16,
            13,15,13,16,13,15,13,23,23,15,17,16,15,23,23,17,15,16,15,23,
            23,16,16,15,15,15,13,23,23,17,15,16,15,23,23,16,16,15,15,14,
            15,15,23,23,17,15,16,15,23,23,16,16,15,15,15,13,23,23,17,15,
            16,15,23,23,16,16,15,15,16,16,15,15,23,23,16,16,15,15,16,16,
            15,15,16,16,15,23,23,17,17,16,15,23,23,100
    };
    /**
     * Score for tune 17, at 500 ms per entry. It reaches down to index 7, which plays sound14.
     */
    private int[] snow = {
            23,23,12,12,12,11,10,11,11,11,12,9,23,23,11,12,8,23,10,10,
            10,8,12,23,23,12,12,12,11,10,11,11,11,12,9,23,23,11,12,8,
            23,10,10,10,7,9,23,23,12,12,12,11,10,11,11,11,12,9,23,23,
            11,12,8,23,10,10,10,8,12,23,23,12,14,14,11,10,11,11,12,9,
            23,23,11,12,13,23,23,13,12,11,10,9,23,23,15,12,12,15,15,15,
            14,23,23,13,11,14,13,12,23,23,10,9,9,10,11,12,23,23,15,15,
            15,14,13,12,23,23,15,12,12,15,15,15,14,23,23,14,13,11,14,13,
            12,23,23,10,9,9,10,11,12,23,23,12,12,12,11,10,10,10,7,9,
            23,23,100
    };
    /**
     * Score for tune 18, at 400 ms per entry. Its 81 entries end at 32,900 ms.
     */
    private int[] kite = {
            23, 23, 9, 10, 11, 12, 23, 23, 7, 10, 11, 9, 23, 23, 9, 13, 12, 11, 23, 23, 8, 10, 11, 9, 23,
            23, 10, 10, 9, 23, 9, 12, 12, 11, 11, 10, 11, 23, 23, 10, 10, 9, 23, 9, 10, 10, 10, 9, 7, 8, 23, 23, 10, 10,
            9, 23, 9, 13, 13, 12, 11, 10, 11, 23, 23, 9, 12, 12, 23, 9, 12, 12, 23, 9, 23, 8, 23, 9, 23, 23, 100
    };
    /**
     * Score for tune 19, at 500 ms per entry. Its end marker opens SplashTaskActivity.
     */
    private int[] pullwire = {
            23, 23, 10, 23, 10, 8, 8, 7, 8, 9, 23, 23, 10, 23, 10, 8, 8, 7, 11, 12, 23, 23, 12, 13,
            11, 23, 12, 11, 23, 23, 10, 10, 10, 10, 10, 11, 12, 23, 23, 11, 12, 9, 23, 23, 11, 12, 9, 23, 8, 23, 9, 23,
            23, 10, 23, 10, 8, 8, 7, 8, 9, 23, 23, 10, 23, 10, 8, 8, 7, 11, 12, 23, 23, 12, 13, 11, 23, 12, 11, 23, 23,
            10, 10, 10, 10, 10, 11, 12, 23, 23, 11, 12, 9, 23, 23, 11, 12, 9, 23, 8, 23, 9, 23, 23, 9, 10, 11, 12, 9,
            11, 23, 23, 9, 10, 10, 8, 7, 8, 23, 23, 9, 10, 11, 12, 9, 11, 12, 13, 12, 23, 23, 9, 10, 11, 12, 9, 11, 23,
            23, 10, 10, 10, 10, 10, 11, 12, 23, 23, 11, 12, 9, 23, 23, 11, 12, 9, 23, 8, 23, 9, 23, 23, 100
    };
    /**
     * Score for tune 20, at 500 ms per entry, ending with a plain finish.
     */
    private int[] pot = {
            23, 23, 9, 10, 9, 12, 23, 23, 11, 12, 13, 14, 9, 23, 23, 10, 10, 12, 12, 11, 23, 23, 11, 13,
            11, 12, 23, 23, 12, 13, 12, 13, 23, 23, 12, 13, 14, 11, 11, 23, 23, 9, 10, 12, 10, 23, 23, 11, 10, 10, 23,
            8, 23, 9, 23, 23, 9, 10, 9, 12, 23, 23, 11, 12, 13, 14, 9, 23, 23, 10, 10, 12, 12, 11, 23, 23, 11, 13, 11,
            12, 23, 23, 12, 13, 12, 13, 23, 23, 12, 13, 14, 11, 11, 23, 23, 9, 10, 12, 10, 23, 23, 11, 10, 10, 23, 8,
            23, 9, 23, 23, 12, 12, 13, 14, 14, 13, 14, 11, 23, 23, 12, 13, 13, 12, 11, 12, 23, 23, 9, 12, 9, 12, 11, 12,
            13, 14, 12, 23, 23, 12, 12, 13, 14, 14, 13, 14, 11, 23, 23, 13, 13, 12, 13, 9, 23, 23, 9, 12, 9, 12, 11, 12,
            13, 10, 9, 23, 23, 100
    };

    /**
     * Score for tune 21, at 500 ms per entry. Its notes use indexes 13 to 19, that is sound8 up to
     * sound2, and its 124 entries end at 62,500 ms.
     */
    private int[] balloon = {
            23,23,13,17,17,23,23,17,17,16,23,23,15,16,17,15,23,23,14,15,
            18,15,17,17,23,23,13,17,17,23,23,17,17,16,23,23,15,16,17,19,
            23,23,18,14,15,16,15,23,23,13,17,17,23,23,17,17,16,23,23,15,
            16,17,15,23,23,14,15,18,15,17,17,23,23,13,17,17,23,23,17,17,
            16,23,23,15,16,17,19,23,23,18,14,15,16,15,23,23,13,17,17,23,
            23,17,17,16,23,23,15,16,17,19,23,23,18,23,14,23,15,23,16,23,
            15,23,23,100
    };
}
