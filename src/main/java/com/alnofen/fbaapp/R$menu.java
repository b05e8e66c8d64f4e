/*
 * Menu resource identifiers use type byte 0x0e, with indices 0 to 2.
 */
package com.alnofen.fbaapp;

public final class R$menu {
    public static final int game_options_menu=0x7f0e0000;
    public static final int main_options_menu=0x7f0e0001;
    public static final int splash=0x7f0e0002;
}
