/*
 * Callbacks for a row's quantity steps, removal and selection, each keyed by position.
 */
package app.myorder;

public interface QuantityListener {
    void onIncrement(int position);
    void onDecrement(int position);
    void onRemove(int position);
    void onSelect(int position);
}
