/*
 * Decodes an f source into a d.a result, routing each source to either a Bitmap decoder c or
 * decoder d. The public a(source, width, height) borrows a byte buffer and then checks source.a().
 * If a stream is present, its header is read through f. GIF-typed data goes to d first, and
 * anything that is not GIF, or that d returns nothing for, falls back to c. If there is no stream,
 * the source goes straight to c. Every d.a built here has null in one of its two slots, and a null
 * from either path is returned as null. The id string joins both decoders' ids and is cached in h.
 */
package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.k;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.n;

import java.io.IOException;
import java.io.InputStream;

public class c implements com.bumptech.glide.load.e<com.bumptech.glide.load.c.f, com.bumptech.glide.load.resource.d.a> {
    /**
     * Shared default header reader and stream wrapper. The public constructor passes these same
     * two field-less objects to every instance it builds.
     */
    private static final b a_4 = new b();
    private static final a b = new a();
    private final com.bumptech.glide.load.e<com.bumptech.glide.load.c.f, Bitmap> c;
    private final com.bumptech.glide.load.e<InputStream, com.bumptech.glide.load.resource.c.b> d;
    private final com.bumptech.glide.load.b.a.c e;
    private final b f;
    private final a g;
    /**
     * Id string built on the first call to a() and reused after that; null until then.
     */
    private String h;

    /**
     * Reads the image type from the stream's header, which consumes bytes, so the caller marks the
     * stream first and resets it afterwards.
     */
    static class b {
        public ImageHeaderParser.ImageType a(InputStream is) throws IOException {
            return new ImageHeaderParser(is).b();
        }
    }

    /**
     * Wraps the raw stream in n and hands it the borrowed buffer; the package-private constructor
     * can take a different wrapper instead.
     */
    static class a {
        public InputStream a(InputStream is, byte[] buffer) {
            return new n(is, buffer);
        }
    }

    public c(com.bumptech.glide.load.e<com.bumptech.glide.load.c.f, Bitmap> bitmapDecoder, com.bumptech.glide.load.e<InputStream, com.bumptech.glide.load.resource.c.b> gifDecoder, com.bumptech.glide.load.b.a.c bitmapPool) {
        this(bitmapDecoder, gifDecoder, bitmapPool, a_4, b);
    }

    /**
     * Package-private constructor that accepts other header-reader and stream-wrapper instances;
     * the public constructor supplies the shared statics.
     */
    c(com.bumptech.glide.load.e<com.bumptech.glide.load.c.f, Bitmap> bitmapDecoder, com.bumptech.glide.load.e<InputStream, com.bumptech.glide.load.resource.c.b> gifDecoder, com.bumptech.glide.load.b.a.c bitmapPool, b headerParserFactory, a streamFactory) {
        this.c = bitmapDecoder;
        this.d = gifDecoder;
        this.e = bitmapPool;
        this.f = headerParserFactory;
        this.g = streamFactory;
    }

    @Override
    public k<com.bumptech.glide.load.resource.d.a> a(com.bumptech.glide.load.c.f source, int width, int height) throws IOException {
        // The buffer from bytePool.b() feeds the stream wrapper g and is handed back in finally,
        // so it is returned even when decoding throws. A null result yields null rather than a d.b
        // wrapper.
        com.bumptech.glide.h.a bytePool = com.bumptech.glide.h.a.a();
        byte[] bytes = bytePool.b();
        com.bumptech.glide.load.resource.d.a result;
        try {
            result = a(source, width, height, bytes);
        } finally {
            // Hand the temporary buffer back to the pool
            bytePool.a(bytes);
        }
        return result != null ? new com.bumptech.glide.load.resource.d.b(result) : null;
    }

    private com.bumptech.glide.load.resource.d.a a(com.bumptech.glide.load.c.f source, int width, int height, byte[] bytes) throws IOException {
        // A null source.a() means there is no stream whose header could be read, so the check is
        // skipped and c gets the source unchanged.
        return source.a() != null ? b(source, width, height, bytes) : b(source, width, height);
    }

    private com.bumptech.glide.load.resource.d.a b(com.bumptech.glide.load.c.f source, int width, int height, byte[] bytes) throws IOException {
        InputStream stream = g.a(source.a(), bytes);
        // Peek at the header to tell GIFs from other images, then rewind
        stream.mark(2048);
        ImageHeaderParser.ImageType type = f.a(stream);
        stream.reset();
        com.bumptech.glide.load.resource.d.a result = null;
        if (type == ImageHeaderParser.ImageType.GIF) {
            result = a(stream, width, height);
        }
        // Runs when the type is not GIF or when decoder d returned null. The same wrapped stream
        // is put into a new f together with source.b() and passed to c.
        return result == null ? b(new com.bumptech.glide.load.c.f(stream, source.b()), width, height) : result;
    }

    private com.bumptech.glide.load.resource.d.a a(InputStream stream, int width, int height) throws IOException {
        k<com.bumptech.glide.load.resource.c.b> gifResource = d.a(stream, width, height);
        com.bumptech.glide.load.resource.d.a result;
        if (gifResource != null) {
            com.bumptech.glide.load.resource.c.b drawable = gifResource.b();
            // gifResource itself is kept only when e() is above 1. With e() equal to 1 or 0,
            // drawable.b() is wrapped together with pool e into the first slot instead.
            if (drawable.e() > 1) {
                result = new com.bumptech.glide.load.resource.d.a(null, gifResource);
            } else {
                // A single-frame GIF is handled as a plain bitmap
                com.bumptech.glide.load.resource.bitmap.c bitmapResource = new com.bumptech.glide.load.resource.bitmap.c(drawable.b(), e);
                result = new com.bumptech.glide.load.resource.d.a(bitmapResource, null);
            }
        } else {
            // A null here makes the caller fall back to the Bitmap decoder c.
            result = null;
        }
        return result;
    }

    private com.bumptech.glide.load.resource.d.a b(com.bumptech.glide.load.c.f source, int width, int height) throws IOException {
        k<Bitmap> bitmapResource = c.a(source, width, height);
        return bitmapResource != null ? new com.bumptech.glide.load.resource.d.a(bitmapResource, null) : null;
    }

    @Override
    public String a() {
        if (h == null) {
            // Built on the first call from d's id followed by c's id, then reused on every later
            // call.
            h = d.a() + c.a();
        }
        return h;
    }
}
