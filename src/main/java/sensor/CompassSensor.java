/*
 * The constructor looks up the rotation-vector sensor once. start and stop register and unregister
 * this object with the SensorManager, and the started flag guards against double registration.
 * Each sensor event is turned into a rotation matrix and then an orientation, and its azimuth is
 * passed to the current listener.
 */
package sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Device heading from the rotation-vector sensor: azimuth in degrees clockwise from north
 * (0..360). start() registers with the sensor service, stop() unregisters; without the sensor
 * no heading is reported.
 */
public class CompassSensor implements SensorEventListener {
    private final SensorManager sensorManager;
    private final Sensor rotationSensor;
    /**
     * Both arrays are reused for every event, so no allocation happens per sensor update.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    private OnHeadingChangeListener headingListener;
    private boolean started;

    public interface OnHeadingChangeListener {
        void onHeadingChanged(float azimuth);
    }

    public CompassSensor(Context context) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        // With no sensor service or no rotation-vector sensor this stays null, and start() then
        // does nothing.
        rotationSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    public void setHeadingListener(OnHeadingChangeListener listener) {
        this.headingListener = listener;
    }

    public void start() {
        if (!started && rotationSensor != null) {
            // started takes the result of registerListener, so a failed registration leaves it
            // false, stop() skips unregistering, and start() can be tried again.
            started = sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (started) {
            sensorManager.unregisterListener(this);
            started = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return;
        }
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[0] is the azimuth in radians, from -π to π; for example -90° is shifted to
        // 270°.
        float azimuth = (float) Math.toDegrees(orientation[0]);
        if (azimuth < 0) {
            azimuth += 360f;
        }
        // Reading the field once means the null check and the call use the same listener.
        OnHeadingChangeListener listener = headingListener;
        if (listener != null) {
            listener.onHeadingChanged(azimuth);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
