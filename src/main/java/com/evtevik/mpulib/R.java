package com.evtevik.mpulib;

public final class R {
    private R() {
    }
}
