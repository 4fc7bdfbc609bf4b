package com.alibaba.security.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.widget.TextView;

import com.alibaba.security.biometrics.face.auth.FaceCaptchaActivity;
import com.alibaba.security.biometrics.face.auth.camera.CameraMgr;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.taobao.cun.JobTestSupport;
import com.taobao.cun.bundle.basic.BundlePlatform;

import mtopsdk.mtop.server.MtopServerStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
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

    @After
    public void clear() {
        System.clearProperty(MtopServerStub.DIR_PROPERTY);
    }

    @Test
    public void movingFacePassesTheVerification() throws Exception {
        File dir = Files.createTempDirectory("gateway").toFile();
        System.setProperty(MtopServerStub.DIR_PROPERTY, dir.getAbsolutePath());
        JobTestSupport.signIn(dir, "villager", 1);
        JobTestSupport.answer(dir, "mtop.verifycenter.rp.getVerifyToken", "1.0",
                "{\"result\":{\"verifyToken\":\"token-1\"}}");

        // the device: an ARM phone with a front camera (granted) and an accelerometer
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "armeabi-v7a");
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        shadowSensors.addSensor(accelerometer);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> verdict = new AtomicReference<Object>();
        BundlePlatform.routeWithHandler(from, "security/realperson", (code, result) -> verdict.set(result));
        Intent[] started = new Intent[1];
        JobTestSupport.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        assertEquals(FaceCaptchaActivity.class.getName(), started[0].getComponent().getClassName());

        FaceCaptchaActivity capture = Robolectric.buildActivity(FaceCaptchaActivity.class, started[0]).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.abface_dialog_ok).performClick();
        SurfaceView surface = (SurfaceView) capture.findViewById(R.id.face_circle_surfaceview);
        ((android.view.SurfaceHolder.Callback) surface).surfaceCreated(surface.getHolder());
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
        assertEquals("PASS", verdict.get());
    }

    /** An NV21 frame: dark, with a bright face-sized box, shifted down by shift pixels. */
    private static byte[] frame(int width, int height, int shift) {
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, width * height, nv21.length, (byte) 0x80);
        for (int y = 260 + shift; y < 380 + shift; y++) {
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
