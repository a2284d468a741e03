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
    /**
     * Display names (English, Arabic) and, for category options, the image shown beside them.
     */
    public String name;
    public String nameArabic;
    public String imageUrl;
    // The search index a sort option switches to (the deals filter sheet)
    public String algolia_index_sort = "";

    public boolean isSelected() {
        return selected;
    }

    public String getAlgolia_index_sort() {
        return algolia_index_sort;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
