// Stand-in for SmartRefreshLayout 1.x's RefreshKernel (com.scwang.smartrefresh.layout.api,
// scwang90/SmartRefreshLayout 1.1.x): what a header may ask of its layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    /** Whether the content moves down with the pull, unless the app chose that itself. */
    RefreshKernel requestDefaultTranslationContentFor(RefreshHeader header, boolean translation);
}
