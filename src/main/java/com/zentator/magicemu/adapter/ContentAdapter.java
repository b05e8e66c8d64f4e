package com.zentator.magicemu.adapter;

/**
 * The content list of another version; only LikeUpdateListener names it.
 */
public class ContentAdapter {
}
