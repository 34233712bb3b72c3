package app.decode2;

/**
 * Outcome of one decoding step: whether the block is finished and, if it ended on a marker, the
 * segment decoded so far.
 */
final class StepResult {
    private final DecodedSegment decodedSegment;
    private final boolean finished;

    StepResult(boolean finished) {
        this(null, finished);
    }

    StepResult(DecodedSegment decodedSegment, boolean finished) {
        this.decodedSegment = decodedSegment;
        this.finished = finished;
    }

    DecodedSegment getDecodedSegment() {
        return decodedSegment;
    }

    boolean isFinished() {
        return finished;
    }
}
