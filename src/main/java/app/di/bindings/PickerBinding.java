package app.di.bindings;

import app.chat.listeners.ChatRepository;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to ChatRepository; declares no members of its own.
 */
public final class PickerBinding extends TypeReference<ChatRepository> {
}
