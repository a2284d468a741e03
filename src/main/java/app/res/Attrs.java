/*
 * Holds two public static int arrays: attrs with fifteen entries and extraAttrs with one. Arrays
 * are mutable, so a write to either one is seen by every reader.
 */
package app.res;

public final class Attrs {

    /**
     * The entries are kept in ascending order.
     */
    public static final int[] attrs = new int[] {
        16843056,
        16843090,
        2130968843,
        2130968844,
        2130968962,
        2130969026,
        2130969028,
        2130969036,
        2130969045,
        2130969052,
        2130969134,
        2130969137,
        2130969406,
        2130969516,
        2130969697
    };

    public static final int[] extraAttrs = new int[] {
        2130969716
    };
}
