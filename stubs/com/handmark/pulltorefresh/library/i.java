/*
 * Stand-in for the pull-to-refresh library's Mode enum (com.handmark.pulltorefresh.library,
 * obfuscated as i; also reached as PullToRefreshBase.Mode): which pulls a list allows.
 */
package com.handmark.pulltorefresh.library;

public enum i {
    /** pull down from the top only */
    PULL_FROM_START,
    /** pull down from the top and up from the bottom */
    BOTH
}
