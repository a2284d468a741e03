/*
 * Receives a text value to display, such as a product count.
 */
package app.filter;

public interface PriceTextSink {
    void updatePriceText(String text);
}
