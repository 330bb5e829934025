/*
 * Groups the four objects handed out for f sources producing d.a. One c decoder is built from both
 * providers' b() values. b() returns that decoder directly, and a() returns it wrapped first in e
 * and then in resource.b.c for File input. d() returns a d built from both providers' d() values,
 * and c() passes bitmapProvider.c() through unchanged.
 */
package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b_2;

import java.io.File;
import java.io.InputStream;

public class g implements com.bumptech.glide.e.b<com.bumptech.glide.load.c.f, a> {
    private final com.bumptech.glide.load.e<File, a> a;
    private final com.bumptech.glide.load.e<com.bumptech.glide.load.c.f, a> b;
    private final com.bumptech.glide.load.f<a> c;
    private final b_2<com.bumptech.glide.load.c.f> d;

    public g(com.bumptech.glide.e.b<com.bumptech.glide.load.c.f, Bitmap> bitmapProvider, com.bumptech.glide.e.b<InputStream, com.bumptech.glide.load.resource.c.b> gifProvider, com.bumptech.glide.load.b.a.c bitmapPool) {
        c decoder = new c(bitmapProvider.b(), gifProvider.b(), bitmapPool);
        this.a = new com.bumptech.glide.load.resource.b.c<>(new e(decoder));
        this.b = decoder;
        this.c = new d(bitmapProvider.d(), gifProvider.d());
        this.d = bitmapProvider.c();
    }

    @Override
    public com.bumptech.glide.load.e<File, a> a() {
        return this.a;
    }

    @Override
    public com.bumptech.glide.load.e<com.bumptech.glide.load.c.f, a> b() {
        return this.b;
    }

    @Override
    public b_2<com.bumptech.glide.load.c.f> c() {
        return this.d;
    }

    @Override
    public com.bumptech.glide.load.f<a> d() {
        return this.c;
    }
}
