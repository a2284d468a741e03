/*
 * Empty marker interface in the splash contract package; it declares no methods, so implementing
 * it adds no behavior.
 */
package app.splash.contract;

public interface SplashMarker {}
