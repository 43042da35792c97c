package com.example.a844302049.bizhan.shitilei;

/** A favourite landscape wallpaper, in a table of its own: name is its image address. */
public class CollectHeng extends Collect {
}
