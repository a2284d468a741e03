/*
 * Gson type token that captures List of AllReview subtypes, so JSON can be parsed into a typed
 * review list despite generic erasure.
 */
package app.review.ui;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.productDetails.AllReview;

import java.util.List;

public final class ReviewListType extends TypeToken<List<? extends AllReview>> {
}
