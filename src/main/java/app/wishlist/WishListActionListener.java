/*
 * Two message callbacks: one takes an int and a string, the other takes two strings.
 */
package app.wishlist;

public interface WishListActionListener {
    void showCodedMessage(int i, String str);

    void showTitledMessage(String str, String str2);
}
