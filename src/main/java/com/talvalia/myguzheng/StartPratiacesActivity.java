/*
 * Replays a song as a timed series of marks over a GZButton keyboard, and fades finger images
 * while keys are held. onCreate reads a song index from the launching intent and wires the
 * keyboard and its seek bar. It then fills the 44 mark views and starts a background thread that
 * walks one int array, posting one index every 500 ms to a main-thread Handler. The Handler
 * reveals and animates the mark at that index, and on the end marker 100 it opens
 * SplashTaskActivity and finishes. The class also holds a rewarded-video ad sequence: atuoloadad,
 * then the SDK's onADLoad callback, then showad.
 */
package com.talvalia.myguzheng;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.talvalia.myguzheng.gzkey.GZButton;
import com.talvalia.myguzheng.gzkey.Key;
import com.talvalia.myguzheng.gzkey.PlayTool;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;
import java.util.Locale;

/**
 * The class is the listener for its own RewardVideoAD, so the SDK's load, show, click, close and
 * error events come back to the overridden methods near the end. It also implements
 * AdapterView.OnItemSelectedListener with empty bodies. All view changes happen on the main
 * thread. The only other thread is the replay thread started by starautoplay, and it reaches views
 * solely through handler.
 */
public class StartPratiacesActivity extends AppCompatActivity implements RewardVideoADListener, AdapterView.OnItemSelectedListener {
    /**
     * Log tag for the ad callbacks. It is built from StartEnjoyActivity's simple name, so these
     * messages appear under that class's tag in logcat.
     */
    private static final String TAG = StartEnjoyActivity.class.getSimpleName();
    /**
     * mset is the close control wired in initdata. press1 to press21 are finger images; the key
     * listener fades each one while its key code is held and clears it on release.
     */
    private ImageView mset, press1, press2, press3, press4, press5, press6, press7, press8, press9, press10, press11, press12,
            press13, press14, press15, press16, press17, press18, press19, press20, press21;
    /**
     * The 44 mark views in step-index order. Song arrays and handler messages address marks only
     * by their index into this array, not by view id.
     */
    private ImageView[] img;
    /**
     * A single AlphaAnimation shared by all 21 press views. It is built in initview, after initkey
     * has registered the key listener; no key event can arrive in between, because both run inside
     * onCreate.
     */
    AlphaAnimation fingerAnimation;
    private EditText posIdEdt;
    /**
     * Main-thread Handler that receives replay steps. It is assigned at the end of onCreate, after
     * initview has already started the replay thread.
     */
    private Handler handler;
    /**
     * View ids kept parallel to img; both are filled in initview.
     */
    private int[] imgid;
    /**
     * Replaced with a new instance on every atuoloadad call; showad and the callbacks read
     * whichever instance is current.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * Gates showad. It is reset to false before each load and set to true in onADLoad.
     */
    private boolean adLoaded;
    /**
     * Set by onVideoCached and reset to false by atuoloadad for each new ad.
     */
    private boolean videoCached;
    /**
     * Scrolls the keyboard. Its max is re-read from keyBoard at each touch start and on each
     * currentFirstKeyPosition callback, so that progress values line up with GZButton move
     * positions.
     */
    private SeekBar seekBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, so the check must
        // come before hide.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 隐藏状态栏
        setContentView(R.layout.activity_startpratiaces);

