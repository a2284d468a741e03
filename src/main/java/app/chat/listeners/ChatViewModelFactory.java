package app.chat.listeners;

public final class ChatViewModelFactory extends i.q.y {
    public final ChatRepository repository;

    public ChatViewModelFactory(ChatRepository chatRepository) {
        r.s.c.j_2.f(chatRepository, "repository");
        this.repository = chatRepository;
    }

    @Override // i.q.y
    @SuppressWarnings("unchecked")
    public <T extends i.q.v_2> T a(Class<T> cls) {
        r.s.c.j_2.f(cls, "modelClass");
        // Returns a ChatViewModel whatever class is requested, so this factory fits that one view
        // model only.
        return (T) new ChatViewModel(this.repository);
    }
}
