package app.decode2;

/**
 * Where SegmentDecoder is in the bit stream and which mode it reads in: numeric (the start),
 * alphanumeric or byte.
 */
final class ParsingState {
    private static final int NUMERIC = 0;
    private static final int ALPHA = 1;
    private static final int BYTE = 2;

    private int position;
    private int mode = NUMERIC;

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    void incrementPosition(int delta) {
        position += delta;
    }

    boolean isAlphaMode() {
        return mode == ALPHA;
    }

    boolean isByteMode() {
        return mode == BYTE;
    }

    void setNumericMode() {
        mode = NUMERIC;
    }

    void setAlphaMode() {
        mode = ALPHA;
    }

    void setByteMode() {
        mode = BYTE;
    }
}
