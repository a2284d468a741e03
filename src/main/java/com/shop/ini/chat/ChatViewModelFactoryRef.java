package com.shop.ini.chat;

import app.di.provider.c0;

import app.chat.listeners.ChatViewModelFactory;

/**
 * Fixes ChatViewModelFactory as the type argument for the activity's factory lookup.
 */
public final class ChatViewModelFactoryRef extends c0<ChatViewModelFactory> {
}
