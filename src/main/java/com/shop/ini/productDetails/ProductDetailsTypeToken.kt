/*
 * Kodein type reference that keeps RepositoryViewModelFactory's type at runtime.
 */
package com.shop.ini.productDetails

import app.productdetails.listeners.RepositoryViewModelFactory

import org.kodein.di.TypeReference

class ProductDetailsTypeToken : TypeReference<RepositoryViewModelFactory>()
