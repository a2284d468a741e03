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
        bind<com.shop.ini.productDetails.ProductDeatilsViewModelFactory>() with provider { com.shop.ini.productDetails.ProductDeatilsViewModelFactory(app.productdetails.listeners.ProductDetailsRepository(app.network.ApiServiceFactory.createApiService())) }
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    fun getSocket(): Socket? = socket

    /** Sends a chat event with its payload over the shared socket. */
    fun emit(event: String, vararg args: Any?) {
        socket?.emit(event, *args)
    }

    fun login(event: String, vararg args: Any?) = emit(event, *args)

    companion object {
        @JvmField
        var appContext: Context? = null

        @JvmField
        var socket: Socket? = null

        @JvmField
        var manualDisconnect: Boolean = false
    }
}
