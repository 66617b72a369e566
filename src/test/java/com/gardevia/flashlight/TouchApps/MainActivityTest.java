/*
 * Robolectric tests that drive MainActivity through its lifecycle and check the torch toggle,
 * camera open and release, the speed buttons with their blinking flash, and the speed strip.
 * phone() runs before each test and declares a flash, the torch and off modes, and a playable
 * clip, so the activity has what it needs when setup() runs. Blinking runs on a background thread.
 * The tests therefore poll with waitFor, which idles the main looper between checks, and they find
 * that thread with threadIn by its stack frames. Images are compared by the drawable resource id
 * each view's background was created from.
 */
package com.gardevia.flashlight.TouchApps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Unlit image for each speed digit, indexed by the digit itself, so PLAIN[3] is
     * R.drawable.three.
     */
    private static final int[] PLAIN = {R.drawable.zero, R.drawable.one, R.drawable.two,
            R.drawable.three, R.drawable.four, R.drawable.five, R.drawable.six, R.drawable.seven,
            R.drawable.eight, R.drawable.nine};

    /**
     * JUnit builds a new test instance per test method, so each test drives its own activity from
     * a fresh controller.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class);

    /** A back camera that another app holds: the app's Camera.open() fails. */
    @Implements(Camera.class)
    public static class HeldCamera extends ShadowCamera {
        /**
         * Only the no-argument open() is replaced; Camera.open(int) keeps its normal shadow, which
         * is why phone() can still set flash modes under this shadow.
         */
        @Implementation
        protected static Camera open() {
            // The activity must survive this exception; the test using this shadow expects a null
            // camera and a failure toast instead of a crash.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /**
     * The phone's part: a camera flash with torch mode, and a short clip for the click sound.
     * The camera is opened by id here, which HeldCamera leaves working.
     */
    @Before
    public void phone() {
        // Set before any setup() so the activity's flash check passes; a test that needs no flash
        // overrides it the same way before its own setup().
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // Every clip reports a 50 ms duration and no preparation delay, so the click-sound player
        // can be prepared and started without missing media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        // The tests count on the parameters changed through this camera being the ones the
        // activity's camera reports.
        shadowOf(Camera.open(0).getParameters()).setSupportedFlashModes(
                Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_OFF);
    }

    @Test
    public void startLaysOutTheScreenWithTheCameraOpen() {
        // setup() runs create, start, post-create, resume and visible in order, so the camera is
        // already opened when the checks begin.
        MainActivity activity = controller.setup().get();

        int[] views = {R.id.adView1, R.id.toggleButton1, R.id.btn_top, R.id.sos, R.id.sosn,
                R.id.scroll, R.id.frontscreen_img, R.id.hiddenSurfaceView};
        for (int id : views) {
            assertNotNull(activity.findViewById(id));
        }
        for (View button : activity.btn) {
            assertNotNull(button);
        }
        assertSame(activity.findViewById(R.id.adView1), activity.adview);
        assertFalse(activity.mTorch.isChecked());
        assertNotNull(activity.cam);
        // Tests the single keep-screen-on bit within the window flags, which may hold other bits
        // too.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void phoneWithoutFlashClosesWithoutAThrow() {
        // Overrides the flash feature that phone() set, before the activity is created, so the
        // no-flash dialog is shown.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        MainActivity activity = controller.setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sorry, Your phone does not support Camera Flash",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling runs whatever the neutral click posted to the main looper before isFinishing() is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Running the rest of the lifecycle checks that teardown with no camera does not throw.
        controller.pause().stop().destroy();
    }

    @Test
    public void torchTurnsOnAndOff() {
        MainActivity activity = controller.setup().get();

        activity.mTorch.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.cam.getParameters().getFlashMode());
        // Full brightness while the torch is on; turning it off leaves 0.5, not the window's
        // earlier value.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertClickSound(activity.mp);
        assertTrue(activity.button_top.isPressed());

        activity.mTorch.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.cam.getParameters().getFlashMode());
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertFalse(activity.button_top.isPressed());
    }

    @Test
    @Config(shadows = HeldCamera.class)
    public void cameraHeldByAnotherAppLetsTheScreenStartAndLeave() {
        MainActivity activity = controller.setup().get();
        assertNull(activity.cam);
        // Called by hand to check that a surface arriving while the camera is null does not throw.
        activity.surfaceCreated(activity.<SurfaceView>findViewById(R.id.hiddenSurfaceView).getHolder());

        activity.mTorch.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Camera/Torch failure"));
        controller.pause().stop().destroy();
    }

    @Test
    public void cameraFailureWhileTogglingLetsGoOfTheSurface() {
        // With the supported-modes key gone, toggling fails, and the activity must then remove
        // itself as a surface callback without leaving a null entry.
        Camera.open(0).getParameters().remove("flash-mode-values");
        MainActivity activity = controller.setup().get();
        SurfaceView surface = activity.findViewById(R.id.hiddenSurfaceView);

        activity.mTorch.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Camera/Torch failure"));
        Set<SurfaceHolder.Callback> callbacks = shadowOf(surface).getFakeSurfaceHolder().getCallbacks();
        assertFalse(callbacks.contains(null));
        assertFalse(callbacks.contains(activity));
    }

    @Test
    public void flashWithoutTorchModeHidesTheToggle() {
        // No HeldCamera shadow here, so the no-argument open() works; only the off mode is
        // offered, and the toggle must hide itself.
        shadowOf(Camera.open().getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF);
        MainActivity activity = controller.setup().get();

        activity.mTorch.performClick();
        assertEquals(View.GONE, activity.mTorch.getVisibility());
        assertNotEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.cam.getParameters().getFlashMode());
    }

    @Test
    public void leavingReleasesTheCameraAndComingBackOpensOne() {
        MainActivity activity = controller.setup().get();
        Camera first = activity.cam;
        SurfaceView surface = activity.findViewById(R.id.hiddenSurfaceView);
        assertTrue(shadowOf(surface).getFakeSurfaceHolder().getCallbacks().contains(activity));

        // Pausing and stopping must both unregister the surface callback and release the camera,
        // leaving the field null.
        controller.pause().stop();
        assertFalse(shadowOf(surface).getFakeSurfaceHolder().getCallbacks().contains(activity));
        assertTrue(shadowOf(first).isReleased());
        assertNull(activity.cam);

        controller.restart().resume();
        assertNotNull(activity.cam);
        assertNotSame(first, activity.cam);

        Camera second = activity.cam;
        SurfaceHolder holder = surface.getHolder();
        // A created surface becomes the camera's preview display; destroying it releases that
        // camera.
        activity.surfaceCreated(holder);
        assertEquals(holder, shadowOf(second).getPreviewDisplay());
        activity.surfaceDestroyed(holder);
        assertTrue(shadowOf(second).isReleased());
        assertNull(activity.cam);
    }

    @Test
    public void speedLightsItsButtonsAndBlinksTheFlash() throws InterruptedException {
        MainActivity activity = controller.setup().get();
        activity.mTorch.performClick();

        activity.findViewById(R.id.btn9).performClick();
        waitFor(() -> shown(activity.sos) == R.drawable.sos_on);
        assertEquals(R.drawable.nine_glow, shown(activity.sosn));
        for (int i = 0; i < activity.btn.length; i++) {
            // Button index to digit: index 0 is zero, and each later pair shares a digit, e.g. i=3
            // and i=4 both give 2. Only speed 9 may glow.
            int speed = (i + 1) / 2;
            assertEquals(speed == 9 ? R.drawable.nine_glow : PLAIN[speed], shown(activity.btn[i]));
        }
        // Seeing off and then torch again proves the flash went through at least one blink.
        waitFor(() -> Camera.Parameters.FLASH_MODE_OFF.equals(activity.camParams.getFlashMode()));
        waitFor(() -> Camera.Parameters.FLASH_MODE_TORCH.equals(activity.camParams.getFlashMode()));

        // Looked up before the torch is turned off; turning it off must end the thread within five
        // seconds.
        Thread blinker = threadIn("blinking");
        activity.mTorch.performClick();
        blinker.join(5000);
        assertFalse(blinker.isAlive());
    }

    @Test
    public void aNewSpeedOrZeroStopsTheBlinkingBefore() throws InterruptedException {
        MainActivity activity = controller.setup().get();
        activity.mTorch.performClick();

        activity.findViewById(R.id.btn1).performClick();
        // Speed 1 starts the first blinking thread; choosing speed 9 must end it before a second
        // one blinks.
        waitFor(() -> threadIn("blinking") != null);
        Thread first = threadIn("blinking");
        activity.findViewById(R.id.btn9).performClick();
        first.join(5000);
        assertFalse(first.isAlive());
        waitFor(() -> Camera.Parameters.FLASH_MODE_OFF.equals(activity.camParams.getFlashMode()));
        Thread second = threadIn("blinking");

        // Zero ends blinking and leaves the flash in torch mode.
        activity.btn[0].performClick();
        second.join(5000);
        assertFalse(second.isAlive());
        waitFor(() -> Camera.Parameters.FLASH_MODE_TORCH.equals(activity.cam.getParameters().getFlashMode()));
    }

    @Test
    public void zeroLightsZeroAndStartsNoBlinking() throws InterruptedException {
        MainActivity activity = controller.setup().get();
        activity.mTorch.performClick();

        activity.btn[0].performClick();
        waitFor(() -> shown(activity.sosn) == R.drawable.zero_glow);
        assertEquals(R.drawable.sos_off, shown(activity.sos));
        assertEquals(R.drawable.zero_glow, shown(activity.btn[0]));
        // No thread is in the blinking method right after zero is chosen.
        assertNull(threadIn("blinking"));
    }

    @Test
    public void pressWithTheTorchOffWarnsAndResetsTheDisplay() throws InterruptedException {
        MainActivity activity = controller.setup().get();
        // A press before the torch has ever been on only writes under this log tag; no toast is
        // shown.
        activity.btn[2].performClick();
        waitFor(() -> !ShadowLog.getLogsForTag("Not Chexked ").isEmpty());
        assertNull(ShadowToast.getLatestToast());

        activity.mTorch.performClick();
        // Choosing zero first makes the zero button glow, so the later reset to plain images can
        // be seen.
        activity.btn[0].performClick();
        waitFor(() -> shown(activity.btn[0]) == R.drawable.zero_glow);
        activity.mTorch.performClick();
        activity.btn[2].performClick();
        waitFor(() -> "First On The Tourch".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.sos_off, shown(activity.sos));
        assertEquals(R.drawable.zero, shown(activity.sosn));
        for (int i = 0; i < activity.btn.length; i++) {
            assertEquals(PLAIN[(i + 1) / 2], shown(activity.btn[i]));
        }
    }

    @Test
    public void draggingTheSpeedStripClicks() {
        MainActivity activity = controller.setup().get();
        long t = SystemClock.uptimeMillis();
        // A 180-pixel drag to the left, from x=200 to x=20, in one down, move, up sequence.
        activity.horzscroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 20, 0));
        activity.horzscroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 20, 20, 0));
        activity.horzscroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, 20, 0));
        assertClickSound(activity.sound);
    }

    private static void assertClickSound(MediaPlayer player) {
        // The player must be built from the click clip and left started.
        assertEquals(R.raw.on, shadowOf(player).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    private static int shown(View view) {
        // Returns the drawable resource id the background was loaded from, which is what the image
        // checks compare.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Runs the main looper until the condition holds, as the phone would while play() works. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A five-second deadline turns a condition that never holds into an assertion failure
        // instead of a hang. A condition already true returns at once, with no idling.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives the blinking thread time to run; idling then runs UI work it posted
            // to the main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Thread threadIn(String method) {
        // A snapshot of all live threads, so this finds a thread only while it is inside the
        // method at that moment. The first match is returned.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().equals(MainActivity.class.getName())
                        && frame.getMethodName().equals(method)) {
                    return thread.getKey();
                }
            }
        }
        // Null means no thread was in the method when the snapshot was taken.
        return null;
    }
}
