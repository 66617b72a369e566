/*
 * Drives the camera flash from one screen as a steady torch or a blinking light. onCreate finds
 * the views, binds a toggle whose listener opens the camera, sets screen brightness and switches
 * Camera.Parameters between torch and off, and hooks a hidden SurfaceView to the preview. Each
 * speed button calls play(), whose worker thread posts a k1 code to the Handler built by the
 * toggle listener to repaint the digit row. The same thread then blinks the flash in blinking()
 * until keepBlinking clears or the next press interrupts it. Lifecycle methods release and null
 * the shared cam field, which later code reopens on demand.
 */
package com.gardevia.flashlight.TouchApps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.IOException;
import java.util.List;

/**
 * The activity is its own SurfaceHolder.Callback for the hidden preview surface, its own click
 * listener for frontLight, and an OnTouchListener whose onTouch returns false. Camera state lives
 * in instance fields that the UI thread and the worker threads started by play() both read and
 * write.
 */
public class MainActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener,
        OnTouchListener {
    /**
     * Log tag for the Log.d call in the toggle listener; most other log lines in this class pass
     * their own literal tags instead.
     */
    private static final String TAG = "SimpleTorch";

    /**
     * Banner view from the layout. onCreate builds an AdRequest and loads it into this view twice,
     * the second time inside a try that only logs failures.
     */
    public AdView adview;
    /**
     * True while the toggle is on. blinking() loops while this is true. Volatile, since the
     * toggle clears it on the UI thread while the blink threads read it.
     */
    public volatile boolean keepBlinking;
    Button btn1;
    /**
     * True between the lit and dark steps of a blink pass. It is written by blinking() on a worker
     * thread and read on the UI thread by the toggle listener when it picks button_top's pressed
     * state.
     */
    public boolean flashLit;
    private Context context;
    ImageView frontLight;
    /**
     * The single Camera this activity holds. It is opened in onResume or lazily by the toggle
     * listener, and used from worker threads by blinking() and play()'s btn0 case. onStop,
     * surfaceDestroyed and the listener's failure path release it and set it to null. Any new
     * release path must also null it, because every opener tests for null before calling
     * Camera.open.
     */
    Camera cam;
    /**
     * Parameters read from cam in the toggle listener. blinking() and play()'s btn0 case change
     * its flash mode and push it back with setParameters. They therefore rely on the listener
     * having run at least once with a working camera.
     */
    Camera.Parameters camParams;
    /**
     * Top button whose pressed state follows the torch and blink state. Both the toggle listener
     * and every digit branch of handleMessage set it.
     */
    Button button_top;
    private SurfaceView surfaceView;
    String interstitialAdUnitId = "";
    private SurfaceHolder surfaceHolder;
    /**
     * handleMessage is the only code that sets these backgrounds. sos shows sos_on or sos_off, and
     * sosn shows the glowing digit of the current speed.
     */
    TextView sos;
    TextView sosn;
    /**
     * Nineteen digit buttons. Index 0 holds btn0, and each digit d from 1 to 9 owns the pair at
     * indexes 2d-1 and 2d, one btn view and one btnn view, in the order onCreate assigns them. For
     * d = 5 that is btn[9] and btn[10], which handleMessage always sets to the same drawable.
     */
    Button[] btn = new Button[19];
    HorizontalScrollView horzscroll;
    /**
     * Dialog ids matched by showDialog's switch. onCreate passes FLASH_NOT_SUPPORTED when the
     * package manager reports no camera flash.
     */
    private final int FLASH_NOT_SUPPORTED = 0;
    private final int FLASH_TORCH_NOT_SUPPORTED = 1;
    /**
     * Mirrors the toggle while the camera is usable. The toggle listener sets it. onPause, onStop,
     * surfaceDestroyed, the listener's failure path and blinking()'s catch clear it. makeScreenDim
     * and playSound choose their branch from it, and button_top's pressed state follows it.
     */
    public boolean torchOn;
    AlertDialog alertDialog;
    AlertDialog.Builder builder;
    private TranslateAnimation animation;
    MediaPlayer mp;
    MediaPlayer sound;
    /**
     * Window attributes assigned only in makeScreenDim's torch-on branch. The off branch writes
     * brightness 0.5 into whatever instance an earlier on call stored here.
     */
    WindowManager.LayoutParams lp;
    /**
     * The on/off toggle, looked up only when the phone reports a camera flash. play() reads
     * isChecked on its worker thread and again inside each runnable it posts to the UI thread.
     */
    ToggleButton mTorch;
    private PublisherInterstitialAd interstitialAd;
    PublisherInterstitialAd interstitial;
    /**
     * Receives the k1 messages sent by play(). A new Handler is stored here each time the toggle
     * turns on. Before the first switch-on it is null, so play()'s sends throw, and their catches
     * log the exception.
     */
    Handler handler;
    /**
     * The thread of the last speed button press. The next press interrupts it, which ends its
     * blink loop.
     */
    Thread blinker;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The request built here is loaded once now and again after the views have been found.
        adview = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        // Keeps the display from timing out while this window is shown.
        getWindow().addFlags (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Fills btn so that each digit's two views sit next to each other. handleMessage addresses
        // them by these indexes, so this order and its branches must stay in step.
        btn[0] = findViewById(R.id.btn0);
        btn[1] = findViewById(R.id.btnn1);
        btn[2] = findViewById(R.id.btn1);
        btn[3] = findViewById(R.id.btnn2);
        btn[4] = findViewById(R.id.btn2);
        btn[5] = findViewById(R.id.btn3);
        btn[6] = findViewById(R.id.btnn3);
        btn[7] = findViewById(R.id.btn4);
        btn[8] = findViewById(R.id.btnn4);
        btn[9] = findViewById(R.id.btn5);
        btn[10] = findViewById(R.id.btnn5);
        btn[11] = findViewById(R.id.btn6);
        btn[12] = findViewById(R.id.btnn6);
        btn[13] = findViewById(R.id.btn7);
        btn[14] = findViewById(R.id.btnn7);
        btn[15] = findViewById(R.id.btn8);
        btn[16] = findViewById(R.id.btnn8);
        btn[17] = findViewById(R.id.btn9);
        btn[18] = findViewById(R.id.btnn9);
        button_top = findViewById(R.id.btn_top);
        horzscroll = findViewById(R.id.scroll);
        sos = findViewById(R.id.sos);
        sosn = findViewById(R.id.sosn);
        try {
            // Loads a new request through the adview field. Any exception here is only logged and
            // setup continues.
            Log.e("adview", " =>" + adview);
            adRequest = new AdRequest.Builder().build();
            adview.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Exception", " =>" + e);
        }
        // context is this activity. It is used below for the flash-feature check and passed to
        // showDialog.
        context = this;
        frontLight = findViewById(R.id.frontscreen_img);
        // Looked up on every phone, since onPause uses it with or without a flash.
        surfaceView = findViewById(R.id.hiddenSurfaceView);
        // Each finger lift on the scroll row plays the on clip from a new MediaPlayer, which
        // releases itself on completion. Returning false leaves the event unconsumed, so the
        // scroll view still scrolls. The player goes into sound, the same field blinking() writes.
        horzscroll.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    sound = MediaPlayer.create(MainActivity.this, R.raw.on);
                    sound.start();
                    sound.setOnCompletionListener(new OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                }
                return false;
            }
        });
        // frontLight clicks go to onClick, which reads the view id and does nothing else with it.
        frontLight.setOnClickListener(this);
        // First check if device is supporting flashlight or not
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH)) {
            // The toggle and the surface setup exist only on this branch. Phones without a flash
            // get the dialog in the else branch, and mTorch and surfaceHolder stay null there.
            mTorch = findViewById(R.id.toggleButton1);
            // Set event listener
            mTorch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
                // Runs on the UI thread for every change of the toggle. The steps run in this
                // order: mirror the flags, set button_top, and build a new handler when switched
                // on. It then opens the camera if needed, sets the screen brightness and applies
                // the flash mode.
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // torchOn and keepBlinking both mirror the toggle. Setting keepBlinking to
                    // false here is what makes a running blinking() loop exit after its current
                    // sleep.
                    torchOn = isChecked;
                    keepBlinking = isChecked;
                    Log.e("Status of booln", " " + isChecked + "  ischeck " + torchOn + "BTns = " + keepBlinking);
                    Log.d(TAG, "onCheckedChanged");
                    // button_top stays pressed while the torch is on, or while a blink cycle is in
                    // its lit half (flashLit).
                    if (torchOn == true) {
                        button_top.setPressed(true);
                        Log.e("Button status 1", " " + button_top.toString());
                    } else if (flashLit == true) {
                        button_top.setPressed(true);
                        Log.e("Button status 1", " " + button_top.toString());
                    } else {

                        button_top.setPressed(false);
                        Log.e("Button status 2", " " + button_top.toString());
                    }
                    Log.e("Value of is check", "" + torchOn);
                    // A fresh handler replaces the previous one on each switch-on. Messages
                    // already queued on the old handler are still delivered to the old one,
                    // because each Message keeps its own target.
                    if (mTorch.isChecked()) {
                        // The no-argument Handler binds to the Looper of the thread that creates
                        // it, the UI thread here. handleMessage therefore always runs on the UI
                        // thread and may change view backgrounds.
                        handler = new Handler() {


                        // Repaints the digit row from the k1 value. 0 lights btn0. Values 1 to 9
                        // light digit d's pair and the matching sosn glow, with sos on. Values 11
                        // to 19 give the same picture as the value minus 10, and 11 also requires
                        // the toggle to be off. 20 paints every button plain, turns sos off and
                        // unpresses button_top. Any other value, or 11 while the toggle is on,
                        // changes nothing.
                        @Override
                        public void handleMessage(Message msg) {
                                super.handleMessage(msg);

                                // Messages with any other what are ignored. One example is the
                                // bare Message.obtain() sent by play()'s btn0 case when the toggle
                                // is off, whose what is 0.
                                if (msg.what == 1) {

                                    Bundle b = msg.getData();
                                    int value = b.getInt("k1");

                                    Log.e("key value is", String.valueOf(value));

                                    // Every branch writes all nineteen buttons plus sos and sosn,
                                    // so the digit that glowed before is reset. A new branch has
                                    // to do the same, or an old glow stays lit. For example, value
                                    // 13 glows btn[5] and btn[6], digit 3's pair at 2*3-1 and 2*3.
                                    if (value == 11 && !mTorch.isChecked()) {

                                        Log.e("Else execut", "Yaaaaa!");
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        sosn.setBackgroundResource(R.drawable.one_glow);
                                        btn[1].setBackgroundResource(R.drawable.one_glow);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one_glow);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 12) {

                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        sosn.setBackgroundResource(R.drawable.two_glow);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two_glow);
                                        btn[4].setBackgroundResource(R.drawable.two_glow);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 13) {
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        sosn.setBackgroundResource(R.drawable.three_glow);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three_glow);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three_glow);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 14) {
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        sosn.setBackgroundResource(R.drawable.four_glow);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four_glow);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four_glow);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 15) {
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        sosn.setBackgroundResource(R.drawable.five_glow);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five_glow);
                                        btn[10].setBackgroundResource(R.drawable.five_glow);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 16) {
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        sosn.setBackgroundResource(R.drawable.six_glow);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six_glow);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six_glow);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 17) {
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        sosn.setBackgroundResource(R.drawable.seven_glow);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven_glow);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        button_top.setPressed(true);
                                        btn[13].setBackgroundResource(R.drawable.seven_glow);

                                    } else if (value == 18) {
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        sosn.setBackgroundResource(R.drawable.eight_glow);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight_glow);
                                        btn[16].setBackgroundResource(R.drawable.eight_glow);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 19) {

                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        sosn.setBackgroundResource(R.drawable.nine_glow);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine_glow);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine_glow);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);
                                    } else if (value == 20) {

                                        Toast.makeText(getApplicationContext(), "First On The Tourch", 1000).show();
                                        sos.setBackgroundResource(R.drawable.sos_off);
                                        sosn.setBackgroundResource(R.drawable.zero);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(false);

                                    } else if (value == 0) {
                                        sos.setBackgroundResource(R.drawable.sos_off);
                                        sosn.setBackgroundResource(R.drawable.zero_glow);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero_glow);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 1) {

                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        sosn.setBackgroundResource(R.drawable.one_glow);
                                        sosn.setBackgroundResource(R.drawable.one_glow);
                                        btn[1].setBackgroundResource(R.drawable.one_glow);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one_glow);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 2) {

                                        sosn.setBackgroundResource(R.drawable.two_glow);
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two_glow);
                                        btn[4].setBackgroundResource(R.drawable.two_glow);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 3) {

                                        sosn.setBackgroundResource(R.drawable.three_glow);
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three_glow);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three_glow);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 4) {

                                        sosn.setBackgroundResource(R.drawable.four_glow);
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four_glow);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four_glow);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);


                                    } else if (value == 5) {

                                        sosn.setBackgroundResource(R.drawable.five_glow);
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five_glow);
                                        btn[10].setBackgroundResource(R.drawable.five_glow);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 6) {

                                        sosn.setBackgroundResource(R.drawable.six_glow);
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six_glow);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six_glow);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);


                                    } else if (value == 7) {
                                        sosn.setBackgroundResource(R.drawable.seven_glow);
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven_glow);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven_glow);
                                        button_top.setPressed(true);

                                    } else if (value == 8) {

                                        sosn.setBackgroundResource(R.drawable.eight_glow);
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight_glow);
                                        btn[16].setBackgroundResource(R.drawable.eight_glow);
                                        btn[18].setBackgroundResource(R.drawable.nine);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);

                                    } else if (value == 9) {

                                        sosn.setBackgroundResource(R.drawable.nine_glow);
                                        sos.setBackgroundResource(R.drawable.sos_on);
                                        btn[1].setBackgroundResource(R.drawable.one);
                                        btn[6].setBackgroundResource(R.drawable.three);
                                        btn[8].setBackgroundResource(R.drawable.four);
                                        btn[11].setBackgroundResource(R.drawable.six);
                                        btn[14].setBackgroundResource(R.drawable.seven);
                                        btn[15].setBackgroundResource(R.drawable.eight);
                                        btn[16].setBackgroundResource(R.drawable.eight);
                                        btn[18].setBackgroundResource(R.drawable.nine_glow);
                                        btn[0].setBackgroundResource(R.drawable.zero);
                                        btn[2].setBackgroundResource(R.drawable.one);
                                        btn[3].setBackgroundResource(R.drawable.two);
                                        btn[4].setBackgroundResource(R.drawable.two);
                                        btn[5].setBackgroundResource(R.drawable.three);
                                        btn[7].setBackgroundResource(R.drawable.four);
                                        btn[17].setBackgroundResource(R.drawable.nine_glow);
                                        btn[9].setBackgroundResource(R.drawable.five);
                                        btn[10].setBackgroundResource(R.drawable.five);
                                        btn[12].setBackgroundResource(R.drawable.six);
                                        btn[13].setBackgroundResource(R.drawable.seven);
                                        button_top.setPressed(true);



                                    }
                                }
                            }
                        };
                    }

                        else {
                        Toast.makeText(getApplicationContext(),"On The Tourch First",1000);
                    }
                    // The camera work runs for both directions of the toggle. An exception from
                    // opening, reading or setting parameters goes to the catch below, which tries
                    // to release the camera.
                    try {
                        // Open camera
                        if (cam == null) {
                            // Lazy open, for when onResume's attempt failed or a release path has
                            // set cam back to null.
                            cam = Camera.open();
                        }
                        // Runs before the parameters are read. It sets full brightness and plays
                        // the sound when torchOn is true, and half brightness when it is false.
                        makeScreenDim();
                        // Get camera parameters
                        camParams = cam.getParameters();
                        // Check device supported flash mode
                        List<String> flashModes = camParams.getSupportedFlashModes();
                        // Turn on flash
                        if (isChecked) {
                            // getSupportedFlashModes returns null when the camera offers no flash
                            // modes. contains then throws, and the failure path runs. When torch
                            // mode is missing, the toggle is hidden and the unchanged parameters
                            // are still applied below.
                            if (!flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                                // Hide the torch button
                                mTorch.setVisibility(View.GONE);
                            } else {
                                // Errors from selecting torch mode or starting the preview are
                                // swallowed here, so setParameters below still runs.
                                try {
                                    camParams
                                            .setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                    cam.startPreview();
                                } catch (Exception ex) {
                                }
                            }
                        } else {
                            // Turn off flash
                            camParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            // The off direction selects FLASH_MODE_OFF and restarts the preview.
                            // The new mode reaches the camera with the setParameters call after
                            // this if/else.
                            cam.startPreview();
                        }
                        // Set flash parameters. A failure goes on to the failure toast below.
                        cam.setParameters(camParams);
                    } catch (Exception e) {
                        // Failure path: it logs, shows the exception in a toast, then resets and
                        // releases the camera so the next switch-on opens a fresh one.
                        Log.d(TAG, "Caught " + e);
                        Toast.makeText(MainActivity.this,
                                "Camera/Torch failure: " + e, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        // With no camera open there is nothing to reset or release.
                        if (cam == null)
                            return;
                        // Re-applies the current parameters, stops the preview and releases the
                        // camera. Any error in this cleanup is ignored.
                        try {
                            camParams = cam.getParameters();
                            cam.setParameters(camParams);
                            cam.stopPreview();
                            cam.release();
                            // Drop the released camera so the next toggle opens a new one
                            cam = null;
                            // torchOn goes false, while the toggle itself stays in its new checked
                            // state.
                            torchOn = false;
                            // Detaching the surface callback keeps surfaceDestroyed from releasing
                            // a second time. onResume attaches it again.
                            surfaceHolder.removeCallback(MainActivity.this);
                        } catch (Exception ex) {
                        }
                    }
                }

                // Logs and plays the click sound through playSound.
                public void scroll() {
                    Log.e("scrolling", "Clicked");
                    playSound();
                }

                /**
                 * screen brightness when the torch is on and off
                 */
                private void makeScreenDim() {
                    // BRIGHTNESS_OVERRIDE_FULL puts this window at full brightness while the torch
                    // is on. Switching off sets 0.5, the middle of the 0 to 1 override range,
                    // rather than returning to the system setting.
                    if (torchOn == true) {
                        lp = getWindow().getAttributes();
                        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                        playSound();
                        getWindow().setAttributes(lp);
                    } else {
                        playSound();
                        lp.screenBrightness = 0.5F;
                        getWindow().setAttributes(lp);
                    }
                }

                /**
                 * Play sound
                 */
                private void playSound() {

                    // Both branches load the same R.raw.on clip, so the sound is the same for on
                    // and off.
                    if (torchOn == true) {
                        mp = MediaPlayer.create(MainActivity.this, R.raw.on);
                    } else {
                        mp = MediaPlayer.create(MainActivity.this, R.raw.on);
                    }
                    // Each call makes a new player that releases itself when playback ends, so
                    // quick repeated clicks overlap instead of cutting each other off. mp keeps
                    // only the latest player.
                    mp.setOnCompletionListener(new OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    mp.start();
                }
            }
        );
        // Runs only on phones with a flash. Registering this activity as the holder's callback
        // routes surfaceCreated and surfaceDestroyed here. Errors are ignored, so surfaceHolder
        // may then stay null.
        try {

            // Initialize the hidden surface view used for the camera preview
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.addCallback(this);
        } catch (Exception e) {
        }
    } else {
        // No flash: a non-cancelable dialog whose Close button finishes the activity.
        showDialog(this, FLASH_NOT_SUPPORTED);
    }
}

    /**
     * Finds the scroll row again and posts a 500-pixel rightward smooth scroll to run on the UI
     * thread 100 ms later.
     */
    private void autoSmoothScroll() {
        horzscroll = findViewById(R.id.scroll);
        horzscroll.postDelayed(new Runnable() {
            public void run() {
                horzscroll.smoothScrollBy(500, 0);
            }
        }, 100);

    }

    /**
     * Opens the camera when none is held. This runs after onCreate on first launch, so the
     * listener's lazy open usually finds it already open. Camera.open throws if another app holds
     * the camera; cam then stays null and the toggle tries again. On phones with a flash, where
     * onCreate attached the surface listener, the listener that onPause detached is attached
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (cam == null) {
            try {
                cam = Camera.open();
            } catch (RuntimeException e) {
            }
        }
        if (surfaceHolder != null) {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // cam is null when no camera was opened, or after surfaceDestroyed has released it and
        // cleared it.
        if (cam != null) {
            cam.release();
        }
        // Drop the released camera so onResume opens a new one
        cam = null;
        // Only the camera and torchOn are reset. The toggle and keepBlinking keep their values, so
        // a blink thread that is still looping meets a released or null camera and ends through
        // blinking()'s catch.
        torchOn = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (cam != null) {
            // Clears any preview callback, then detaches the surface callback. surfaceDestroyed is
            // then not called when the surface goes away in the background, and onStop releases
            // the camera instead.
            cam.setPreviewCallback(null);
            surfaceView.getHolder().removeCallback(this);
            // Only torchOn is cleared. keepBlinking is left as it was, so a blink loop already
            // running keeps going after pause.
            torchOn = false;
        }
    }

    /**
     * Showing differents dialogs
     *
     * @param context
     * @param dialogId
     */
    public void showDialog(Context context, int dialogId) {
        // An id with no case shows nothing. Both dialogs are non-cancelable, and their Close
        // button finishes the activity.
        switch (dialogId) {
            case FLASH_NOT_SUPPORTED:
                builder = new AlertDialog.Builder(context);
                builder.setMessage("Sorry, Your phone does not support Camera Flash")
                        .setCancelable(false)
                        .setNeutralButton("Close", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                MainActivity.this.finish();
                            }
                        });
                alertDialog = builder.create();
                alertDialog.show();
                break;
            case FLASH_TORCH_NOT_SUPPORTED:
                builder = new AlertDialog.Builder(context);
                builder.setMessage("Sorry, Your camera flash does not support torch feature")
                        .setCancelable(false)
                        .setNeutralButton("Close", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                MainActivity.this.finish();
                            }
                        });
                alertDialog = builder.create();
                alertDialog.show();
                break;
        }
    }

    /**
     * Size and format changes of the hidden surface need no work.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    /**
     * Points the camera's preview at the hidden surface, when a camera is open.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Sets the camera preview display
        try {
            if (cam != null) {
                cam.setPreviewDisplay(holder);
            }
        } catch (IOException e) {
        }
    }

    /**
     * Runs when the hidden surface is torn down while the callback is attached. If cam is already
     * null, stopPreview throws NullPointerException, and the catch prints it; the callback has
     * been detached before that point.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            surfaceView.getHolder().removeCallback(this);
            cam.stopPreview();
            cam.release();
            torchOn = false;
            cam = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered on frontLight in onCreate. It reads the view id and does nothing else.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
    }

    /**
     * Default back handling, which finishes the activity. The camera is released through onPause
     * and onStop, not here.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Logs only.
     */
    public void scrolling() {
        Log.e("scrolling", "Clicked");
    }

    /**
     * Entry point for the speed buttons. All work runs on a new Thread so that blinking() can
     * sleep without freezing the UI. Each press starts another thread and interrupts the one
     * before, so only one thread loops on the keepBlinking flag and the camera.
     */
    public void play(final View v) {
        // Captured before blinker is replaced below, so the new thread's btn0 case joins the
        // thread of the previous press, not itself.
        final Thread previous = blinker;
        // Everything in run() executes on the new worker thread. View changes go through
        // runOnUiThread and the handler.
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                Log.e("Play is called", " Play");

                // Read on the worker thread. With the toggle off, the else branch sends the reset
                // code 20 and no blinking starts.
                if (mTorch.isChecked()) {
                    try {
                        // Each speed case posts its display update, then blocks in blinking() with
                        // an interval that shrinks as the digit grows: 1400, 1200, 1000, 800, 600,
                        // 400, 200, 100 and 50 ms for digits 1 to 9. A digit's btn and btnn views
                        // behave the same. btn0 lights steadily instead.
                        switch (v.getId()) {

                            case R.id.btnn1:
                                // The runnable re-reads the toggle on the UI thread. If the toggle
                                // was switched off after the worker's check, the message carries
                                // 11 instead of 1.
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 11);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 1);
                                            }
                                            // obtainMessage takes a pooled Message already
                                            // targeted at handler. what = 1 is the only code
                                            // handleMessage acts on.
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });

                                // Blocks this worker until keepBlinking goes false, the next press
                                // interrupts the thread, or a camera call fails. For 1400 ms a
                                // pass lasts 4200 ms.
                                blinking(1400);

                                break;

                            // Same as btnn1: code 1, or 11 when off, and a 1400 ms interval.
                            case R.id.btn1:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 11);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 1);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });

                                blinking(1400);

                                break;

                            case R.id.btnn2:
                                // Reads btn[2]'s screen position for logging only.
                                // System.out.print prints the array's identity string, not its two
                                // coordinates.
                                final int location[] = new int[2];
                                btn[2].getLocationOnScreen(location);
                                System.out.print("" + location);
                                Log.e("Position = ", " " + location[0] + "," + location[1]);

                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 12);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 2);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });

                                // Digit 2: 1200 ms lit and 2400 ms dark per pass, a 3600 ms
                                // period.
                                blinking(1200);
                                break;

                            case R.id.btn2:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 12);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 2);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });

                                blinking(1200);
                                break;

                            case R.id.btnn3:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 13);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 3);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });
                                // Digit 3: 1000 ms lit and 2000 ms dark, a 3000 ms period.
                                blinking(1000);
                                break;

                            case R.id.btn3:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 13);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 3);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });
                                blinking(1000);
                                break;

                            case R.id.btnn4:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 14);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 4);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });

                                // Digit 4: 800 ms lit and 1600 ms dark, 2400 ms per pass.
                                blinking(800);

                                break;

                            case R.id.btn4:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 14);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 4);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });
                                blinking(800);

                                break;

                            case R.id.btnn5:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 15);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 5);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });
                                // Digit 5: 600 ms lit and 1200 ms dark, 1800 ms per pass.
                                blinking(600);

                                break;

                            case R.id.btn5:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 15);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 5);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });
                                blinking(600);

                                break;

                            case R.id.btnn6:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 16);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 6);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });
                                // Digit 6: 400 ms lit and 800 ms dark, 1200 ms per pass.
                                blinking(400);
                                break;

                            case R.id.btn6:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 16);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 6);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });
                                blinking(400);

                                break;

                            case R.id.btnn7:

                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 17);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 7);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });
                                // Digit 7: 200 ms lit and 400 ms dark, 600 ms per pass.
                                blinking(200);

                                break;


                            case R.id.btn7:

                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 17);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 7);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });

                                blinking(200);

                                break;

                            case R.id.btnn8:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 18);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 8);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });
                                // Digit 8: 100 ms lit and 200 ms dark, 300 ms per pass.
                                blinking(100);
                                break;

                            case R.id.btn8:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 18);
                                                Log.e("Not Chexked ", " !Checked");
                                            } else {
                                                b.putInt("k1", 8);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });
                                blinking(100);
                                break;

                            case R.id.btnn9:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            // When the toggle is off at UI time, these two cases
                                            // send the reset code 20 rather than 19.
                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 20);
                                                Log.e("Chexked ", " 20 Checked");
                                            } else {
                                                b.putInt("k1", 9);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });

                                // Digit 9, the fastest: 50 ms lit and 100 ms dark, 150 ms per
                                // pass.
                                blinking(50);

                                break;

                            case R.id.btn9:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        try {
                                            Bundle b = new Bundle();

                                            if (!mTorch.isChecked()) {
                                                b.putInt("k1", 20);
                                                Log.e("Chexked ", " 20 Checked");
                                            } else {
                                                b.putInt("k1", 9);
                                            }
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } catch (Exception e) {
                                            Log.e("Not Chexked ", " Problem is " + e);
                                        }
                                    }
                                });

                                blinking(50);

                                break;

                            case R.id.btn0:
                                MainActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        // btn0 sends 0 while the toggle is on. Otherwise it sends
                                        // a bare Message.obtain(), whose what is 0, so
                                        // handleMessage ignores it.
                                        if (mTorch.isChecked()) {
                                            Log.e("Mtorch", "Checked");
                                            Bundle b = new Bundle();
                                            b.putInt("k1", 0);
                                            Message msg = handler.obtainMessage();
                                            msg.what = 1;
                                            msg.setData(b);
                                            handler.sendMessage(msg);
                                        } else {
                                            Message msg= new Message();
                                            try {
                                                Log.e("Mtorch", "Checked not");
                                                msg = Message.obtain();
                                                handler.sendMessage(msg);
                                            } catch (Exception e) {
                                                Log.e("Mtorch exp", "Excption is " + e);
                                                Log.e("Mtorch exp 1", "Msg arg is " +msg.arg1);
                                            }
                                        }
                                    }
                                        }
                                        );
                                // btn0 starts no blinking: once the interrupted loop has ended, the
                                // flash is lit steadily and the worker thread ends.
                                if (previous != null) {
                                    // join waits for the interrupted worker to leave blinking(),
                                    // so that worker's last setParameters cannot overwrite the
                                    // steady torch set below. If a later press interrupts this
                                    // thread during the wait, join throws, the catch below logs it
                                    // and the torch step is skipped.
                                    previous.join();
                                }
                                // Steady light: torch mode is applied once and this worker then
                                // ends. The flash stays lit until the toggle or a later speed
                                // press changes the mode.
                                camParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                cam.setParameters(camParams);
                                break;

                                }
                            } catch(Exception e){
                                // Exceptions raised on this worker inside the switch, such as from
                                // join or the btn0 camera calls, are logged and end the thread.
                                // The posted UI runnables catch their own exceptions.
                                Log.e("Switch change bg ", "The problem is " + e);
                            }
                } else{
                    // Toggle off at press time: sending 20 makes handleMessage clear the row and
                    // show the toast.
                    try {
                        Bundle b = new Bundle();
                        b.putInt("k1", 20);
                        Log.e("20 Chexked ", " 20 Checked");
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.setData(b);
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        Log.e("Not Chexked ", " Problem is " + e);
                    }
                }
            }
        };

        // Started fresh on every press. Interrupting the thread of the press before ends its blink
        // loop at its next sleep.
        Thread mythread = new Thread(runnable);
        // The interrupt is sent before the new thread starts, so a new btn0 worker reaching join
        // finds the old worker already told to stop. A worker that is inside setParameters when
        // interrupted keeps its interrupt flag set, and its next sleep throws at once.
        if (previous != null) {
            previous.interrupt();
        }
        // blinker always names the latest worker, which the next press will interrupt.
        blinker = mythread;
        mythread.start();
        }

    /**
     * Returns false so the touch event is not consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }

    /**
     * Blocks the calling thread until keepBlinking turns false, so it must never be called on the
     * UI thread. play() calls it from its own Thread after posting the display update with
     * runOnUiThread. The click sound starts first, before the blocking loop.
     */
    public void blinking(final int interval) {

        // Runs on the worker thread. The player goes into the shared sound field and releases
        // itself once playback completes.
        sound = MediaPlayer.create(MainActivity.this, R.raw.on);
        sound.start();
        sound.setOnCompletionListener(new OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });

        try {
            // The loop runs on the worker thread started by play() and ends when the toggle
            // listener clears keepBlinking, the next press interrupts it, or a camera call
            // throws. Each pass sleeps three times, so the flash is on for one interval and off
            // for two. For an interval of 1400 that is 1400 ms on, 2800 ms off, a 4200 ms period.
            while (keepBlinking == true) {
                Thread.sleep(interval);
                // The first sleep comes before lighting, so a new press shows no flash for one
                // interval.
                camParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                Log.e("Ckeck is", " " + torchOn);
                // The shared camParams object carries both mode changes. setParameters is what
                // switches the LED, and startPreview follows it.
                cam.setParameters(camParams);
                cam.startPreview();
                // flashLit marks the lit half of a blink cycle. The toggle listener reads it to
                // keep button_top pressed while the flash is on.
                flashLit = true;
                Thread.sleep(interval);
                camParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                Log.e("Ckeck is", " " + torchOn);
                cam.setParameters(camParams);
                cam.startPreview();
                flashLit = false;
                Thread.sleep(interval);
                Log.e("Ckeck is", " " + torchOn);
            }
        } catch (Exception e) {
            // Both the InterruptedException from the next press and camera errors land here. Only
            // torchOn is cleared, so keepBlinking stays true for the thread that replaces this
            // one.
            torchOn = false;
            Log.e(" Ckeck is exc", " " + e.toString());
        }
    }

    /**
     * Creates a new interstitial each call and shows it as soon as it loads. interstitialAdUnitId
     * is an empty string as set in this class.
     */
    private void showInterstitial() {

        interstitial = new PublisherInterstitialAd(MainActivity.this);
        interstitial.setAdUnitId(interstitialAdUnitId);
        // The load starts before the listener is attached. onAdLoaded below shows the ad once it
        // arrives.
        interstitial.loadAd(new PublisherAdRequest.Builder().build());
        Log.e("int>", " =>sHOW");

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("intll>", " =>sHOW");

                // isLoaded is confirmed once more before show is called.
                if (interstitial.isLoaded()) {
                    Log.e("int+>", " =>sHOW");
                    interstitial.show();
                }

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // The reference is dropped after the ad closes. The next showInterstitial call
                // builds a new instance.
                interstitial = null;
            }
        });
    }
}
