// Stand-in for ActionItemBadge (com.mikepenz:actionitembadge): the served AAR is built on the
// pre-AndroidX support library and can't load here. A badge's look: the action layout to inflate
// and the badge's colours.
package com.mikepenz.actionitembadge.library.utils;

public class BadgeStyle {
    public enum Style {
        DEFAULT
    }

    private final Style style;
    private final int layout;
    private final int color;
    private final int colorPressed;
    private final int textColor;

    public BadgeStyle(Style style, int layout, int color, int colorPressed, int textColor) {
        this.style = style;
        this.layout = layout;
        this.color = color;
        this.colorPressed = colorPressed;
        this.textColor = textColor;
    }

    public int getLayout() {
        return layout;
    }

    public int getColor() {
        return color;
    }

    public int getColorPressed() {
        return colorPressed;
    }

    public int getTextColor() {
        return textColor;
    }
}
