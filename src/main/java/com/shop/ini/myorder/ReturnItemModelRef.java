/*
 * Type token passed to Kodein so ReturnItemFragment resolves MyOrderViewModelFactory.
 */
package com.shop.ini.myorder;

import org.kodein.di.TypeReference;
import app.myorder.MyOrderViewModelFactory;

public final class ReturnItemModelRef extends TypeReference<MyOrderViewModelFactory> {
}
