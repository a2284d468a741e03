/*
 * Adds a version header and an authorization header to each outgoing OkHttp request, using values
 * fixed when the interceptor is built; fetchCategories builds a new one for every request.
 */
package com.shop.ini.fragments;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app version and the authorization header to every request.
 */
public final class HeaderInterceptor
  implements Interceptor
{
  private final String version;
  private final String token;
  
  public HeaderInterceptor(String version, String token) {
    this.version = version;
    this.token = token;
  }
  
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Request.Builder builder = request.newBuilder();
    // addHeader appends rather than replaces, and String.valueOf sends a null version as "null".
    builder.addHeader("version", String.valueOf(this.version)).addHeader("Authorizationheader", this.token);
    return chain.proceed(builder.build());
  }
}
