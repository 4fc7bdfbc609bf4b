package com.alibaba.security.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.security.biometrics.face.auth.FaceCaptchaActivity;
import com.alibaba.security.biometrics.face.auth.camera.CameraMgr;
import com.alibaba.security.biometrics.face.auth.model.captcha.FaceCaptchaState;
import com.alibaba.security.biometrics.face.auth.widget.NavTitleBar;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.framework.router.RouteResultHandler;
import com.taobao.login4android.Login;
import com.taobao.login4android.ui.LoginActivity;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * J26: the face verification route fetches a token for the signed-in user and opens the face
 * capture; once started, frames from the front camera with a face that moves a little in the
 * circle, while the phone moves, pass the check: the screen says so and the route answers PASS.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyTest {

    /** What the route answers its caller: the code, then the result. */
    private final AtomicReference<String> verdict = new AtomicReference<String>();
    private final RouteResultHandler caller = (code, result) -> verdict.set(code + " " + result);

    @After
    public void clear() {
        JobTestSupport.stopBundles();
    }

    @Test
    public void movingFacePassesTheVerification() throws Exception {
        File dir = JobTestSupport.startBundles();
        JobTestSupport.signIn(dir, "villager", 1);
        JobTestSupport.answer(dir, "mtop.verifycenter.rp.getVerifyToken", "1.0",
                "{\"result\":{\"verifyToken\":\"token-1\"}}");
        Sensor accelerometer = phone();
        Context app = RuntimeEnvironment.getApplication();
        ShadowSensorManager shadowSensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.routeWithHandler(from, "security/realperson", caller);
        FaceCaptchaActivity capture = capture(from);
        // the token is asked with the security bundle's defaults (bundles_config.ini rpSource, rpBiz)
        JSONObject asked = JobTestSupport.request(dir, "mtop.verifycenter.rp.getVerifyToken", "1.0");
        assertEquals("cuntao", asked.getString("source"));
        assertEquals("cuntao", asked.getString("biz"));
        Camera camera = (Camera) field(CameraMgr.getInstance(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();

        Thread.sleep(1100); // the check looks at frames from a second after its start
        for (int i = 0; i < 12 && !capture.isFinishing(); i++) {
            shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(i).setValues(new float[] {i % 2, 9.8f, i % 3}).build());
            shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, (i % 3) * 8));
            shadowOf(Looper.getMainLooper()).idle();
        }
        JobTestSupport.waitUntil(() -> verdict.get() != null);
        assertEquals(app.getString(R.string.face_detect_auth_pass),
                ((TextView) capture.findViewById(R.id.face_captcha_title_textview)).getText().toString());
        assertTrue(capture.isFinishing());
        assertEquals("0 PASS", verdict.get());
    }

    /**
     * The route's rules: a user who isn't signed in is sent to sign in first, and leaving that screen
     * ends the route (3) with no token asked; a token the server refuses ends it (3) with the server's
     * code shown and no capture; frames with no face keep asking the user into the circle until the
     * check's 30 seconds are over, and then the route answers FAIL.
     */
    @Test
    public void signInRefusedTokenAndNoFaceEndTheRoute() throws Exception {
        File dir = JobTestSupport.startBundles();
        Login.logout();
        phone();
        Context app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BundlePlatform.routeWithHandler(from, "security/realperson", caller);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        ActivityController<LoginActivity> loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup();
        loginScreen.get().onBackPressed();
        loginScreen.pause().stop().destroy();
        JobTestSupport.waitUntil(() -> verdict.get() != null);
        assertEquals("3 null", verdict.getAndSet(null));
        assertFalse(new File(dir, "mtop.verifycenter.rp.getVerifyToken@1.0.request.json").exists());

        JobTestSupport.signIn(dir, "villager", 1);
        Files.write(new File(dir, "mtop.verifycenter.rp.getVerifyToken@1.0.json").toPath(), ("{\"api\":"
                + "\"mtop.verifycenter.rp.getVerifyToken\",\"v\":\"1.0\",\"ret\":[\"FAIL_BIZ_RP_REFUSED::refused\"],"
                + "\"data\":{}}").getBytes(StandardCharsets.UTF_8));
        BundlePlatform.routeWithHandler(from, "security/realperson?source=farm&biz=loan", caller);
        JobTestSupport.waitUntil(() -> verdict.get() != null);
        assertEquals("3 null", verdict.getAndSet(null));
        JSONObject asked = JobTestSupport.request(dir, "mtop.verifycenter.rp.getVerifyToken", "1.0");
        assertEquals("farm", asked.getString("source"));
        assertEquals("loan", asked.getString("biz"));
        // the server's business code is no text for the user: the app's common error shows, with its number
        assertEquals(Arrays.asList(app.getString(com.taobao.cun.bundle.bizsecurity.R.string.error_common) + ":10000"),
                JobTestSupport.texts(ShadowToast.getLatestToast().getView()));
        assertNull(shadowOf(from).getNextStartedActivity());

        JobTestSupport.answer(dir, "mtop.verifycenter.rp.getVerifyToken", "1.0",
                "{\"result\":{\"verifyToken\":\"token-2\"}}");
        BundlePlatform.routeWithHandler(from, "security/realperson", caller);
        FaceCaptchaActivity capture = capture(from);
        Camera camera = (Camera) field(CameraMgr.getInstance(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // as if the user had shown no face for the 30 seconds that the check allows
        FaceCaptchaState state = (FaceCaptchaState) field(capture, "faceCaptchaState");
        state.setStartTime(System.currentTimeMillis() - 30001);
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, -1));
        JobTestSupport.waitUntil(() -> verdict.get() != null);
        assertEquals(app.getString(R.string.face_detect_action_movein_circle),
                ((TextView) capture.findViewById(R.id.face_captcha_title_textview)).getText().toString());
        assertTrue(capture.isFinishing());
        assertEquals("0 FAIL", verdict.get());
    }

    /**
     * A capture screen that the system starts again with no verification behind it (its auth context
     * is gone, as after the app's process was restarted) still comes up and offers its start dialog.
     */
    @Test
    public void captureStartedWithoutAVerificationOffersItsStart() throws Exception {
        JobTestSupport.startBundles();
        phone();

        FaceCaptchaActivity capture = Robolectric.buildActivity(FaceCaptchaActivity.class).setup().get();

        assertFalse(capture.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.abface_dialog_ok));
    }

    /** The title bar, once inflated, takes listeners on its left and right buttons and hides its switches. */
    @Test
    public void titleBarButtonsTakeTheirListeners() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        NavTitleBar bar = new NavTitleBar(screen, Robolectric.buildAttributeSet().build());
        ReflectionHelpers.callInstanceMethod(bar, "onFinishInflate");
        StringBuilder clicked = new StringBuilder();

        bar.setLeftButtonListener(v -> clicked.append("left "));
        bar.setRightButtonListener(v -> clicked.append("right"));
        bar.setSwitchContainerVisiable(false);
        bar.getLeftButton().performClick();
        bar.findViewById(R.id.abface_title_bar_right_button).performClick();

        assertEquals("left right", clicked.toString());
        assertEquals(View.GONE, bar.findViewById(R.id.abface_title_bar_switch_container).getVisibility());
    }

    /** The device: an ARM phone with a front camera (granted) and an accelerometer; gives the accelerometer. */
    private Sensor phone() {
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "armeabi-v7a");
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        return accelerometer;
    }

    /** The capture screen that the route starts, with the user's OK given and the camera on. */
    private FaceCaptchaActivity capture(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        JobTestSupport.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        assertEquals(FaceCaptchaActivity.class.getName(), started[0].getComponent().getClassName());
        FaceCaptchaActivity capture = Robolectric.buildActivity(FaceCaptchaActivity.class, started[0]).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.abface_dialog_ok).performClick();
        SurfaceView surface = (SurfaceView) capture.findViewById(R.id.face_circle_surfaceview);
        ((android.view.SurfaceHolder.Callback) surface).surfaceCreated(surface.getHolder());
        return capture;
    }

    /** An NV21 frame: dark, with a bright face-sized box, shifted down by shift pixels (no box for -1). */
    private static byte[] frame(int width, int height, int shift) {
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, width * height, nv21.length, (byte) 0x80);
        for (int y = 260 + shift; shift >= 0 && y < 380 + shift; y++) {
            Arrays.fill(nv21, y * width + 160, y * width + 324, (byte) 0xF0);
        }
        return nv21;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
