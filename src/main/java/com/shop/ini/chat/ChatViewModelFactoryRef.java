/*
 * Type token that lets Kodein look up ChatViewModelFactory by its full generic type.
 */
package com.shop.ini.chat;

import org.kodein.di.TypeReference;

import app.chat.listeners.ChatViewModelFactory;

public final class ChatViewModelFactoryRef extends TypeReference<ChatViewModelFactory> {
}
