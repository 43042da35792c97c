package com.example.a844302049.bizhan.shitilei;

/** A page of a portrait list; its JSON has the shape of FeiTong. */
public class Shouyetuijian extends FeiTong {
}
