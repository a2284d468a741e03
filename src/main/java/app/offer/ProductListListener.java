package app.offer;

/**
 * Callbacks for a product list load: hide the progress, each added product, and the auth result.
 */
public interface ProductListListener {
    void hideProgress();
    void onProductAdded(Integer productId, String productName, String productSKU, Integer productPrice,
    Integer productPriceAfterDiscount, String thumbnail_image, String brandName,
    String categoryName, String sourceUrl, Integer StockQty, String color, String size);
    void onAuthResult(boolean result, String cookie, String error);
}
