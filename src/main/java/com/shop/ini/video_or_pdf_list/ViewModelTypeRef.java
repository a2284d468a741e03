package com.shop.ini.video_or_pdf_list;

import com.shop.ini.productDetails.ProductDeatilsViewModelFactory;

import org.kodein.di.TypeReference;

/**
 * Captures the factory's generic type for the dependency lookup.
 */
public final class ViewModelTypeRef extends TypeReference<ProductDeatilsViewModelFactory> {}
