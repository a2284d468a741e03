package com.shop.ini.notification;

import app.di.provider.TypeReference;

import app.myorder.MyOrderViewModelFactory;

/**
 * Captures MyOrderViewModelFactory as the generic supertype for a type-token lookup.
 */
public final class NotificationActivityTypeRef
  extends TypeReference<MyOrderViewModelFactory> {}
