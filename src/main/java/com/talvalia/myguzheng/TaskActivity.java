/*
 * Runs a task screen with three tasks (share an image, rate the app in a market app, watch a
 * rewarded video) and a claim button. Each task keeps a counter in its own SharedPreferences file,
 * and a counter of 0 shows the pending row while 1 or more shows the done row. onCreate wires the
 * click listeners, reads every counter and applies visibility. A Handler runnable repeats the
 * read-and-show steps every 8 seconds while the screen is open. Claiming stores 100, after which
 * every row shows as claimed; this activity also receives the callbacks of a native express ad and
 * a rewarded video ad.
 */
package com.talvalia.myguzheng;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registered as the listener for both the native express ad and the rewarded video ad, so the
 * SDK's callbacks for both arrive in the methods further down on this same instance.
 */
public class TaskActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener, RewardVideoADListener, AdapterView.OnItemSelectedListener {
    private static final String TAG = TaskActivity.class.getSimpleName();
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;
    private RewardVideoAD rewardVideoAD;
    private EditText posIdEdt;
    private RelativeLayout no_back;
    private RelativeLayout to_share;
    private RelativeLayout to_share1;
    private RelativeLayout to_praise;
    private RelativeLayout to_praise1;
    private RelativeLayout to_watch;
    private RelativeLayout to_watch1;
    private RelativeLayout to_get;
    private RelativeLayout to_get1;
    private TextView tv_share;
    private TextView tv_praise;
    private TextView tv_watch;
    private TextView sharesuccesedtip;
    private TextView text_prasice;
    private TextView praisetexttip;

    /**
     * In-memory copies of the stored task counters, refreshed by the getDateFromSharedPref methods
     * and by the click handlers; visibility and the claim check read these copies, not the
     * preferences directly.
     */
    private int sharecount;
    private int praisecount;
    private int watchcount;
    /**
     * Holds 100 once the reward has been claimed; the default 0, or any other value, leaves the
     * claim button available.
     */
    private int successed_code;
    /**
     * Four separate preference files, MyShare, MyPraise, MyWatch and MySuccessed, each read and
     * written under a single int key.
     */
    private SharedPreferences myshareSharedPref1;
    private SharedPreferences myPraiseSharedPref2;
    private SharedPreferences myWatchSharedPref3;
    private SharedPreferences myPraiseSharedPref10;
    private ViewGroup container;
    /**
     * When true, onADLoaded keeps the new ad view but neither adds nor renders it; onCreate sets
     * it to false before loading, so the native ad is shown right away.
     */
    private boolean isPreloadVideo;


//========================================轮询变量
    private Handler handler = new Handler();
    private static final String SUCCESSED_TEXT = "successed_text";
    private static final String SHARE_TEXT = "share_text";
    private static final String WATCH_TEXT = "watch_text";
    private static final String PRAISE_TEXT = "praise_text";

    /**
     * Reads and shows each task in turn, with the claim state last so that a claimed value of 100
     * overrides the per-task rows chosen just before; it posts itself again, so it keeps running
     * until onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getDateFromSharedPrefshare();
            showvisibilityshare();
            getDateFromSharedPrefpraise();
            showvisibilitypraise();
            getDateFromSharedPrefwatch();
            showvisibilitywatch();
            getDateFromSharedPrefSucceed();
            showvisibilityfinsh();
            handler.postDelayed(this, 8000);//每8秒执行一次runnable.
        }

    };

    //================================================================================================================
    private void StatusColor(boolean isLight){
        // The light status bar flag is only applied from API 23; older versions keep the default
        // status bar look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (isLight) {//白底黑字
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {//黑底白字
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }
    //================================================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because requestWindowFeature inside it has to be called
        // before any content is added to the window.
        settingActionBar();
        StatusColor(true);
        setContentView(R.layout.activity_task);
        container = findViewById(R.id.container);

        // The runnable reads preference fields that are assigned just below; with its 8-second
        // delay on the main thread it cannot run before onCreate returns, and the immediate state
        // comes from the calls at the end of this method.
        handler.postDelayed(runnable, 8000);//每8秒执行一次runnable.
        myshareSharedPref1 = getSharedPreferences("MyShare", Context.MODE_PRIVATE);
        myPraiseSharedPref2 = getSharedPreferences("MyPraise", Context.MODE_PRIVATE);
        myWatchSharedPref3 = getSharedPreferences("MyWatch", Context.MODE_PRIVATE);
        myPraiseSharedPref10 = getSharedPreferences("MySuccessed", Context.MODE_PRIVATE);

        // Runs before any of the init and show calls, since they all use the view fields it
        // assigns.
        getview();

        isPreloadVideo = false;
        refreshAd();

        initdateshare();
        getDateFromSharedPrefshare();
        showvisibilityshare();

        initdatepraise();
        getDateFromSharedPrefpraise();
        showvisibilitypraise();

        initdatewatch();
        getDateFromSharedPrefwatch();
        showvisibilitywatch();

        // The claim group goes last so that, once claimed, it overrides the task rows set by the
        // three groups above.
        initdatefinsh();
        getDateFromSharedPrefSucceed();
        showvisibilityfinsh();
    }


    /**
     * 设置actionBar
     */
    private void settingActionBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        // Translucent status and navigation bars are only requested from API 19, where these
        // window flags first exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
//=============================================================================================================

