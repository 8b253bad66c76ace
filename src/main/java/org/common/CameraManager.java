/*
 * A process-wide singleton built on the application context, registered for the accelerometer
 * between resume and pause. Each reading is compared with the previous one by the sum of the
 * absolute changes on the three axes. A sum above 1.5 marks the device as moving; a later sum
 * below 0.3 while moving clears the flag and calls the listener's onStill once. Sums between the
 * two thresholds change nothing.
 */
package org.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer: when the device comes to rest after moving, the listener hears it
 * (the camera then refocuses).
 */
public class CameraManager implements SensorEventListener {
    private static final float MOVE_THRESHOLD = 1.5f;
    private static final float REST_THRESHOLD = 0.3f;
    private static CameraManager sInstance;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private CameraManagerListener mListener;
    private float[] mLast;
    private boolean mMoving;

    private CameraManager(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static CameraManager getInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept instead of the caller's, so the singleton holds no
            // activity; later calls ignore their context.
            sInstance = new CameraManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public void setListener(CameraManagerListener listener) {
        mListener = listener;
    }

    public void resume() {
        // The reset makes the first reading after a resume only a baseline, so the time spent
        // paused is not read as movement.
        mLast = null;
        mMoving = false;
        // Without an accelerometer nothing registers, and onStill is never called.
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void pause() {
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The values are cloned because the system may reuse the event's array for later readings.
        float[] values = event.values.clone();
        if (mLast != null) {
            // Example: readings (0, 0, 9.8) then (1, 1, 9.8) give 2, above 1.5, so the device
            // counts as moving; a next reading of (1, 1.1, 9.8) gives 0.1, below 0.3, so onStill
            // fires.
            float delta = Math.abs(values[0] - mLast[0]) + Math.abs(values[1] - mLast[1]) + Math.abs(values[2] - mLast[2]);
            if (delta > MOVE_THRESHOLD) {
                mMoving = true;
            } else if (mMoving && delta < REST_THRESHOLD) {
                mMoving = false;
                if (mListener != null) {
                    mListener.onStill();
                }
            }
        }
        mLast = values;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
