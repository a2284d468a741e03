package com.shop.ini.offer;

import app.main.core.offer.OfferViewModelFactory;

import org.kodein.di.TypeReference;

/**
 * Type reference that lets the factory delegate resolve OfferViewModelFactory.
 */
public final class OfferFactoryRef extends TypeReference<OfferViewModelFactory> {
}
