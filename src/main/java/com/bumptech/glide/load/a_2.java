/*
 * Reads an image's type from a file reached through a rewindable descriptor, for c_2.e, which
 * casts its c_2.b_2 argument to this class. Each call opens a pooled buffered stream over the
 * descriptor, asks one parser for the type, closes the stream while ignoring close errors, and
 * rewinds the descriptor again whether the parser succeeded or threw.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a_2 implements c_2.b_2 {
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public a_2(ParcelFileDescriptorRewinder rewinder, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        ImageHeaderParser.ImageType imageType;
        try {
            // Rewinding before opening makes the parser start at byte zero even when an earlier
            // reader left the shared descriptor moved.
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            imageType = imageHeaderParser.getType(bufferedStream);
        } catch (Throwable throwable) {
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (IOException ignored) {
                }
            }
            // Rewind the descriptor so the next reader starts at the beginning.
            this.a.rewindAndGet();
            throw throwable;
        }
        try {
            bufferedStream.close();
        } catch (IOException ignored) {
        }
        this.a.rewindAndGet();
        return imageType;
    }
}
