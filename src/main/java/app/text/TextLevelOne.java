package app.text;

/**
 * Extension string: first level.
 */

public class TextLevelOne
    extends TextBase {
}
