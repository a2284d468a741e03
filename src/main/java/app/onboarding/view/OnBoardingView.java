/*
 * Marker interface for the onboarding view; it declares no methods.
 */
package app.onboarding.view;

public interface OnBoardingView {
}
