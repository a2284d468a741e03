package app.di.bindings;

import app.myorder.ApiDelegate;
import app.di.provider.c0;

/**
 * Fixes c0 to ApiDelegate; declares no members of its own.
 */
public final class ToolsBinding extends c0<ApiDelegate> {
}
