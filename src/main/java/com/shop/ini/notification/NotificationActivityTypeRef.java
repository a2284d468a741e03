/*
 * Type token that carries MyOrderViewModelFactory for the activity's Kodein factory lookup.
 */
package com.shop.ini.notification;

import org.kodein.di.TypeReference;

import app.myorder.MyOrderViewModelFactory;

public final class NotificationActivityTypeRef
  extends TypeReference<MyOrderViewModelFactory> {}
