// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (com.scwang.smartrefresh.layout.constant,
// scwang90/SmartRefreshLayout 1.1.x): how a header moves. Translate: it is laid out above the content
// and slides down with the pull; MatchLayout: it covers the layout and draws the pull itself.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, MatchLayout
}
