/*
 * Stand-in for the pull-to-refresh library's PullToRefreshBase (com.handmark.pulltorefresh.library)
 * under its plain name: only its Mode, whose values are those of the mode enum i.
 */
package com.handmark.pulltorefresh.library;

public final class PullToRefreshBase {

    private PullToRefreshBase() {
    }

    public static final class Mode {
        public static final i BOTH = i.BOTH;

        private Mode() {
        }
    }
}
