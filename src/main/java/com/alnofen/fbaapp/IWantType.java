package com.alnofen.fbaapp;

/**
 * Element type of GameDetail.items.
 */
interface IWantType {
}