    private void getview() {
        no_back = findViewById(R.id.no_back);
        to_share = findViewById(R.id.task_to_share);
        to_share1 = findViewById(R.id.task_to_share1);
        to_praise = findViewById(R.id.task_to_praise);
        to_praise1 = findViewById(R.id.task_to_praise1);
        to_watch = findViewById(R.id.task_to_watch);
        to_watch1 = findViewById(R.id.task_to_watch1);
        to_get = findViewById(R.id.to_get);
        to_get1 = findViewById(R.id.to_get1);
        tv_share = findViewById(R.id.tv_share);
        tv_praise = findViewById(R.id.tv_praise);
        tv_watch = findViewById(R.id.tv_watch);
        sharesuccesedtip = findViewById(R.id.sharesuccesedtip);
        text_prasice = findViewById(R.id.text_prasice);
        praisetexttip = findViewById(R.id.praisetexttip);

        no_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }



//=================================分享1==================================================

    private void initdateshare() {
        // The tap only does something while sharecount is 0. The count is saved when the user
        // confirms the permission dialog, before ShareImageActivity opens, so the task counts as
        // done whatever happens on that screen.
        to_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharecount == 0) {

                    new ShowDialog3().show6(TaskActivity.this, "权限说明", "为了保证您正常地使用分享功能，先将图片存储后分享，需要获取您的读写存储权限。", new ShowDialog3.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            //确定的方法
                            if (sharecount == 0){
                                sharecount = sharecount + 1;
                            }
                            // The stored value replaces the in-memory one before the increment,
                            // e.g. stored 0 becomes 1 and 1 is saved with apply; the row is not
                            // switched here, and the runnable's next tick reads 1 and shows
                            // to_share1.
                            sharecount = myshareSharedPref1.getInt(SHARE_TEXT, 0);
                            sharecount++;
                            SharedPreferences.Editor mPraiseEditor = myshareSharedPref1.edit();
                            mPraiseEditor.putInt(SHARE_TEXT, sharecount);
                            mPraiseEditor.apply();
                            Log.i("success==", sharecount+"");
                            Intent intent = new Intent(TaskActivity.this, ShareImageActivity.class);
                            startActivity(intent);
                        }
                        @Override
                        public void negative() {

                        }
                    });
                }
            }
        });
    }

    private void getDateFromSharedPrefshare() {
        // Restore preferences
        sharecount = myshareSharedPref1.getInt(SHARE_TEXT, 0);
    }

    /**
     * Any positive count shows the done row; a negative count matches no branch and leaves the
     * current visibility unchanged.
     */
    private void showvisibilityshare() {
        if (sharecount == 0) {
            to_share.setVisibility(View.VISIBLE);
            to_share1.setVisibility(View.GONE);

        } else if (sharecount == 1) {
            to_share.setVisibility(View.GONE);
            to_share1.setVisibility(View.VISIBLE);

        } else if (sharecount >= 2) {
            to_share.setVisibility(View.GONE);
            to_share1.setVisibility(View.VISIBLE);
        }
    }

//====================================分享1==================================================


//=================================点赞2==================================================

    private void initdatepraise() {
        // Uses the same read, increment and save steps as the share task, but without a dialog.
        // The count is saved before goToMarket, so it is recorded even when that method only shows
        // its no-market toast and returns.
        to_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (praisecount == 0){
                    praisecount = praisecount + 1;
                }
                praisecount = myPraiseSharedPref2.getInt(PRAISE_TEXT, 0);
                praisecount++;
                SharedPreferences.Editor mPraiseEditor = myPraiseSharedPref2.edit();
                mPraiseEditor.putInt(PRAISE_TEXT, praisecount);
                mPraiseEditor.apply();
                goToMarket();
            }
        });

    }

    private void getDateFromSharedPrefpraise() {
        // 点赞
        praisecount = myPraiseSharedPref2.getInt(PRAISE_TEXT, 0);
    }

    /**
     * Maps the count the same way as showvisibilityshare: 0 gives the pending row, any positive
     * value the done row.
     */
    private void showvisibilitypraise() {
        if (praisecount == 0) {
            to_praise.setVisibility(View.VISIBLE);
            to_praise1.setVisibility(View.GONE);
        } else if (praisecount == 1) {
            to_praise.setVisibility(View.GONE);
            to_praise1.setVisibility(View.VISIBLE);
        } else if (praisecount >= 2) {
            to_praise.setVisibility(View.GONE);
            to_praise1.setVisibility(View.VISIBLE);
        }
    }


