/*
 * Gson type token for parsing a JSON array into a List of Data.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;
import com.shop.ini.webservice.response.sellerRegistration.Data;

import java.util.List;

public final class SellerRegDataListToken extends TypeToken<List<? extends Data>> {
}
