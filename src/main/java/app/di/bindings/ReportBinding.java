package app.di.bindings;

import app.brandlist.ApiServiceHolder;
import app.di.provider.c0;

/**
 * Fixes c0 to ApiServiceHolder; declares no members of its own.
 */
public final class ReportBinding extends c0<ApiServiceHolder> {
}
