/*
 * One selectable filter option: a display label, the value set when it is chosen, and its selected
 * flag.
 */
package app.filter;

public final class FilterChildItem {
    public String label;
    public String value;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
