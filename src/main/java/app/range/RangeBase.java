package app.range;

import app.range.f_2;

public abstract class RangeBase implements f_2 {
}
