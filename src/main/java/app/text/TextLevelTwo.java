package app.text;

/**
 * Extension string: second level.
 */

public class TextLevelTwo
    extends TextLevelOne {
}
