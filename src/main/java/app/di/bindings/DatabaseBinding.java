package app.di.bindings;

import com.shop.ini.db.ShopiniPlusDatabase;

import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to ShopiniPlusDatabase; declares no members of its own.
 */
public final class DatabaseBinding extends TypeReference<ShopiniPlusDatabase> {
}
