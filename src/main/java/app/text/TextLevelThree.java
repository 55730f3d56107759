package app.text;

/**
 * Extension string: third level.
 */

public class TextLevelThree
    extends TextLevelTwo {
}