        // The extra key is spelled gamepsition and must match the sender's key exactly. A missing
        // extra yields 0, which starautoplay maps to the sea array. GamePosition must be set
        // before initview, because initview starts the replay thread that reads it.
        GamePosition = getIntent().getIntExtra("gamepsition", 0);
        Log.i("gamepsition=", GamePosition + "");
        // Order matters here. initkey wires the keyboard and seek bar, initview fills img and
        // starts the replay, and initdata wires the close control.
        initkey();
        initview();
        initdata();
        //设置首页引导
        handler = new Handler() {
            // Runs on the main thread, because a no-argument Handler binds to the looper of the
            // thread that creates it, here onCreate's. The main looper cannot handle any step
            // until onCreate returns, so the click listeners set in initview always exist before
            // the first step is handled. The replay thread first reads handler only after two 500
            // ms sleeps, and onCreate assigns it right after initdata returns.
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every message comes from starautoplay with an Integer in obj. A message whose
                // obj is null would throw NullPointerException when unboxed, before what is even
                // checked.
                int position = (int) msg.obj;
                // Once the screen is closing, the replay's later steps and end marker are dropped.
                if (isFinishing()) {
                    return;
                }
                // Only what 10 is acted on; any other code falls through the switch and is
                // ignored.
                switch (msg.what) {
                    case 10:
                        // Any value other than 100 is a step index and must lie within 0 to 43,
                        // the length of img; anything else throws ArrayIndexOutOfBoundsException.
                        // Example: the first step of every song is 43, so img[43], the view with
                        // id img61, is revealed and clicked.
                        if (position != 100) {
                            // The mark is made visible before the click so its animation can be
                            // seen. Nothing in this class hides a mark again, so revealed marks
                            // pile up as the song goes on.
                            img[position].setVisibility(View.VISIBLE);
                            // performClick calls the registered listener even though every img
                            // view was made non-clickable at the end of initview. Replay steps
                            // therefore animate marks, while user taps on them do nothing. For
                            // indexes 42 and 43 the listener body is empty, so those steps only
                            // reveal the view.
                            img[position].performClick();
                        } else if (position == 100) {
                            // 100 is the end marker at the tail of every song array. Every
                            // GamePosition branch below, including the final else, starts
                            // SplashTaskActivity and finishes this screen, so the outcome is the
                            // same for every song.
                            if (GamePosition == 0) {
                                Intent intent = new Intent(StartPratiacesActivity.this, SplashTaskActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (GamePosition == 5) {
                                Intent intent = new Intent(StartPratiacesActivity.this, SplashTaskActivity.class);
                                startActivity(intent);
                                finish();

                            } else if (GamePosition == 9) {
                                Intent intent = new Intent(StartPratiacesActivity.this, SplashTaskActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (GamePosition == 13) {
                                Intent intent = new Intent(StartPratiacesActivity.this, SplashTaskActivity.class);
                                startActivity(intent);
                                finish();
                            } else if (GamePosition == 19) {
                                Intent intent = new Intent(StartPratiacesActivity.this, SplashTaskActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(StartPratiacesActivity.this, SplashTaskActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                        break;
                }
            }
        };
    }

    private void initkey() {
        PlayTool.init(this);
        // Hardware volume keys adjust the music stream while this screen is in front. PlayTool
        // receives this activity just before, ahead of any keyboard lookup.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        seekBar = findViewById(R.id.activity_play_seek_bar);
        keyBoard = findViewById(R.id.keyboard);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Dragging scrolls the keyboard. progress is passed straight to moveToPosition, so one
            // unit of progress is one GZButton move position.
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                keyBoard.moveToPosition(progress);
            }

            public void onStartTrackingTouch(SeekBar bar) {
                // Refreshes the range when a drag begins, so the bar's max equals
                // keyBoard.getMaxMovePosition() at that moment and the thumb's far end maps to the
                // keyboard's last position.
                bar.setMax(keyBoard.getMaxMovePosition());
            }

            // Nothing happens on release, because the keyboard has already followed every progress
            // change during the drag.
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                keyBoard.showPrevious();
                // Along with paging back, this sets the label text size to 12 scaled pixels,
                // converted to pixels. With a scaledDensity of 3.0 the size is 36 px. Paging
                // forward through button2 leaves the size unchanged.
                keyBoard.setPronuncTextDimension(12 * getResources().getDisplayMetrics().scaledDensity);//以像素为单位
            }
        });
        findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                keyBoard.showNext();
            }
        });
        // listener is a field initialised during construction, before onCreate runs, so it is
        // already non-null here even though it is declared further down.
        keyBoard.setKeyListener(listener);
        keyBoard.setGreenButtonHeightRatio(1f);
        keyBoard.setGreenButtonWidthRatioToWhiteButtonWidth(0.001f);
    }

    /**
     * Key code of the event being handled. Both key callbacks overwrite it, so it never carries a
     * value from one event into the next.
     */
    private int keycode;
    private Key key;
    /**
     * The keyboard view, found in initkey. The seek-bar listener, the page buttons and the
     * currentFirstKeyPosition callback all read it through this field.
     */
    private GZButton keyBoard;
    /**
     * Bridges GZButton events to the finger images and the seek bar. Both key callbacks map the
     * same 21 key codes to press21 down to press1 with an if-else chain; a code outside that set
     * leaves every image untouched.
     */
    GZButton.KeyListener listener = new GZButton.KeyListener() {
        // 按下的按键的keycode值
        public void onKeyPressed(Key key) {

            // Starting the shared fade takes the matched image from alpha 1 to 0.1 over 1000 ms.
            // fillAfter is not set, so the image returns to full opacity when the second is up,
            // even if the key is still held.
            keycode = key.getKeyCode();
            // 按键按下后的图形展示
            if (keycode == 55) {
                press21.startAnimation(fingerAnimation);
            } else if (keycode == 53) {
                press20.startAnimation(fingerAnimation);
            } else if (keycode == 30) {
                press19.startAnimation(fingerAnimation);
            } else if (keycode == 50) {
                press18.startAnimation(fingerAnimation);
            } else if (keycode == 48) {
                press17.startAnimation(fingerAnimation);
            } else if (keycode == 47) {
                press16.startAnimation(fingerAnimation);
            } else if (keycode == 45) {
                press15.startAnimation(fingerAnimation);
            } else if (keycode == 27) {
                press14.startAnimation(fingerAnimation);
            } else if (keycode == 41) {
                press13.startAnimation(fingerAnimation);
            } else if (keycode == 40) {
                press12.startAnimation(fingerAnimation);
            } else if (keycode == 38) {
                press11.startAnimation(fingerAnimation);
            } else if (keycode == 36) {
                press10.startAnimation(fingerAnimation);
            } else if (keycode == 25) {
                press9.startAnimation(fingerAnimation);
            } else if (keycode == 33) {
                press8.startAnimation(fingerAnimation);
            } else if (keycode == 31) {
                press7.startAnimation(fingerAnimation);
            } else if (keycode == 29) {
                press6.startAnimation(fingerAnimation);
            } else if (keycode == 28) {
                press5.startAnimation(fingerAnimation);
            } else if (keycode == 22) {
                press4.startAnimation(fingerAnimation);
            } else if (keycode == 24) {
                press3.startAnimation(fingerAnimation);
            } else if (keycode == 23) {
                press2.startAnimation(fingerAnimation);
            } else if (keycode == 21) {
                press1.startAnimation(fingerAnimation);
            }


        }

        public void onKeyUp(Key key) {
            // Clearing the animation on release restores the image's opacity at once if the fade
            // is still running. A key released after the fade has ended changes nothing visible.
            keycode = key.getKeyCode();
            if (keycode == 55) {
                press21.clearAnimation();
            } else if (keycode == 53) {
                press20.clearAnimation();
            } else if (keycode == 30) {
                press19.clearAnimation();
            } else if (keycode == 50) {
                press18.clearAnimation();
            } else if (keycode == 48) {
                press17.clearAnimation();
            } else if (keycode == 47) {
                press16.clearAnimation();
            } else if (keycode == 45) {
                press15.clearAnimation();
            } else if (keycode == 27) {
                press14.clearAnimation();
            } else if (keycode == 41) {
                press13.clearAnimation();
            } else if (keycode == 40) {
                press12.clearAnimation();
            } else if (keycode == 38) {
                press11.clearAnimation();
            } else if (keycode == 36) {
                press10.clearAnimation();
            } else if (keycode == 25) {
                press9.clearAnimation();
            } else if (keycode == 33) {
                press8.clearAnimation();
            } else if (keycode == 31) {
                press7.clearAnimation();
            } else if (keycode == 29) {
                press6.clearAnimation();
            } else if (keycode == 28) {
                press5.clearAnimation();
            } else if (keycode == 22) {
                press4.clearAnimation();
            } else if (keycode == 24) {
                press3.clearAnimation();
            } else if (keycode == 23) {
                press2.clearAnimation();
            } else if (keycode == 21) {
                press1.clearAnimation();
            }
        }

        // GZButton calls this when its first visible key changes. The max is set before the
        // progress because SeekBar clamps progress to the current max. With an old max of 10 and a
        // position of 15, setting progress first would store 10.
        public void currentFirstKeyPosition(int position) {
            seekBar.setMax(keyBoard.getMaxMovePosition());
            seekBar.setProgress(position);
        }
    };

    /**
     * Binds every view used by the replay and the key listener, starts the replay thread, then
     * attaches click listeners. Starting the thread before the listeners exist is acceptable only
     * because steps are handled on the main thread, and not until onCreate returns.
     */
    private void initview() {


        mset = findViewById(R.id.mset);
        press1 = (ImageView) findViewById(R.id.press1);
        press2 = (ImageView) findViewById(R.id.press2);
        press3 = (ImageView) findViewById(R.id.press3);
        press4 = (ImageView) findViewById(R.id.press4);
        press5 = (ImageView) findViewById(R.id.press5);
        press6 = (ImageView) findViewById(R.id.press6);
        press7 = (ImageView) findViewById(R.id.press7);
        press8 = (ImageView) findViewById(R.id.press8);
        press9 = (ImageView) findViewById(R.id.press9);
        press10 = (ImageView) findViewById(R.id.press10);

        press11 = (ImageView) findViewById(R.id.press11);
        press12 = (ImageView) findViewById(R.id.press12);
        press13 = (ImageView) findViewById(R.id.press13);
        press14 = (ImageView) findViewById(R.id.press14);
        press15 = (ImageView) findViewById(R.id.press15);
        press16 = (ImageView) findViewById(R.id.press16);
        press17 = (ImageView) findViewById(R.id.press17);
        press18 = (ImageView) findViewById(R.id.press18);
        press19 = (ImageView) findViewById(R.id.press19);
        press20 = (ImageView) findViewById(R.id.press20);
        press21 = (ImageView) findViewById(R.id.press21);

        //设置动画
        fingerAnimation = new AlphaAnimation(1, 0.1f);
        // Every key press reuses this one object, so changing its duration or alpha range changes
        // the fade for all 21 press images together.
        fingerAnimation.setDuration(1000);

        // Maps a step index to a view id, so imgid[i] is the id of img[i]. Indexes 0 to 20 are
        // img1 to img21, 21 to 41 are img31 to img51, and 42 and 43 are img60 and img61. The song
        // arrays use these indexes. Reordering this table changes every song.
        imgid = new int[44];
        imgid[0] = R.id.img1;
        imgid[1] = R.id.img2;
        imgid[2] = R.id.img3;
        imgid[3] = R.id.img4;
        imgid[4] = R.id.img5;
        imgid[5] = R.id.img6;
        imgid[6] = R.id.img7;
        imgid[7] = R.id.img8;
        imgid[8] = R.id.img9;
        imgid[9] = R.id.img10;
        imgid[10] = R.id.img11;
        imgid[11] = R.id.img12;
        imgid[12] = R.id.img13;
        imgid[13] = R.id.img14;
        imgid[14] = R.id.img15;
        imgid[15] = R.id.img16;
        imgid[16] = R.id.img17;
        imgid[17] = R.id.img18;
        imgid[18] = R.id.img19;
        imgid[19] = R.id.img20;
        imgid[20] = R.id.img21;
        imgid[21] = R.id.img31;
        imgid[22] = R.id.img32;
        imgid[23] = R.id.img33;
        imgid[24] = R.id.img34;
        imgid[25] = R.id.img35;
        imgid[26] = R.id.img36;
        imgid[27] = R.id.img37;
        imgid[28] = R.id.img38;
        imgid[29] = R.id.img39;
        imgid[30] = R.id.img40;
        imgid[31] = R.id.img41;
        imgid[32] = R.id.img42;
        imgid[33] = R.id.img43;
        imgid[34] = R.id.img44;
        imgid[35] = R.id.img45;
        imgid[36] = R.id.img46;
        imgid[37] = R.id.img47;
        imgid[38] = R.id.img48;
        imgid[39] = R.id.img49;
        imgid[40] = R.id.img50;
        imgid[41] = R.id.img51;
        imgid[42] = R.id.img60;
        imgid[43] = R.id.img61;

        // findViewById returns null for an id that is not in activity_startpratiaces. The
        // setOnClickListener calls below would then throw NullPointerException, so every id in
        // imgid must exist in that layout.
        img = new ImageView[44];
        for (int index = 0; index < img.length; index++) {
            img[index] = (ImageView) findViewById(imgid[index]);
        }

        //开始自动演示
        starautoplay();


        //设置点击动画
        img[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh animation is loaded from R.anim.imgid on every click. The cast needs
                // that resource's root to be a translate element; any other type throws
                // ClassCastException.
                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[0].startAnimation(translateAnimation);
            }
        });
        img[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[1].startAnimation(translateAnimation);
            }
        });
        img[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[2].startAnimation(translateAnimation);
            }
        });
        img[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[3].startAnimation(translateAnimation);
            }
        });
        img[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[4].startAnimation(translateAnimation);
            }
        });
        img[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[5].startAnimation(translateAnimation);
            }
        });
        img[6].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[6].startAnimation(translateAnimation);
            }
        });
        img[7].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[7].startAnimation(translateAnimation);
            }
        });
        img[8].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[8].startAnimation(translateAnimation);
            }
        });
        img[9].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[9].startAnimation(translateAnimation);
            }
        });
        img[10].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[10].startAnimation(translateAnimation);
            }
        });
        img[11].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[11].startAnimation(translateAnimation);
            }
        });
        img[12].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[12].startAnimation(translateAnimation);
            }
        });
        img[13].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[13].startAnimation(translateAnimation);
            }
        });
        img[14].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[14].startAnimation(translateAnimation);
            }
        });
        img[15].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[15].startAnimation(translateAnimation);
            }
        });
        img[16].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[16].startAnimation(translateAnimation);
            }
        });
        img[17].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[17].startAnimation(translateAnimation);
            }
        });
        img[18].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[18].startAnimation(translateAnimation);
            }
        });
        img[19].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[19].startAnimation(translateAnimation);
            }
        });
        img[20].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[20].startAnimation(translateAnimation);
            }
        });
        img[21].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[21].startAnimation(translateAnimation);
            }
        });
        img[22].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[22].startAnimation(translateAnimation);
            }
        });
        img[23].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[23].startAnimation(translateAnimation);
            }
        });
        img[24].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[24].startAnimation(translateAnimation);
            }
        });
        img[25].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[25].startAnimation(translateAnimation);
            }
        });
        img[26].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[26].startAnimation(translateAnimation);
            }
        });
        img[27].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[27].startAnimation(translateAnimation);
            }
        });
        img[28].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[28].startAnimation(translateAnimation);
            }
        });
        img[29].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[29].startAnimation(translateAnimation);
            }
        });
        img[30].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[30].startAnimation(translateAnimation);
            }
        });
        img[31].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[31].startAnimation(translateAnimation);
            }
        });
        img[32].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[32].startAnimation(translateAnimation);
            }
        });
        img[33].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[33].startAnimation(translateAnimation);
            }
        });
        img[34].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[34].startAnimation(translateAnimation);
            }
        });
        img[35].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[35].startAnimation(translateAnimation);
            }
        });

        img[36].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[36].startAnimation(translateAnimation);
            }
        });
        img[37].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[37].startAnimation(translateAnimation);
            }
        });
        img[38].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[38].startAnimation(translateAnimation);
            }
        });
        img[39].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[39].startAnimation(translateAnimation);
            }
        });
        img[40].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[40].startAnimation(translateAnimation);
            }
        });
        img[41].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(StartPratiacesActivity.this, R.anim.animal);

                img[41].startAnimation(translateAnimation);
            }
        });
        // Steps for index 42 (img60) and index 43 (img61) run these empty bodies, so performClick
        // only follows the reveal done in handleMessage. Every song array begins with 43 and uses
        // both indexes often.
        img[42].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        img[43].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Done after the listeners above, since setOnClickListener makes a view clickable again.
        for (int index = 0; index < img.length; index++) {
            img[index].setClickable(false);
        }
    }

    /**
     * Song index from the intent. Each value from 0 to 21 selects one array in starautoplay; any
     * other value plays nothing. It is written in onCreate before Thread.start, and start
     * guarantees that the replay thread sees that value.
     */
    private int GamePosition;
    /**
     * Each song array lists img indexes in play order, one per 500 ms step, and ends with the 100
     * marker that closes the screen. sea is played for GamePosition 0 and has 67 entries, so its
     * final step arrives 500 + 67 × 500 = 34 000 ms after the thread starts.
     */
    private int[] sea = {43, 14, 13, 12, 11, 10, 42, 43, 42, 12, 11, 10, 9, 8, 42, 43, 42, 8, 9, 8, 9, 10, 11, 12, 13,
            14, 13, 12, 11, 10, 42, 43, 42, 43, 14, 13, 12, 11, 10, 42, 43, 42, 12, 11, 10, 9, 8, 42, 43, 42, 8, 9, 8,
            9, 10, 11, 12, 13, 14, 13, 12, 11, 10, 42, 43, 42, 100};
    /**
     * Played for GamePosition 1. Its second step is 13, so the first mark that moves is img14
     * (imgid[13]), since the leading 43 only reveals img61.
     */
    private int[] plumblossom = {43, 13, 34, 12, 13, 14, 15, 14, 43, 43, 13, 14, 12, 43, 13, 10, 9, 31, 13, 11, 43, 42,
            11, 32, 10, 11, 12, 13, 11, 43, 42, 11, 13, 12, 43, 11, 9, 8, 11, 12, 10, 43, 42, 43, 13, 34, 12, 13, 14,
            15, 35, 43, 42, 13, 14, 12, 43, 13, 10, 9, 10, 13, 11, 43, 42, 11, 32, 10, 11, 12, 13, 11, 43, 42, 11, 13,
            12, 43, 11, 9, 8, 11, 12, 10, 43, 42, 43, 100};
    /**
     * Played for GamePosition 2. It draws on indexes 8 to 17 of the first block, img9 to img18,
     * and 31 to 38 of the second block, img41 to img48.
     */
    private int[] pipayu = {43, 14, 13, 35, 43, 42, 13, 14, 15, 35, 13, 12, 11, 33, 43, 42, 11, 12, 13, 33, 11, 12, 10,
            43, 42, 10, 43, 31, 8, 9, 42, 43, 12, 13, 14, 34, 35, 42, 43, 13, 14, 15, 35, 13, 12, 11, 33, 42, 43, 11,
            12, 13, 33, 11, 12, 10, 42, 43, 10, 42, 31, 8, 9, 43, 42, 14, 13, 35, 43, 42, 14, 13, 35, 15, 14, 13, 12,
            11, 33, 43, 42, 12, 13, 14, 34, 35, 43, 13, 14, 15, 36, 16, 13, 37, 17, 38, 42, 43, 15, 17, 16, 38, 14, 42,
            16, 17, 14, 43, 12, 13, 14, 15, 35, 12, 42, 43, 17, 16, 38, 14, 42, 16, 17, 14, 43, 42, 35, 15, 36, 13, 14,
            12, 43, 42, 43, 100};
    /**
     * Played for GamePosition 3. Its notes come in triples i, i + 5, i + 26, such as 5, 10, 31 or
     * 3, 8, 29, and the lowest index, 3, is img4.
     */
    private int[] fishingboat = {43, 5, 10, 31, 43, 42, 43, 4, 9, 30, 43, 42, 43, 6, 11, 32, 42, 43, 42, 5, 10, 31, 43,
            42, 43, 7, 12, 33, 42, 43, 42, 6, 11, 32, 43, 42, 43, 8, 13, 34, 43, 42, 43, 7, 12, 33, 42, 43, 43, 9, 14,
            35, 42, 43, 43, 8, 13, 34, 42, 43, 43, 10, 15, 36, 42, 43, 42, 8, 13, 34, 43, 42, 43, 9, 14, 35, 42, 43, 42,
            7, 12, 33, 42, 43, 42, 8, 13, 34, 42, 43, 42, 6, 11, 32, 42, 43, 42, 7, 12, 33, 42, 43, 42, 5, 10, 31, 42,
            43, 42, 6, 11, 32, 43, 42, 43, 4, 9, 30, 42, 43, 42, 5, 10, 31, 42, 43, 42, 3, 8, 29, 43, 42, 43, 100};
    /**
     * Played for GamePosition 4. The phrase 14, 11, 8, 9, 30, 9 occurs three times, so editing one
     * copy changes only that repeat.
     */
    private int[] cloudwater = {43, 42, 12, 33, 13, 14, 15, 35, 42, 43, 42, 14, 15, 13, 14, 11, 12, 42, 43, 42, 11, 32,
            13, 12, 11, 33, 13, 10, 42, 43, 42, 14, 12, 33, 11, 10, 32, 42, 43, 42, 14, 11, 8, 9, 30, 9, 42, 43, 42, 11,
            32, 12, 11, 33, 13, 14, 34, 42, 43, 42, 14, 16, 15, 37, 13, 14, 42, 43, 42, 14, 35, 15, 14, 15, 16, 17, 37,
            42, 16, 14, 35, 14, 13, 43, 42, 43, 11, 12, 13, 14, 15, 35, 42, 43, 42, 14, 15, 13, 14, 11, 12, 42, 43, 42,
            11, 32, 13, 12, 11, 33, 14, 10, 42, 43, 42, 14, 11, 8, 9, 30, 9, 42, 43, 42, 11, 32, 13, 12, 11, 33, 14, 10,
            43, 42, 43, 14, 11, 8, 9, 30, 9, 42, 43, 42, 100};
    /**
     * Played for GamePosition 5. It ends 43, 43, 100, so img61 is revealed twice in a row before
     * the end marker, with no animation either time.
     */
    private int[] pinghu = {43, 12, 42, 13, 17, 16, 15, 36, 14, 15, 16, 17, 43, 15, 14, 36, 13, 42, 43, 17, 16, 15, 14,
            36, 16, 17, 15, 14, 13, 42, 43, 12, 13, 11, 13, 34, 12, 14, 42, 43, 14, 15, 35, 13, 13, 12, 11, 42, 43, 14,
            12, 11, 32, 13, 42, 14, 11, 32, 13, 43, 42, 14, 13, 35, 11, 13, 14, 12, 10, 43, 15, 36, 12, 13, 14, 42, 43,
            14, 15, 35, 13, 12, 14, 13, 14, 15, 35, 13, 14, 11, 42, 43, 12, 13, 11, 32, 42, 12, 13, 43, 14, 13, 14, 35,
            42, 14, 13, 43, 12, 11, 13, 14, 12, 10, 42, 43, 18, 17, 42, 18, 38, 17, 16, 15, 37, 14, 43, 42, 17, 16, 18,
            39, 17, 18, 38, 15, 43, 42, 16, 15, 14, 36, 16, 13, 43, 12, 15, 13, 16, 15, 43, 14, 16, 15, 36, 13, 34, 14,
            15, 17, 16, 42, 43, 13, 17, 42, 13, 16, 43, 13, 15, 42, 17, 16, 15, 14, 15, 35, 36, 16, 17, 18, 43, 16, 17,
            37, 15, 16, 36, 13, 42, 43, 43, 100};
    /**
     * Played for GamePosition 6; like the others, every entry before the final 100 must stay
     * within 0 to 43.
     */
    private int[] zhifou = {43, 10, 11, 12, 32, 33, 9, 43, 42, 12, 11, 33, 32, 9, 8, 43, 42, 43, 9, 8, 30, 29, 9, 12,
            33, 43, 42, 11, 10, 11, 12, 33, 42, 43, 42, 10, 11, 12, 32, 12, 9, 43, 42, 9, 12, 11, 10, 13, 12, 43, 42,
            43, 12, 13, 14, 12, 11, 33, 10, 42, 43, 11, 10, 9, 8, 30, 42, 43, 12, 14, 35, 13, 14, 12, 42, 43, 12, 15,
            36, 14, 15, 12, 42, 43, 15, 36, 14, 13, 35, 13, 12, 11, 33, 13, 12, 42, 43, 33, 30, 42, 43, 12, 9, 42, 43,
            9, 10, 11, 32, 12, 33, 42, 43, 42, 43, 12, 14, 35, 13, 14, 12, 42, 43, 12, 15, 36, 14, 15, 12, 42, 43, 15,
            36, 14, 13, 35, 15, 36, 16, 17, 18, 38, 42, 43, 12, 9, 42, 43, 12, 10, 42, 43, 14, 15, 36, 14, 42, 43, 13,
            14, 42, 43, 42, 100};
    /**
     * Played for GamePosition 7. It contains 42, 42 back to back, which only reveals img60 twice.
     */
    private int[] liangzhu = {43, 13, 12, 11, 10, 43, 42, 11, 10, 9, 8, 43, 42, 15, 14, 36, 13, 14, 34, 12, 11, 33, 13,
            12, 34, 33, 42, 11, 12, 13, 11, 12, 13, 33, 11, 10, 43, 42, 8, 9, 11, 30, 10, 8, 43, 42, 9, 10, 8, 43, 42,
            43, 42, 7, 43, 8, 9, 10, 11, 9, 10, 8, 43, 13, 15, 14, 13, 12, 34, 11, 42, 43, 32, 11, 12, 10, 9, 8, 30, 10,
            11, 7, 10, 9, 8, 30, 10, 8, 43, 42, 43, 12, 13, 9, 11, 30, 10, 8, 42, 42, 7, 8, 7, 29, 9, 10, 11, 9, 42, 43,
            8, 9, 10, 11, 13, 12, 11, 12, 32, 10, 9, 8, 7, 42, 10, 9, 10, 30, 8, 7, 29, 9, 10, 8, 42, 43, 42, 7, 43, 8,
            9, 10, 11, 9, 10, 8, 43, 13, 15, 14, 13, 12, 34, 11, 42, 43, 32, 11, 12, 10, 9, 8, 30, 10, 11, 7, 10, 9, 8,
            30, 10, 8, 42, 43, 42, 12, 13, 9, 11, 30, 10, 8, 42, 43, 7, 8, 28, 8, 9, 10, 11, 9, 42, 43, 8, 9, 10, 11,
            13, 12, 11, 33, 32, 10, 9, 8, 7, 42, 10, 9, 31, 9, 8, 7, 29, 9, 10, 8, 43, 42, 43, 100};
    /**
     * Played for GamePosition 8.
     */
    private int[] erquan = {43, 14, 13, 35, 12, 42, 11, 43, 42, 43, 11, 42, 10, 43, 12, 42, 13, 14, 35, 13, 42, 43, 42,
            13, 34, 12, 11, 14, 13, 35, 12, 42, 43, 42, 11, 12, 13, 15, 14, 12, 10, 43, 42, 43, 15, 14, 17, 42, 15, 43,
            36, 17, 38, 16, 15, 14, 16, 13, 42, 43, 42, 13, 12, 34, 14, 13, 42, 43, 42, 13, 34, 14, 35, 13, 34, 12, 42,
            43, 43, 12, 33, 11, 32, 9, 30, 10, 42, 43, 42, 10, 11, 12, 10, 32, 33, 13, 43, 42, 43, 15, 14, 17, 42, 15,
            43, 42, 43, 15, 17, 16, 15, 14, 11, 13, 42, 43, 42, 12, 33, 13, 14, 15, 36, 12, 33, 14, 15, 13, 42, 43, 42,
            13, 34, 14, 35, 13, 14, 34, 42, 43, 42, 12, 33, 11, 32, 9, 9, 10, 43, 42, 43, 10, 11, 12, 10, 11, 12, 13,
            42, 43, 42, 13, 34, 13, 12, 14, 42, 43, 42, 14, 35, 14, 35, 13, 42, 43, 42, 34, 13, 14, 35, 13, 34, 12, 42,
            43, 42, 33, 12, 11, 32, 9, 30, 10, 42, 43, 42, 10, 11, 12, 10, 11, 12, 13, 43, 42, 43, 100};
    /**
     * Played for GamePosition 9.
     */
    private int[] womanfloewr = {43, 12, 13, 34, 14, 13, 42, 43, 42, 12, 13, 34, 14, 13, 42, 43, 42, 10, 11, 12, 15, 14,
            42, 12, 43, 13, 42, 43, 42, 14, 15, 36, 16, 15, 42, 14, 13, 35, 12, 11, 10, 43, 42, 43, 9, 10, 11, 13, 12,
            42, 11, 43, 10, 42, 43, 42, 12, 13, 17, 42, 43, 38, 17, 16, 37, 15, 13, 42, 43, 43, 12, 13, 15, 42, 43, 15,
            36, 15, 14, 35, 13, 12, 42, 43, 42, 33, 13, 17, 42, 43, 38, 17, 16, 37, 15, 14, 42, 43, 42, 35, 15, 16, 42,
            43, 37, 16, 17, 15, 14, 13, 42, 43, 42, 12, 13, 33, 13, 14, 34, 42, 43, 42, 12, 34, 13, 14, 34, 42, 43, 43,
            10, 11, 12, 15, 14, 42, 12, 43, 13, 42, 43, 42, 14, 15, 36, 16, 15, 14, 42, 43, 42, 13, 14, 12, 11, 10, 42,
            43, 42, 9, 10, 11, 13, 12, 42, 11, 43, 10, 42, 43, 42, 100};
    /**
     * Played for GamePosition 10.
     */
    private int[] havana = {43, 10, 12, 33, 10, 10, 9, 42, 43, 42, 12, 11, 33, 12, 33, 11, 10, 12, 33, 10, 31, 9, 42,
            43, 42, 12, 11, 33, 12, 33, 11, 10, 12, 33, 10, 31, 9, 42, 43, 42, 12, 11, 33, 12, 33, 11, 10, 12, 31, 43,
            12, 11, 33, 11, 10, 12, 9, 42, 43, 42, 10, 12, 33, 10, 31, 9, 42, 43, 42, 12, 11, 33, 12, 33, 11, 10, 12,
            33, 10, 31, 9, 42, 43, 42, 12, 11, 33, 12, 33, 11, 10, 12, 33, 10, 31, 9, 42, 43, 42, 33, 11, 12, 33, 33,
            11, 10, 12, 10, 42, 33, 32, 12, 11, 10, 12, 9, 43, 42, 43, 100};
    /**
     * Played for GamePosition 11. It reaches index 19, img20, one of the highest first-block
     * indexes used by any song.
     */
    private int[] rainon = {43, 11, 12, 13, 14, 11, 12, 13, 14, 12, 42, 11, 43, 10, 42, 43, 10, 31, 14, 35, 14, 13, 34,
            12, 11, 10, 12, 42, 43, 42, 11, 12, 13, 14, 11, 12, 13, 14, 12, 11, 33, 13, 10, 42, 43, 42, 10, 14, 35, 14,
            13, 34, 12, 11, 33, 10, 42, 43, 42, 33, 13, 12, 34, 33, 14, 42, 12, 11, 10, 9, 31, 13, 12, 42, 42, 43, 14,
            35, 14, 13, 35, 14, 17, 15, 16, 42, 43, 42, 13, 14, 18, 17, 35, 16, 42, 37, 15, 36, 13, 16, 17, 15, 43, 36,
            16, 17, 37, 15, 16, 36, 18, 19, 17, 42, 43, 42, 13, 14, 18, 17, 14, 16, 37, 15, 36, 13, 16, 17, 15, 42, 14,
            17, 15, 36, 14, 17, 15, 36, 14, 15, 43, 42, 43, 100};
    /**
     * Played for GamePosition 12.
     */
    private int[] tomoon = {43, 8, 42, 9, 10, 11, 12, 13, 14, 42, 43, 42, 35, 15, 42, 14, 13, 12, 34, 14, 15, 43, 35,
            13, 12, 34, 14, 15, 42, 35, 13, 12, 34, 14, 12, 42, 43, 42, 12, 13, 33, 11, 10, 32, 42, 12, 13, 33, 11, 10,
            32, 12, 13, 33, 11, 8, 9, 10, 42, 43, 42, 10, 11, 12, 14, 13, 33, 15, 13, 14, 42, 43, 42, 15, 18, 36, 14,
            13, 12, 42, 43, 42, 11, 12, 13, 32, 12, 13, 33, 11, 9, 42, 43, 42, 13, 14, 34, 12, 33, 13, 11, 10, 42, 43,
            42, 100};
    /**
     * Played for GamePosition 13. At 500 ms per entry, its length sets how long the screen stays
     * open before the end marker moves on.
     */
    private int[] shenhua = {43, 9, 42, 12, 43, 10, 42, 43, 9, 10, 11, 31, 12, 42, 43, 9, 42, 14, 43, 13, 14, 34, 11,
            12, 33, 42, 43, 9, 42, 14, 43, 13, 11, 12, 33, 12, 42, 10, 43, 42, 9, 43, 12, 42, 11, 43, 10, 9, 42, 43, 42,
            9, 43, 12, 42, 10, 43, 42, 9, 10, 11, 31, 12, 43, 42, 9, 43, 14, 42, 13, 35, 13, 11, 12, 33, 43, 42, 9, 42,
            14, 43, 13, 11, 12, 33, 12, 42, 10, 43, 42, 9, 43, 12, 42, 11, 43, 10, 9, 42, 43, 42, 9, 10, 31, 11, 12, 31,
            10, 42, 8, 43, 9, 10, 11, 12, 33, 42, 43, 9, 31, 10, 11, 12, 31, 10, 42, 8, 43, 9, 10, 11, 31, 10, 42, 43,
            9, 31, 10, 11, 12, 10, 31, 42, 8, 43, 9, 10, 11, 12, 12, 42, 43, 9, 10, 31, 11, 12, 10, 31, 42, 8, 43, 9,
            10, 11, 31, 10, 42, 43, 9, 31, 10, 11, 12, 31, 10, 42, 8, 43, 9, 10, 11, 12, 33, 42, 43, 9, 31, 10, 11, 12,
            31, 10, 42, 8, 43, 9, 10, 11, 31, 10, 42, 43, 9, 31, 10, 11, 12, 31, 10, 42, 8, 43, 9, 10, 11, 12, 33, 42,
            43, 9, 31, 10, 11, 12, 31, 10, 42, 8, 43, 9, 31, 11, 10, 31, 42, 43, 42, 43, 9, 10, 31, 10, 11, 12, 31, 10,
            42, 8, 43, 42, 31, 43, 10, 42, 8, 43, 31, 9, 42, 43, 42, 100};
    /**
     * Played for GamePosition 14. It includes index 5, img6, among the lowest indexes used.
     */
    private int[] molihua = {43, 12, 33, 13, 14, 15, 36, 14, 13, 34, 14, 13, 42, 43, 12, 33, 13, 14, 15, 36, 14, 13, 34,
            14, 13, 42, 43, 8, 13, 34, 12, 13, 14, 35, 13, 42, 43, 12, 11, 33, 8, 13, 12, 11, 5, 10, 31, 11, 10, 42, 43,
            12, 11, 10, 14, 12, 13, 14, 15, 13, 42, 43, 11, 12, 13, 11, 12, 10, 9, 8, 42, 43, 9, 10, 14, 12, 10, 31, 9,
            10, 30, 8, 42, 43, 12, 33, 13, 14, 15, 36, 14, 13, 34, 14, 13, 42, 43, 12, 33, 13, 14, 15, 36, 14, 13, 34,
            14, 13, 42, 43, 8, 13, 34, 12, 13, 14, 35, 13, 42, 43, 12, 11, 33, 8, 13, 12, 11, 5, 10, 31, 11, 10, 42, 43,
            12, 11, 10, 14, 12, 13, 14, 15, 13, 42, 43, 11, 12, 13, 32, 33, 10, 9, 8, 42, 43, 9, 10, 14, 12, 10, 31, 9,
            10, 30, 8, 42, 43, 14, 15, 35, 17, 42, 43, 15, 36, 14, 18, 39, 42, 43, 100};
    /**
     * Played for GamePosition 15.
     */
    private int[] smallcity = {43, 12, 13, 14, 34, 35, 15, 13, 42, 43, 13, 14, 12, 11, 33, 13, 32, 42, 43, 11, 32, 12,
            13, 14, 15, 35, 14, 15, 35, 13, 42, 43, 34, 13, 11, 12, 32, 10, 42, 43, 31, 9, 10, 11, 12, 42, 43, 11, 12,
            9, 10, 8, 42, 43, 30, 31, 11, 12, 13, 33, 15, 14, 13, 42, 43, 15, 36, 14, 13, 34, 14, 13, 34, 12, 11, 33,
            42, 43, 13, 34, 14, 12, 11, 10, 42, 43, 15, 36, 14, 13, 34, 14, 13, 34, 12, 11, 12, 42, 43, 13, 34, 14, 12,
            11, 10, 42, 43, 100};
    /**
     * Played for GamePosition 16.
     */
    private int[] lovechina = {43, 10, 12, 31, 33, 13, 12, 42, 43, 34, 10, 11, 13, 12, 42, 43, 10, 12, 31, 33, 13, 15,
            36, 34, 13, 12, 11, 42, 43, 10, 12, 31, 33, 13, 12, 42, 43, 13, 10, 15, 13, 14, 42, 43, 15, 13, 34, 33, 34,
            12, 33, 10, 11, 31, 10, 31, 42, 43, 13, 34, 16, 13, 15, 34, 16, 42, 43, 13, 34, 16, 13, 36, 34, 15, 42, 43,
            34, 13, 16, 34, 15, 13, 16, 34, 15, 13, 42, 43, 15, 17, 16, 36, 42, 43, 17, 15, 16, 36, 42, 43, 16, 37, 15,
            36, 15, 13, 42, 43, 17, 15, 16, 36, 42, 43, 37, 16, 36, 15, 14, 36, 15, 42, 43, 17, 15, 16, 36, 42, 43, 37,
            16, 15, 36, 15, 13, 42, 43, 17, 15, 16, 36, 42, 43, 16, 37, 36, 15, 37, 16, 36, 15, 42, 43, 16, 37, 36, 15,
            37, 16, 36, 15, 37, 16, 36, 42, 43, 17, 38, 16, 15, 42, 43, 100};
    /**
     * Played for GamePosition 17.
     */
    private int[] snow = {43, 12, 33, 12, 11, 10, 32, 11, 32, 12, 9, 42, 43, 11, 12, 8, 42, 10, 31, 10, 8, 12, 43, 42,
            12, 33, 12, 11, 10, 32, 11, 32, 12, 9, 43, 42, 11, 12, 8, 43, 10, 31, 10, 7, 9, 43, 43, 12, 33, 12, 11, 10,
            32, 11, 32, 12, 9, 42, 43, 11, 12, 8, 42, 10, 31, 10, 8, 12, 43, 42, 12, 14, 35, 11, 10, 32, 11, 12, 9, 43,
            42, 11, 12, 13, 43, 42, 13, 12, 11, 10, 9, 43, 42, 15, 12, 33, 15, 36, 15, 14, 43, 42, 13, 11, 14, 13, 12,
            43, 42, 10, 9, 30, 31, 11, 12, 43, 42, 15, 36, 15, 14, 13, 12, 43, 42, 15, 12, 33, 36, 15, 36, 14, 43, 42,
            14, 13, 11, 35, 34, 33, 43, 42, 10, 30, 9, 31, 11, 12, 43, 42, 12, 33, 12, 11, 10, 31, 10, 7, 9, 43, 42,
            100};
    /**
     * Played for GamePosition 18. It has 80 entries, so the end marker arrives 500 + 80 × 500 = 40
     * 500 ms after the thread starts.
     */
    private int[] kite = {43, 9, 10, 11, 12, 42, 43, 7, 10, 11, 9, 42, 43, 9, 13, 12, 11, 42, 43, 8, 10, 11, 9, 42, 43,
            10, 31, 9, 42, 30, 12, 33, 11, 32, 10, 11, 43, 42, 10, 31, 9, 43, 30, 10, 31, 10, 9, 7, 8, 42, 43, 10, 31,
            9, 42, 30, 13, 34, 12, 11, 10, 32, 43, 42, 9, 12, 33, 43, 9, 12, 33, 42, 9, 43, 8, 42, 30, 42, 43, 100};
    /**
     * Played for GamePosition 19.
     */
    private int[] pullwire = {43, 10, 42, 10, 8, 29, 7, 8, 9, 43, 42, 10, 43, 31, 8, 29, 7, 11, 12, 42, 43, 12, 13, 11,
            42, 33, 32, 43, 42, 10, 31, 10, 31, 10, 11, 12, 43, 42, 32, 33, 9, 43, 42, 11, 12, 9, 43, 8, 42, 9, 43, 42,
            10, 43, 10, 8, 29, 7, 8, 9, 42, 43, 10, 42, 10, 8, 29, 7, 11, 12, 42, 43, 12, 13, 11, 42, 12, 11, 43, 42,
            10, 31, 10, 31, 10, 11, 12, 43, 42, 32, 33, 9, 43, 42, 11, 12, 9, 43, 8, 42, 9, 43, 42, 9, 10, 11, 12, 9,
            11, 42, 43, 9, 10, 31, 8, 7, 29, 42, 43, 9, 10, 11, 12, 9, 11, 12, 13, 33, 42, 43, 9, 10, 11, 12, 9, 11, 42,
            43, 10, 31, 10, 31, 10, 11, 12, 42, 43, 11, 12, 9, 42, 43, 32, 33, 30, 42, 8, 43, 9, 42, 43, 100};
    /**
     * Played for GamePosition 20.
     */
    private int[] pot = {43, 9, 10, 30, 12, 42, 43, 11, 12, 13, 14, 9, 42, 43, 10, 31, 12, 33, 11, 42, 43, 32, 13, 11,
            12, 42, 43, 12, 13, 33, 34, 42, 43, 12, 13, 14, 11, 32, 42, 43, 9, 10, 12, 31, 42, 43, 11, 10, 31, 42, 8,
            43, 9, 42, 43, 9, 10, 30, 12, 42, 43, 11, 12, 13, 14, 9, 42, 43, 10, 31, 12, 33, 11, 42, 43, 32, 13, 11, 12,
            42, 43, 12, 13, 33, 34, 42, 43, 12, 13, 14, 11, 32, 42, 43, 9, 10, 12, 31, 42, 43, 11, 10, 31, 42, 8, 43, 9,
            42, 43, 12, 33, 13, 14, 35, 13, 14, 11, 42, 43, 12, 13, 34, 12, 11, 33, 42, 43, 9, 12, 30, 33, 11, 12, 13,
            14, 12, 42, 43, 33, 12, 13, 14, 35, 34, 14, 11, 42, 43, 13, 34, 12, 13, 9, 42, 43, 9, 12, 30, 33, 11, 12,
            13, 10, 9, 42, 43, 100};
    /**
     * Played for GamePosition 21, the highest index starautoplay handles.
     */
    private int[] balloon = {43, 13, 17, 38, 42, 43, 17, 38, 16, 42, 43, 15, 16, 17, 36, 42, 43, 14, 15, 18, 15, 17, 38,
            42, 43, 13, 17, 38, 42, 43, 17, 38, 16, 42, 43, 15, 16, 17, 19, 42, 43, 18, 14, 15, 16, 36, 42, 43, 13, 17,
            38, 42, 43, 17, 38, 16, 42, 43, 15, 16, 17, 15, 42, 43, 14, 15, 18, 36, 17, 38, 42, 43, 13, 17, 38, 42, 43,
            17, 38, 16, 42, 43, 15, 16, 17, 19, 42, 43, 18, 14, 15, 16, 36, 42, 43, 13, 17, 38, 42, 43, 17, 38, 16, 42,
            43, 15, 16, 17, 19, 42, 43, 18, 42, 14, 43, 15, 42, 16, 43, 15, 42, 43, 100};


    /**
     * Runs the replay off the main thread so the sleeps do not block the UI. The thread only reads
     * GamePosition and one song array and posts messages, leaving every view change to handler.
     * Nothing stops it when the screen closes: it keeps sleeping and posting until its array runs
     * out.
     */
    private void starautoplay() {
        new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    // Initial 500 ms delay. Together with the first in-loop sleep, the first step
                    // is posted about 1000 ms after start.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Each branch feeds one array. If GamePosition is outside 0 to 21, no branch
                // matches and the thread ends after the initial sleep, leaving the screen open
                // with no marks until the user closes it.
                if (GamePosition == 0) {
                    for (int position = 0; position < sea.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            // An interrupt only cuts a sleep short. The exception is printed and
                            // the loop carries on, so that step is sent early rather than skipped.
                            e.printStackTrace();
                        }
                        int i = sea[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        // A new Message per step carries the index, boxed as an Integer in obj,
                        // with what set to 10, the only code handleMessage acts on. sendMessage
                        // queues it on the main looper, so steps are handled in the order they
                        // were sent.
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }

                } else if (GamePosition == 1) {
                    for (int position = 0; position < plumblossom.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = plumblossom[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }

                } else if (GamePosition == 2) {
                    // Here i is the loop counter and position is the array value, the reverse of
                    // the other branches; each pipayu value is still sent in order.
                    for (int i = 0; i < pipayu.length; i++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int position = pipayu[i];
                        Log.i("GamePosition==", "GamePosition==" + position);
                        Message message = new Message();
                        message.obj = position;
                        message.what = 10;
                        handler.sendMessage(message);
                    }

                } else if (GamePosition == 3) {
                    for (int position = 0; position < fishingboat.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = fishingboat[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 4) {
                    for (int position = 0; position < cloudwater.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = cloudwater[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }

                } else if (GamePosition == 5) {
                    for (int position = 0; position < pinghu.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = pinghu[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 6) {
                    for (int position = 0; position < zhifou.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = zhifou[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 7) {
                    for (int position = 0; position < liangzhu.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = liangzhu[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 8) {
                    for (int position = 0; position < erquan.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = erquan[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 9) {
                    for (int position = 0; position < womanfloewr.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = womanfloewr[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 10) {
                    for (int position = 0; position < havana.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = havana[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 11) {
                    for (int position = 0; position < rainon.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = rainon[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 12) {
                    for (int position = 0; position < tomoon.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = tomoon[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 13) {
                    for (int position = 0; position < shenhua.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = shenhua[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 14) {
                    for (int position = 0; position < molihua.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = molihua[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 15) {
                    for (int position = 0; position < smallcity.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = smallcity[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 16) {
                    for (int position = 0; position < lovechina.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = lovechina[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 17) {
                    for (int position = 0; position < snow.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = snow[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 18) {
                    for (int position = 0; position < kite.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = kite[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 19) {
                    for (int position = 0; position < pullwire.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = pullwire[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 20) {
                    for (int position = 0; position < pot.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = pot[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                } else if (GamePosition == 21) {
                    // Last branch. Any GamePosition above 21 falls past it and sends nothing.
                    for (int position = 0; position < balloon.length; position++) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        int i = balloon[position];
                        Log.i("GamePosition==", "GamePosition==" + i);
                        Message message = new Message();
                        message.obj = i;
                        message.what = 10;
                        handler.sendMessage(message);
                    }
                }
            }
        }).start();

    }

    /**
     * Connects the close control. Finishing does not stop the replay thread, which keeps sending
     * messages until its song array runs out, but the handler drops them once the screen finishes.
     */
    private void initdata() {
        // 点击关闭当前页面
        mset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //激活广点通
    private void showad() {
        // Shows the ad only after onADLoad has set adLoaded, only if this RewardVideoAD has not
        // been shown yet, and only while at least 1000 ms remain before expiry.
        if (!adLoaded) {
            return;
        }
        if (rewardVideoAD != null && !rewardVideoAD.hasShown()) {
            long delta = 1000; // 过期前预留的缓冲时间，单位ms
            // The expiry is compared with SystemClock.elapsedRealtime. Example: an expiry of 60
            // 000 and a delta of 1000 give a cut-off of 59 000. At 58 500 the ad is shown; at 59
            // 200 nothing happens and the loaded ad stays unshown.
            if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                rewardVideoAD.showAD(this);
            }
        }
    }

    //激活广点通
    private void atuoloadad() {
        // The checkbox is read once per load and passed as volumeOn, so toggling it later does not
        // affect an ad already created. volume_on_checkbox must exist in the current layout, or
        // isChecked throws NullPointerException.
        boolean volumeOn = ((CheckBox) findViewById(R.id.volume_on_checkbox)).isChecked();
        rewardVideoAD = new RewardVideoAD(this, getPosID(), this, volumeOn);
        // Both flags are reset before loadAD so that a previous ad's loaded state cannot let
        // showad display the new one before its own onADLoad arrives.
        adLoaded = false;
        videoCached = false;
        rewardVideoAD.loadAD();//激活广点通
    }

    //激活广点通
    @Override
    public void onADLoad() {
        // adLoaded must be set before showad runs, because showad returns at once while the flag
        // is false.
        adLoaded = true;
        String msg = "load ad success ! ";
        long expireTime = rewardVideoAD.getExpireTimestamp();
        // This treats getExpireTimestamp as an elapsedRealtime reading, the same clock showad
        // uses, and shifts it to wall-clock time. Example: an expiry of 160 000, elapsed time 100
        // 000 and wall time 5 000 000 give 5 060 000, one minute from now.
        Date expireDate = new Date(expireTime + System.currentTimeMillis() - SystemClock.elapsedRealtime());
        msg += "expireTime = " + expireDate;
        Log.d(TAG, "eCPM = " + rewardVideoAD.getECPM() + " , eCPMLevel = " + rewardVideoAD.getECPMLevel());
        // Showing straight from the load callback means the ad appears as soon as it loads,
        // without waiting for onVideoCached.
        showad();//激活广点通
    }


    @Override
    public void onVideoCached() {
        // Recorded for the current ad only; the next atuoloadad call sets it back to false.
        videoCached = true;
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onReward() {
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
    public void onADClick() {
        // The click URL comes from the SDK's extras map. If the key is absent, get returns null
        // and the log shows null. The cast assumes the stored value is a String.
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
    public void onError(AdError error) {
        // Formats the SDK error with the device locale. The pattern expects an integer code for %d
        // and text for %s.
        String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
    }

    private String getPosID() {
        // Fixed placement id string that atuoloadad passes to the RewardVideoAD constructor.
        return "YOUR_POS_ID";
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
