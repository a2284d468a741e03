/*
 * Keeps the full ChatViewModelFactory type for the Kodein factory lookup.
 */
package com.shop.ini.chat;

import org.kodein.di.TypeReference;
import app.chat.listeners.ChatViewModelFactory;

public final class ChatViewModelTypeRef extends TypeReference<ChatViewModelFactory> {
}
