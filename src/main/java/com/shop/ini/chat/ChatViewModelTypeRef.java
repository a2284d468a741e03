package com.shop.ini.chat;

import app.di.provider.c0;

/**
 * Type token whose generic argument, ChatViewModelFactory, is used to look up the factory.
 */
public final class ChatViewModelTypeRef extends c0<ChatViewModelFactory> {
}
