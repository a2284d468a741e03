/*
 * Declares one no-argument reset method for implementations to act on.
 */
package app.filter;

public interface SelectionResetListener {
    void reset();
}
