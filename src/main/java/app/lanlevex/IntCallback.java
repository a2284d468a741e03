/*
 * Single-method callback that reports the position of a selected item.
 */
package app.lanlevex;

public interface IntCallback {
    void onItemSelected(int position);

}
