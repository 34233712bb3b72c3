/*
 * Smooths a stream of latitude and longitude fixes with a four-state constant-velocity Kalman
 * filter that tracks position plus velocity on each axis. Callers build it from a first fix. For
 * each later fix they call predict with the elapsed time and then update with the measured
 * position and its accuracy; getPosition reads the estimate. update first feeds the accuracy to
 * adjustThresholds, which moves the rejection limit and the noise threshold according to runs of
 * readings. As a result, which fixes are accepted, and how strongly, changes over time.
 */
package com.zalvarex.common.util;

public class LocationKalmanFilter {
    public Matrix state;          // 状态向量（纬度、经度、纬度速度、经度速度）
    public Matrix covariance;      // 状态协方差矩阵

    public final Matrix transition; // 状态转移矩阵
    public final Matrix measurement; // 测量矩阵
    public final Matrix processNoise; // 系统噪声协方差
    public final Matrix measurementNoise; // 测量噪声协方差
    /**
     * update rejects readings whose accuracy exceeds this limit; adjustThresholds keeps it between
     * 30 and 100.
     */
    public double accuracyLimit = 30.0;
    /**
     * Readings with accuracy above this threshold have their measurement variance doubled;
     * adjustThresholds keeps it between 10 and 33.3.
     */
    public double noiseThreshold = 10.0;
    /**
     * Counts consecutive readings whose accuracy is above accuracyLimit; any other reading resets
     * it.
     */
    public int goodCount = 0;
    public int badCount = 0;
    // 初始化滤波器
    public LocationKalmanFilter(double initialLat, double initialLon) {
        // 初始状态
        state = new Matrix(new double[][]{
                {initialLat},
                {initialLon},
                {0},
                {0}
        });

        // 初始协方差
        covariance = Matrix.identity(4).scale(1000);

        // 状态转移矩阵
        transition = new Matrix(new double[][]{
                {1, 0, 1, 0},
                {0, 1, 0, 1},
                {0, 0, 1, 0},
                {0, 0, 0, 1}
        });

        // 测量矩阵
        measurement = new Matrix(new double[][]{
                {1, 0, 0, 0},
                {0, 1, 0, 0}
        });

        // 过程噪声
        processNoise = Matrix.identity(4).scale(0.001);

        // 测量噪声（经纬度测量噪声）
        measurementNoise = Matrix.identity(2).scale(10);
    }
    /**
     * Five readings in a row above accuracyLimit raise the limit by 5 and the noise threshold by
     * 5/3. Five readings in a row below 30 reset them to 30 and 10. A reading below 30 that does
     * not complete that run lowers them by 1 and 1/3, down to those floors. Values in between
     * clear both counts. Example: from 30/10, five readings of 40 give 35/11.67.
     */
    public final void adjustThresholds(double accuracy) {
        if (accuracy > accuracyLimit) {
            goodCount++;
            badCount = 0;

            if (goodCount >= 5 && accuracyLimit < 100) {
                accuracyLimit = Math.min(100, accuracyLimit + 5);
                noiseThreshold = Math.min(33.3, noiseThreshold + 5.0 / 3.0);
                goodCount = 0;
            }
        } else if (accuracy < 30) {
            badCount++;
            goodCount = 0;

            if (badCount >= 5) {
                accuracyLimit = 30;
                noiseThreshold = 10;
                badCount = 0;
            } else {
                if (accuracyLimit > 30) {
                    accuracyLimit = Math.max(30, accuracyLimit - 1);
                    noiseThreshold = Math.max(10, noiseThreshold - 10.0 / 30.0);
                }
            }
        } else {
            goodCount = 0;
            badCount = 0;
        }
    }
    /**
     * Returns only the first two state entries; the velocity estimates stay inside the filter.
     */
    public double[] getPosition() {
        return new double[]{
                state.get(0, 0),   // 纬度
                state.get(1, 0)    // 经度
        };
    }
    // 预测步骤
    public void predict(double deltaTime) {
        // Writes the elapsed time into the position-from-velocity terms, so a prediction moves
        // position by velocity × deltaTime in whatever unit the caller uses; transition is shared
        // and changed on every call.
        transition.set(0, 2, deltaTime);
        transition.set(1, 3, deltaTime);
        state = transition.multiply(state);
        // P = F·P·Fᵀ + Q, so uncertainty grows with each prediction even when no fix follows.
        covariance = transition.multiply(covariance).multiply(transition.transpose()).add(processNoise);
    }

    // 更新步骤
    public void update(double latitude, double longitude, double accuracy) {
        // Thresholds move before the checks below, so the current reading already shifts the
        // accuracyLimit that decides whether it is accepted.
        adjustThresholds(accuracy);
        // 精度极高时直接重置状态
        if (accuracy <= 3.0) {
            // Overwrites the position with the fix and sets its variance to accuracy². It also
            // clears the cross terms linking each position to its own velocity, while leaving the
            // velocity estimates as they are.
            state.set(0,0, latitude);
            state.set(1,0, longitude);
            double var = accuracy * accuracy;
            covariance.set(0,0, var);
            covariance.set(1,1, var);
            covariance.set(0,2, 0);
            covariance.set(1,3, 0);
            covariance.set(2,0, 0);
            covariance.set(3,1, 0);
            return;
        }

        // 精度过低时拒绝更新
        if (accuracy > accuracyLimit) return;

        // 动态调整测量噪声
        double multiplier = accuracy > noiseThreshold ? 2.0 : 1.0;
        // Variance is accuracy², doubled above noiseThreshold: accuracy 15 with a threshold of 10
        // gives 450, while accuracy 8 gives 64.
        measurementNoise.set(0,0, multiplier * Math.pow(accuracy, 2));
        measurementNoise.set(1,1, multiplier * Math.pow(accuracy, 2));

        // 常规卡尔曼滤波流程
        Matrix z = new Matrix(new double[][]{{latitude}, {longitude}});
        // y is the gap between the fix and the predicted position, S is its covariance, and K is
        // the gain that decides how far the state moves toward the fix.
        Matrix y = z.subtract(measurement.multiply(state));
        Matrix s = measurement.multiply(covariance).multiply(measurement.transpose()).add(measurementNoise);
        Matrix k = covariance.multiply(measurement.transpose()).multiply(s.inverse());

        state = state.add(k.multiply(y));
        // (I − K·H)·P shrinks the uncertainty after each accepted fix.
        covariance = Matrix.identity(4).subtract(k.multiply(measurement)).multiply(covariance);
    }
}
