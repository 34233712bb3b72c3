/*
 * Static counting helpers: binomial computes n choose k in int arithmetic, and
 * countValidArrangements adds up such coefficients, position by position, for completions that use
 * a smaller value than arr holds there.
 */
package app.stats;

public abstract class ArrangementCounter {
    // Binomial coefficient "n choose k"
    public static int binomial(int n, int k) {
        int d = n - k;
        if (d > k) {
            int tmp = d;
            d = k;
            k = tmp;
        }

        // Multiplies n down to k+1 (k is now the larger term) and divides by 1..d along the way;
        // e.g. binomial(5,2) swaps to d=2, k=3, then 5/1=5 and 20/2=10. Large n overflows int.
        int i = 1;
        int result = 1;
        for (; n > k; --n) {
            result *= n;
            if (i <= d) {
                result /= i;
                ++i;
            }
        }

        for (; i <= d; ++i) {
            result /= i;
        }

        return result;
    }


    public static int countValidArrangements(int[] arr, int k, boolean flag) {
        int n = arr.length;
        int total = 0;
        for (int i : arr)
            total += i;

        int count = 0;
        int mask = 0;
        // Tries each value below arr[i] and counts the compositions of the remaining total into
        // the later parts, minus those with a part above k. It then removes arr[i] from total.
        for (int i = 0; i < n - 1; i++) {
            int currentCount = 1;
            mask |= (1 << i);
            while (currentCount < arr[i]) {
                int remain = total - currentCount;
                int k1 = binomial(remain - 1, n - i - 2);
                if (flag && (mask == 0) && (remain - (n - i - 1) >= (n - i - 1))) {
                    k1 -= binomial(remain - (n - i), n - i - 2);
                }
                if (n - i - 1 > 1) {
                    int nr = 0;
                    for (int j = remain - (n - i - 2); j > k; j--) {
                        nr += binomial(remain - j - 1, n - i - 3);
                    }
                    k1 -= nr * (n - i - 1);
                } else if (remain > k) {
                    k1--;
                }
                count += k1;
                ++currentCount;
                mask &= ~(1 << i);
            }
            total -= currentCount;
        }
        return count;
    }
}
