package com.evtevik.ecr;

public final class R {
    private R() {
    }
}
