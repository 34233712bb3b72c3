package app.decode2;

/**
 * One decoded character and the bit position after it. '$' (FNC1) marks the end of a field.
 */
final class DecodedChar {
    static final char END_MARKER = '$';

    private final int newPosition;
    private final char value;

    DecodedChar(int newPosition, char value) {
        this.newPosition = newPosition;
        this.value = value;
    }

    int getNewPosition() {
        return newPosition;
    }

    char getValue() {
        return value;
    }

    boolean isEndMarker() {
        return value == END_MARKER;
    }
}
