package com.example.a844302049.bizhan.shitilei;

import org.litepal.crud.DataSupport;

/** A favourite portrait wallpaper: name is its image address. */
public class Collect extends DataSupport {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
