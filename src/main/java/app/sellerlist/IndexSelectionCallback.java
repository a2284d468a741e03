/*
 * A one-method callback that hands over a chosen int index.
 */
package app.sellerlist;

public interface IndexSelectionCallback {
    void selectIndex(int index);
}
