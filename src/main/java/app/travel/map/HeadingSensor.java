/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees and reports it
 * to one listener. start registers for both sensors and stop unregisters. Each event stores the
 * latest gravity or field vector; once both exist, updateHeading derives the azimuth, corrects it
 * for screen rotation, ignores small moves, smooths the value and notifies. After each reported
 * change, further updates are throttled for 100 ms.
 */
package app.travel.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

public class HeadingSensor implements SensorEventListener {

    public Context context;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;

    /**
     * Set only when a heading change is reported, so the throttle window starts from the last
     * notification, not the last sensor event.
     */
    public long lastUpdateMillis = 0;
    public final int throttleMillis = 100; // 每100ms更新一次

    public float[] gravity, geomagnetic;
    public float[] rotationMatrix = new float[9];
    public float[] orientation = new float[3];

    public float heading = 0;

    public OnHeadingChangeListener headingListener;

    public interface OnHeadingChangeListener {
        void onHeadingChanged(float heading);
    }

    public HeadingSensor(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void start() {
        // Without both sensors nothing is registered and the heading stays at 0.
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public void setHeadingListener(OnHeadingChangeListener listener) {
        this.headingListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 节流控制
        if (System.currentTimeMillis() - lastUpdateMillis < throttleMillis) {
            // Inside the window the reading is dropped as well, so gravity and geomagnetic keep
            // their older values until the window ends.
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied so the stored vector stays independent of the event object.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }

        if (gravity != null && geomagnetic != null) {
            updateHeading();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    public final void updateHeading() {
        // Returns false when no valid matrix can be built from the two vectors; the heading then
        // stays unchanged.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)) {
            SensorManager.getOrientation(rotationMatrix, orientation);
            float azimuth = (float) Math.toDegrees(orientation[0]);
            azimuth += getDisplayRotationDegrees(context);
            // Folds the sum into 0..360; e.g. azimuth -170 plus 90 for a rotated screen gives -80,
            // then 280.
            azimuth = (azimuth + 360) % 360;

            // 防抖：角度变化小于阈值忽略
            if (Math.abs(heading - azimuth) < 5) {
                // The difference is taken without wrapping, so 358 against 2 counts as a
                // 356-degree change and is passed on to smoothing.
                return;
            }

            heading = smoothAngleChange(azimuth, heading);

            if (headingListener != null) {
                headingListener.onHeadingChanged(heading);
            }

            lastUpdateMillis = System.currentTimeMillis();
        }
    }

    // 平滑角度变化，处理0/360度跳变
    public final float smoothAngleChange(float newAngle, float oldAngle) {
        final float alpha = 0.3f; // 平滑系数，越小越平滑
        float delta = newAngle - oldAngle;

        // Across the 0/360 seam one side gets 360 added; e.g. new 10, old 350: new becomes 370,
        // and smoothed = 350 + 0.3 * 20 = 356.
        if (Math.abs(delta) > 180) {
            if (newAngle > oldAngle) {
                oldAngle += 360;
            } else {
                newAngle += 360;
            }
        }

        float smoothed = oldAngle + alpha * (newAngle - oldAngle);
        smoothed = (smoothed + 360) % 360;
        return smoothed;
    }

    public static int getDisplayRotationDegrees(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
            default:
                return 0;
        }
    }
}
