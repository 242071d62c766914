package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import q4.v_2;

/**
 * Reads the image type from a file descriptor. The rewinder's a() is called before reading and
 * again on both exit paths, so each parser tried by c_2.e sees the descriptor in the same state.
 */
public final class a_2 implements c_2.b_2 {
    public final k4.b_2 b;
    public final ParcelFileDescriptorRewinder a;

    public a_2(ParcelFileDescriptorRewinder rewinder, k4.b_2 byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        v_2 bufferedStream = null;
        ImageHeaderParser.ImageType imageType;
        try {
            // The stream wraps the descriptor directly, so the type comes from wherever that
            // descriptor currently stands.
            bufferedStream = new v_2(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            imageType = imageHeaderParser.d(bufferedStream);
        } catch (Throwable throwable) {
            if (bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (IOException ignored) {
                }
            }
            // Rewind the descriptor so the next reader starts at the beginning.
            this.a.a();
            throw throwable;
        }
        // A failed close is ignored so that a type already detected is still returned.
        try {
            bufferedStream.close();
        } catch (IOException ignored) {
        }
        this.a.a();
        return imageType;
    }
}