//====================================点赞1==================================================


//=================================观看视频3行==================================================

    private void initdatewatch() {
        // The count is saved before the rewarded video loads, and onReward does not touch it, so
        // the task counts as done as soon as it is tapped, whether or not a video plays.
        to_watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (watchcount == 0){
                    watchcount = watchcount + 1;
                }
                watchcount = myWatchSharedPref3.getInt(WATCH_TEXT, 0);
                watchcount++;
                SharedPreferences.Editor mPraiseEditor = myWatchSharedPref3.edit();
                mPraiseEditor.putInt(WATCH_TEXT, watchcount);
                mPraiseEditor.apply();
                goToWatch();
            }
        });


    }

    private void getDateFromSharedPrefwatch() {
        // 观看视频
        watchcount = myWatchSharedPref3.getInt(WATCH_TEXT, 0);
    }

    private void showvisibilitywatch() {
        if (watchcount == 0) {
            to_watch.setVisibility(View.VISIBLE);
            to_watch1.setVisibility(View.GONE);

        } else if (watchcount == 1) {
            to_watch.setVisibility(View.GONE);
            to_watch1.setVisibility(View.VISIBLE);

        } else if (watchcount >= 2) {
            to_watch.setVisibility(View.GONE);
            to_watch1.setVisibility(View.VISIBLE);
        }
    }

//====================================观看视频1==================================================


//=================================完成任务1行==================================================

    private void initdatefinsh() {
        // Only one finished task is needed: with share 1, praise 0 and watch 0, the condition that
        // all three are below 1 is false, so the dialog opens. The check uses the in-memory counts
        // from the last read.
        to_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (praisecount < 1 && sharecount < 1 && watchcount < 1){
                    Toast.makeText(TaskActivity.this, "请先完成任务再来领取吧！", Toast.LENGTH_SHORT).show();
                }else{

                    new ShowDialog5().show(TaskActivity.this, "恭喜完成任务：", "已经解锁所有歌曲！！", new ShowDialog5.OnBottomClickListener() {
                        @Override
                        public void positive() {
                            //确定的方法
                            to_get.setVisibility(View.GONE);
                            to_get1.setVisibility(View.VISIBLE);
                            SharedPreferences.Editor mPraiseEditor = myPraiseSharedPref10.edit();
                            // 100 is the exact value that showvisibilityfinsh compares against to
                            // show the claimed state.
                            mPraiseEditor.putInt(SUCCESSED_TEXT, 100);
                            mPraiseEditor.apply();

                            // After the claim this activity finishes, so onDestroy runs and stops
                            // the periodic refresh.
                            Intent intent = new Intent(TaskActivity.this, SplashTaskActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        @Override
                        public void negative() {

                        }
                    });
                }
            }
        });


    }

    private void getDateFromSharedPrefSucceed() {
        // 完成领取
        successed_code = myPraiseSharedPref10.getInt(SUCCESSED_TEXT, 0);
    }

    /**
     * In the claimed state every task row and label is forced to done. Otherwise only the claim
     * button is switched, and the task rows stay as the per-task methods set them.
     */
    private void showvisibilityfinsh() {
        if (successed_code == 100) {
            to_get.setVisibility(View.GONE);
            to_get1.setVisibility(View.VISIBLE);
            to_share.setVisibility(View.GONE);
            to_share1.setVisibility(View.VISIBLE);
            to_praise.setVisibility(View.GONE);
            to_praise1.setVisibility(View.VISIBLE);
            to_watch.setVisibility(View.GONE);
            to_watch1.setVisibility(View.VISIBLE);
            tv_share.setText("已领取");
            tv_praise.setText("已领取");
            tv_watch.setText("已领取");

        } else {
            to_get.setVisibility(View.VISIBLE);
            to_get1.setVisibility(View.GONE);
        }
    }


//====================================完成任务1==================================================




