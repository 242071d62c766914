/*
 * Reads an image's orientation from a file reached through a rewindable descriptor, for c_2.b,
 * which casts its c_2.a_2 argument to this class. It follows the type reader step for step:
 * rewind, wrap in a pooled buffered stream, ask one parser, close while ignoring close errors,
 * rewind again, and rethrow any failure.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class b_2 implements c_2.a_2 {
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public b_2(ParcelFileDescriptorRewinder rewinder, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    public int a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        int orientation;
        try {
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            // The same pool also goes to the parser; a result of -1 is read by c_2.b as no
            // orientation, so the next parser in the list is tried.
            orientation = imageHeaderParser.getOrientation(bufferedStream, this.b);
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
        return orientation;
    }
}
