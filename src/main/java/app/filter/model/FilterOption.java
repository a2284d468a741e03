package app.filter.model;

/**
 * One entry inside a FilterGroup. selected starts false.
 */
public class FilterOption {
    public String id;
    public String label;
    public String type;
    public String minValue;
    public boolean selected;

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
