package com.shop.ini.productDetails

import com.shop.ini.webservice.response.productDetails.Variant

import m.h.c.f0.a

/**
 * Subclassing keeps List<Variant> in the superclass signature, so the element type survives
 * erasure.
 */
class VariantListTypeToken : a<List<Variant>>()
