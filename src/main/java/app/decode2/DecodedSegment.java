package app.decode2;

/**
 * The text decoded by one block, the bit position after it, and possibly one digit left over
 * for the next block (remaining).
 */
final class DecodedSegment {
    private final int newPosition;
    private final String newString;
    private final int remainingValue;
    private final boolean remaining;

    DecodedSegment(int newPosition, String newString) {
        this.newPosition = newPosition;
        this.newString = newString;
        this.remainingValue = 0;
        this.remaining = false;
    }

    DecodedSegment(int newPosition, String newString, int remainingValue) {
        this.newPosition = newPosition;
        this.newString = newString;
        this.remainingValue = remainingValue;
        this.remaining = true;
    }

    int getNewPosition() {
        return newPosition;
    }

    String getNewString() {
        return newString;
    }

    boolean isRemaining() {
        return remaining;
    }

    int getRemainingValue() {
        return remainingValue;
    }
}
