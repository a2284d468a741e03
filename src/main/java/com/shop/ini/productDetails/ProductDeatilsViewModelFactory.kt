package com.shop.ini.productDetails

import androidx.lifecycle.ViewModelProvider
import app.productdetails.listeners.ProductDetailsRepository
import app.productdetails.listeners.RepositoryViewModelFactory

/**
 * The name the video and PDF list asks Kodein for: the same factory as RepositoryViewModelFactory,
 * which builds ProductDetailsViewModel over the repository.
 */
class ProductDeatilsViewModelFactory(repository: ProductDetailsRepository) :
    ViewModelProvider.Factory by RepositoryViewModelFactory(repository)