//====================================跳转应用市场==================================================
    private void goToMarket() {
        // Two checks take place: first that some activity handles a market URI at all, then that
        // one resolves this app's own details URI. If only the second one fails, nothing is
        // started and no message is shown.
        if (!isMarketInstalled(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "您的手机没有安装应用市场", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Opens the market page as a new task rather than inside this activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(getApplicationContext().getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "手机没有安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns true when at least one activity answers a market URI, as queried with
     * MATCH_DEFAULT_ONLY.
     */
    public static boolean isMarketInstalled(Context context) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        List<ResolveInfo> resolves = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolves.size() != 0;
    }
//===============================跳转应用市场============================================================================






    private void refreshAd() {
        // Requests one ad; the SDK reports back through onADLoaded or onNoAD on this activity. A
        // NumberFormatException raised while building the ad object is caught here, and then no ad
        // is requested.
        try {
            nativeExpressAD = new NativeExpressAD(this, getMyADSize(), getPosId(), this);
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e) {
        }
    }
    private ADSize getMyADSize() {
        // Fixed width 500 and height 70, passed as-is to the SDK's ADSize.
        return new ADSize(500, 70);
    }

    private String getPosId() {
        return "YOUR_NATIVE_EXPRESS_POS_ID";
    }

    @Override
    public void onNoAD(AdError error) {
        // When no ad arrives, the rating row shows its plain text, the same text onADClosed sets.
        text_prasice.setText("给应用评分");
        praisetexttip.setText("去应用商店评分，马上解锁");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // Destroys the previous ad view before replacing it, so an earlier load's view is released
        // before the reference is overwritten.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        // The container is emptied so that only the newest ad view is shown in it.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Takes the first entry, which matches the single ad asked for by loadAD(1) in refreshAd.
        nativeExpressADView = adList.get(0);

        if (!isPreloadVideo) {
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
    }


    @Override
    public void onADClosed(NativeExpressADView adView) {
        text_prasice.setText("给应用评分");
        praisetexttip.setText("去应用商店评分，马上解锁");
        // The container is only cleared when it exists and holds views, so closing leaves an empty
        // container behind.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
    }


    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 8-second refresh, which would otherwise keep the activity alive.
        handler.removeCallbacks(runnable);
        // Releases the native ad view, if one was loaded, together with the activity.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }


    private void goToWatch() {
        atuoloadad();
    }


    /**
     * Set by onADLoad and reset by atuoloadad, so showad only acts on the ad object that most
     * recently finished loading.
     */
    private boolean adLoaded;
    private boolean videoCached;  // 视频素材是否已经缓存完成


//     加载广告代码==========================
    private void showad() {
        if (adLoaded) {
            // Shows the ad only if it has not been shown and at least 1000 ms remain before its
            // expiry on the elapsedRealtime clock: with expiry at 60000 and now at 59500, 59500 <
            // 59000 is false, so nothing is shown.
            if (rewardVideoAD != null && !rewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000)) {
                rewardVideoAD.showAD(this);
            }
        }
    }
    private void atuoloadad() {
        // Each watch tap builds a new RewardVideoAD and resets both flags, so the loaded state of
        // an earlier ad is never reused. The state of the checkbox is passed as the constructor's
        // boolean argument.
        boolean isPreload = ((CheckBox) findViewById(R.id.volume_on_checkbox)).isChecked();
        rewardVideoAD = new RewardVideoAD(this, getPosID(), this, isPreload);
        adLoaded = false;
        videoCached = false;
        rewardVideoAD.loadAD();
    }
    @Override
    public void onADLoad() {
        adLoaded = true;
        String msg = "load ad success ! ";
        long expireTimestamp = rewardVideoAD.getExpireTimestamp();
        // Converts the expiry from the elapsedRealtime clock to wall-clock time by adding the
        // remaining gap to currentTimeMillis, e.g. expiry 500000 with elapsed time 440000 gives a
        // gap of 60000, so the expiry is 60 s from now.
        long timeGap = expireTimestamp - SystemClock.elapsedRealtime();
        Date expire = new Date(System.currentTimeMillis() + timeGap);
        msg += "expireTime = " + expire;
        Log.d(TAG, "eCPM = " + rewardVideoAD.getECPM() + " , eCPMLevel = " +rewardVideoAD.getECPMLevel());
        // Shows the video as soon as it has loaded, without waiting for onVideoCached.
        showad();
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
        // Reads the click URL from the ad's extras map; the cast assumes the value stored under
        // this key is a String.
        String clickUrl = (String) rewardVideoAD.getExts().get("clickUrl"); // 点击时被重定向到的的新链接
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
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
    }


    private String getPosID() {
        return "YOUR_REWARD_VIDEO_POS_ID";
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
