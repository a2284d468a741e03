package app.di.bindings;

import app.brandlist.ApiServiceHolder;
import org.kodein.di.TypeReference;

/**
 * Fixes TypeReference to ApiServiceHolder; declares no members of its own.
 */
public final class ReportBinding extends TypeReference<ApiServiceHolder> {
}
