package app.filter.model;

import java.util.ArrayList;

/**
 * One filter section. Its string fields start as "" rather than null, expanded starts false and
 * options starts as an empty list.
 */
public class FilterGroup {
    public String id = "";
    public String title = "";
    public String type = "";
    public String minValue = "";
    public String maxValue = "";
    public boolean expanded = false;

    public ArrayList<FilterOption> options = new ArrayList<>();

    // The deals filter bar's groups (PointProductActivity): the Arabic title and the range the user
    // chose in a price sheet. Their facet name (parentName) is the group's id, which the bar shows.
    public String titleArabic = "";
    public String minPriceSelected = "";
    public String maxPriceSelected = "";

    public String getParentName() {
        return id;
    }

    public void setParentName(String parentName) {
        this.id = parentName;
    }

    public ArrayList<FilterOption> getOptions() {
        return options;
    }

    public String getType() {
        return type;
    }

    public String getMaxPriceSelected() {
        return maxPriceSelected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public void setOptions(ArrayList<FilterOption> options) {
        this.options = options;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
