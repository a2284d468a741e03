/*
 * Callback for a chosen search entry, identified either by numeric id or by title.
 */
package app.search.listeners;

public interface SearchSelectionListener {
    void onIndexSelected(Integer id);
    void onValueSelected(String title);
}
