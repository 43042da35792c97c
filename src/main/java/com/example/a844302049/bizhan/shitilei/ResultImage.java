package com.example.a844302049.bizhan.shitilei;

/** A page of search results; its JSON has the shape of FeiHeng. */
public class ResultImage extends FeiHeng {
}
