package app.util;

/**
 * What a route into the landing screen asks of it: whether its categories are to be shown.
 */
public final class LandingState {
    public static final LandingState instance = new LandingState();
    public static boolean showCategories;

    private LandingState() {
    }
}
