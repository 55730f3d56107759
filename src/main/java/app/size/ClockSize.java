/*
 * Defines three clock sizes, each carrying a public int value.
 */
package app.size;

public enum ClockSize {
    LARGE(0),
    MEDIUM(1),
    SMALL(2);

    public int value;

    ClockSize(int value) {
        this.value = value;
    }
}
