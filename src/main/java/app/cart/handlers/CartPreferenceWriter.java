package app.cart.handlers;

/**
 * Declares two string write operations, one taking a pair and one taking a single value.
 */
public interface CartPreferenceWriter {
    void savePair(String str, String str2);
    void saveValue(String str);
}
