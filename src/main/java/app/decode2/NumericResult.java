package app.decode2;

import com.google.zxing.FormatException;

/**
 * Two decoded digits and the bit position after them. A digit of 10 is the end marker (FNC1).
 */
final class NumericResult {
    static final int END_MARKER = 10;

    private final int newPosition;
    private final int firstDigit;
    private final int secondDigit;

    /** @throws FormatException if a digit is outside 0..10 */
    NumericResult(int newPosition, int firstDigit, int secondDigit) throws FormatException {
        if (firstDigit < 0 || firstDigit > END_MARKER || secondDigit < 0 || secondDigit > END_MARKER) {
            throw FormatException.getFormatInstance();
        }
        this.newPosition = newPosition;
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
    }

    int getNewPosition() {
        return newPosition;
    }

    int getFirstDigit() {
        return firstDigit;
    }

    int getSecondDigit() {
        return secondDigit;
    }

    boolean isFirstDigitEnd() {
        return firstDigit == END_MARKER;
    }

    boolean isSecondDigitEnd() {
        return secondDigit == END_MARKER;
    }
}
