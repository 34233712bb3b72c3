/*
 * Base for one-dimensional barcode readers built on ZXing's OneDReader. Each instance keeps
 * reusable count and weight arrays. Static helpers total the counts, nudge one count up or down by
 * weight, test four counts for proportion, and pick the first pattern that fits.
 */
package app.stats;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class PatternDecoder extends OneDReader {
    /**
     * Scratch arrays allocated once per instance; the getters hand out these same arrays, so
     * callers fill and read them in place.
     */
    public final int[] blackCounts = new int[4];
    public final int[] patternCounts = new int[8];
    public final float[] weights = new float[4];
    public final float[] scores = new float[4];
    public final int[] leftCounts = new int[4];
    public final int[] rightCounts = new int[4];


    public static int sum(int[] patternCounts) {
        int totalCount = 0;
        for (int count : patternCounts) {
            totalCount += count;
        }
        return totalCount;
    }

    /**
     * Lowers the count whose weight is smallest; on a tie the lowest index wins. Only the first
     * counts.length weights are compared.
     */
    public static void decrementMinIndex(int[] counts, float[] weights) {
        int minIndex = 0;
        float minWeight = weights[0];
        int length = counts.length;

        for (int i = 1; i < length; ++i) {
            if (weights[i] < minWeight) {
                minIndex = i;
                minWeight = weights[i];
            }
        }

        --counts[minIndex];
    }

    /**
     * Mirror of decrementMinIndex: raises the count with the largest weight, with the first index
     * winning ties.
     */
    public static void incrementMaxIndex(int[] counts, float[] weights) {
        int maxIndex = 0;
        float maxWeight = weights[0];
        int length = counts.length;

        for (int i = 1; i < length; ++i) {
            if (weights[i] > maxWeight) {
                maxIndex = i;
                maxWeight = weights[i];
            }
        }

        ++counts[maxIndex];
    }

    // The first two counts must make up a fixed share of the total, and no count may be ten times the smallest
    public static boolean isBalanced(int[] count) {
        boolean result = false;
        int leftTotal = count[0] + count[1];
        // Despite its name this is the sum of all four counts, so ratio is the first pair's share
        // of the whole; an all-zero input gives NaN, which fails the range test.
        int rightTotal = count[2] + count[3] + leftTotal;
        float ratio = (float) leftTotal / rightTotal;
        if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            int length = count.length;
            for (int i = 0; i < length; ++i) {
                int value = count[i];
                if (value > max) {
                    max = value;
                }
                if (value < min) {
                    min = value;
                }
            }
            if (max < 10 * min) {
                result = true;
            }
            return result;
        }
        return result;
    }

    public static int findBestMatch(int[] counters, int[][] patterns) throws NotFoundException {
        for (int i = 0; i < patterns.length; ++i) {
            int[] pattern = patterns[i];
            // Returns the first pattern under the 0.2 threshold, not the closest one, so pattern
            // order decides between near matches; 0.45 caps the variance allowed for any single
            // bar.
            float score = OneDReader.patternMatchVariance(counters, pattern, 0.45F);
            if (score < 0.2F) {
                return i;
            }
        }

        throw NotFoundException.getNotFoundInstance();
    }

    public final int[] getPatternCounts() {
        return this.patternCounts;
    }

    public final int[] getBlackCounts() {
        return this.blackCounts;
    }

    public final int[] getRightCounts() {
        return this.rightCounts;
    }

    public final float[] getScores() {
        return this.scores;
    }

    public final int[] getLeftCounts() {
        return this.leftCounts;
    }


    public final float[] getWeights() {
        return this.weights;
    }
}
