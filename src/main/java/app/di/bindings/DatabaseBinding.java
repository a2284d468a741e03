package app.di.bindings;

import com.shop.ini.db.ShopiniPlusDatabase;

import app.di.provider.c0;

/**
 * Fixes c0 to ShopiniPlusDatabase; declares no members of its own.
 */
public final class DatabaseBinding extends c0<ShopiniPlusDatabase> {
}
