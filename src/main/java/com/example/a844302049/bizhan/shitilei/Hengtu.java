package com.example.a844302049.bizhan.shitilei;

/** A page of a landscape list; its JSON has the shape of FeiHeng. */
public class Hengtu extends FeiHeng {
}
