package app.adapters

/**
 * The chat message list adapter under the name AddMessageTask uses; it is ChatAdapter.
 */
typealias ChatListAdapter = ChatAdapter
