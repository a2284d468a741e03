/*
 * Type token that carries NotificationViewModelFactory for the fragment's Kodein lookup.
 */
package com.shop.ini.notification;

import org.kodein.di.TypeReference;

import app.notification.NotificationViewModelFactory;

public final class ActionNotificationTypeRef
  extends TypeReference<NotificationViewModelFactory> {}
