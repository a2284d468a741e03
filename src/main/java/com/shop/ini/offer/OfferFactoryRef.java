package com.shop.ini.offer;

import app.offer.ProductListViewModelFactory;

import org.kodein.di.TypeReference;

/**
 * Type reference that lets the factory delegate resolve ProductListViewModelFactory.
 */
public final class OfferFactoryRef extends TypeReference<ProductListViewModelFactory> {
}
