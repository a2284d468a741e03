/*
 * ViewModel factory that builds a ChatViewModel around the single repository passed to its
 * constructor.
 */
package app.chat.listeners;

public final class ChatViewModelFactory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {
    public final ChatRepository repository;

    public ChatViewModelFactory(ChatRepository chatRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatRepository, "repository");
        this.repository = chatRepository;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory
    @SuppressWarnings("unchecked")
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> cls) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is not consulted beyond its null check, so this always returns a
        // ChatViewModel; callers should request only that type.
        return (T) new ChatViewModel(this.repository);
    }
}
