/*
 * Reusable pair whose two public fields are overwritten through set, with equality and hashing by
 * field values.
 */
package app.lottie.util;

import androidx.core.util.Pair;

public class MutablePair<F, S> {
    public F first;
    public S second;

    public void set(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is tested only against an androidx Pair, comparing each field with
        // objectsEqual.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> pair = (Pair) o;
        return objectsEqual(pair.first, this.first) && objectsEqual(pair.second, this.second);
    }

    /**
     * True when both are the same reference, including both null; otherwise the result comes from
     * a.equals(b).
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public int hashCode() {
        F f = this.first;
        int i = 0;
        int hashCode = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            i = s.hashCode();
        }
        // Null fields count as 0, so two values with equal hashes give a pair hash of 0.
        return hashCode ^ i;
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
