package app.text;

/**
 * Extension string: base level.
 */

public class TextBase {
}
