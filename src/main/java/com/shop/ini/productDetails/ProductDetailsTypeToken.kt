package com.shop.ini.productDetails

import app.productdetails.listeners.RepositoryViewModelFactory

import app.di.provider.c0

/**
 * Subclassing keeps RepositoryViewModelFactory as a concrete type argument that can still be read
 * at runtime.
 */
class ProductDetailsTypeToken : c0<RepositoryViewModelFactory>()
