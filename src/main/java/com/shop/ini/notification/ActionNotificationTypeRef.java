package com.shop.ini.notification;

import app.di.provider.TypeReference;

import app.notification.NotificationViewModelFactory;

/**
 * Captures NotificationViewModelFactory as the generic supertype for a type-token lookup.
 */
public final class ActionNotificationTypeRef
  extends TypeReference<NotificationViewModelFactory> {}
