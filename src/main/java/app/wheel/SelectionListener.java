/*
 * Receives a wheel view's selected item as an int.
 */
package app.wheel;

public interface SelectionListener {
    void onItemSelected(int selection);
}
