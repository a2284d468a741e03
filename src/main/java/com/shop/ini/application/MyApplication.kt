/*
 * Application subclass that, in onCreate, stores the application context and a chat socket in
 * companion fields, so other code can reach them without a Context. It also exposes a Kodein
 * container of view-model factory providers. Each provider builds a new factory, repository and
 * API service every time a screen resolves it. Chat events go out through emit or login, which
 * forward to the shared socket and do nothing while it is null.
 */
package com.shop.ini.application

import android.app.Application
import android.content.Context
import io.socket.client.Socket
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.provider
import org.kodein.di.generic.bind

/**
 * The app's Application: keeps the application context and the chat socket for the screens, and
 * holds the Kodein container that the screens' closestKodein() finds.
 */
class MyApplication : Application(), KodeinAware {

    @JvmField
    var userId: String = ""

    @JvmField
    var authToken: String = ""

    /**
     * Kodein.lazy builds these bindings on first access to kodein rather than when the application
     * object is constructed.
     */
    override val kodein = Kodein.lazy {
        // bindings: one line each, what the screens ask for with instance()
        bind<com.shop.ini.myProfile.ProfileViewModelFactory>() with provider { com.shop.ini.myProfile.ProfileViewModelFactory(app.profile.ProfileRepository(app.network.ApiServiceFactory.createApiService())) }
        bind<app.myorder.MyOrderViewModelFactory>() with provider { app.myorder.MyOrderViewModelFactory(app.myorder.ApiDelegate(app.network.ApiServiceFactory.createApiService())) }
        bind<app.notification.NotificationViewModelFactory>() with provider { app.notification.NotificationViewModelFactory(app.notification.NotificationRepository(app.network.ApiServiceFactory.createApiService())) }
        bind<app.offer.ProductListViewModelFactory>() with provider { app.offer.ProductListViewModelFactory(app.offer.ProductRepository(app.network.ApiServiceFactory.createApiService())) }
        bind<app.dashboard.listeners.DashboardViewModelFactory>() with provider { app.dashboard.listeners.DashboardViewModelFactory(app.dashboard.listeners.ApiRequestBase(app.network.ApiServiceFactory.createApiService())) }
        bind<app.productlist.ProductListViewModelFactory>() with provider { app.productlist.ProductListViewModelFactory(app.productlist.ProductListRepository(app.network.ApiServiceFactory.createApiService())) }
        bind<app.sellerlist.SellerListViewModelFactory>() with provider { app.sellerlist.SellerListViewModelFactory(app.sellerlist.SellerListRepository(app.network.ApiServiceFactory.createApiService())) }
        bind<app.brandlist.BrandListViewModelFactory>() with provider { app.brandlist.BrandListViewModelFactory(app.brandlist.ApiServiceHolder(app.network.ApiServiceFactory.createApiService())) }
        bind<app.productdetails.listeners.RepositoryViewModelFactory>() with provider { app.productdetails.listeners.RepositoryViewModelFactory(app.productdetails.listeners.ProductDetailsRepository(app.network.ApiServiceFactory.createApiService())) }
        // This factory reuses ProductDetailsRepository, the same repository type as the binding
        // above it.
        bind<com.shop.ini.productDetails.ProductDeatilsViewModelFactory>() with provider { com.shop.ini.productDetails.ProductDeatilsViewModelFactory(app.productdetails.listeners.ProductDetailsRepository(app.network.ApiServiceFactory.createApiService())) }
        bind<app.cart.handlers.CartViewModelFactory>() with provider { app.cart.handlers.CartViewModelFactory(app.cart.handlers.CartRepository(app.network.ApiServiceFactory.createApiService())) }
        bind<app.ticket.TicketViewModelFactory>() with provider { app.ticket.TicketViewModelFactory(app.ticket.TicketRepository(app.network.ApiServiceFactory.createApiService())) }
        // Only the chat repository also receives the database instance, obtained with this
        // application as its Context.
        bind<app.chat.listeners.ChatViewModelFactory>() with provider { app.chat.listeners.ChatViewModelFactory(app.chat.listeners.ChatRepository(app.network.ApiServiceFactory.createApiService(), com.shop.ini.db.ShopiniPlusDatabase.getInstance(this@MyApplication))) }
        bind<app.wishlist.WishListViewModelFactory>() with provider { app.wishlist.WishListViewModelFactory(app.wishlist.WishListRepository(app.network.ApiServiceFactory.createApiService())) }
        bind<app.coupon.CouponViewModelFactory>() with provider { app.coupon.CouponViewModelFactory(app.coupon.CouponRepository(app.network.ApiServiceFactory.createApiService())) }
    }

    override fun onCreate() {
        super.onCreate()
        // Written on each process start; until onCreate runs, code that reads appContext gets
        // null.
        appContext = applicationContext
        socket = createChatSocket()
    }

    /**
     * The support chat's socket (socket.io, the chat server's address through Hosts); the chat
     * service connects it when a chat starts. A malformed address leaves the chat without one.
     */
    private fun createChatSocket(): Socket? = try {
        val options = io.socket.client.IO.Options()
        // Connection timeout in milliseconds: 60000 is one minute.
        options.timeout = 60000L
        io.socket.client.IO.socket(app.network.Hosts.url("https://chat.example:3001"), options)
    } catch (e: java.net.URISyntaxException) {
        null
    }

    /**
     * Returns the companion's socket, the same one emit uses, so it is null when creating it
     * failed.
     */
    fun getSocket(): Socket? = socket

    /** Sends a chat event with its payload over the shared socket. */
    fun emit(event: String, vararg args: Any?) {
        // The spread operator passes the payload items as separate arguments rather than as one
        // array.
        socket?.emit(event, *args)
    }

    /**
     * Identical to emit: it sends the same event and arguments.
     */
    fun login(event: String, vararg args: Any?) = emit(event, *args)

    companion object {
        @JvmField
        var appContext: Context? = null

        // Static so that services and screens without this instance share one socket; it is
        // reassigned on every onCreate.
        @JvmField
        var socket: Socket? = null

        @JvmField
        var manualDisconnect: Boolean = false
    }
}
