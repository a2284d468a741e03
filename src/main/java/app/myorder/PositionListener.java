/*
 * Callback reporting the index of the row the user selected.
 */
package app.myorder;

public interface PositionListener {
    void onPositionSelected(int position);
}
