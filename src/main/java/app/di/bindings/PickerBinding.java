package app.di.bindings;

import app.chat.listeners.ChatRepository;
import app.di.provider.c0;

/**
 * Fixes c0 to ChatRepository; declares no members of its own.
 */
public final class PickerBinding extends c0<ChatRepository> {
}
