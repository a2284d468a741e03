package com.shop.ini.offer;

import app.main.core.offer.OfferViewModelFactory;

import app.di.provider.c0;

/**
 * Type reference that lets the factory delegate resolve OfferViewModelFactory.
 */
public final class OfferFactoryRef extends c0<OfferViewModelFactory> {
}
