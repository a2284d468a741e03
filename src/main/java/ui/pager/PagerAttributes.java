/*
 * Holds a fixed array of seven integer attribute identifiers.
 */
package ui.pager;

public final class PagerAttributes {
    public static final int[] attributeIds = {2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700,
            2130968701};
}
