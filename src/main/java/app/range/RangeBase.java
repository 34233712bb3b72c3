/*
 * Abstract base adding nothing to Kotlin's ClosedRange, for subclasses to extend.
 */
package app.range;

import kotlin.ranges.ClosedRange;

public abstract class RangeBase implements ClosedRange {
}
