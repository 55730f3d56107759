package app.text;

import kotlin.ranges.IntRange;

/**
 * Slice string.
 */
public class StringSlicer
    extends TextLevelThree {

    /**
     * Slice string by specific range, end inclusive.
     */
    public static final String slice(String text, IntRange range) {
        // The end is inclusive but substring's end is exclusive, so one is added; (0, 1) keeps two
        // characters.
        return text.substring(range.getFirst(), range.getLast() + 1);
    }
}
