package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Asks a list of header parsers, in list order, for an image's type or orientation and returns the
 * first definite answer: any type but UNKNOWN, or any orientation but -1. Sources are a stream, a
 * ByteBuffer, or one of the descriptor readers that the two marker interfaces stand for. Streams
 * are marked once and reset after each parser, so every parser reads from the same start. A null
 * source or an empty list yields UNKNOWN or -1.
 */
public final class c_2 {

    /**
     * Has no methods; e casts any value of this type to com.bumptech.glide.load.a_2, so other
     * implementations fail there.
     */
    public interface b_2 {
    }

    /**
     * Has no methods; b casts any value of this type to com.bumptech.glide.load.b_2.
     */
    public interface a_2 {
    }

    /**
     * The first parser whose result is not -1 wins; reader results [-1, 6] return 6 and never call
     * a third parser.
     */
    public static int b(List<ImageHeaderParser> list, a_2 orientationReader) throws IOException {
        com.bumptech.glide.load.b_2 reader = (com.bumptech.glide.load.b_2) orientationReader;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation = reader.a(imageHeaderParser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static int a(List<ImageHeaderParser> list, InputStream inputStream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException {
        int orientation;
        if (inputStream == null) {
            return -1;
        }
        // Wrap streams that can't be reset so every parser reads the header from the start.
        InputStream markableStream = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, byteArrayPool) : inputStream;
        // Each parser may read up to 5242880 bytes past the mark; beyond that the InputStream
        // contract allows reset to fail.
        markableStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                orientation = imageHeaderParser.getOrientation(markableStream, byteArrayPool);
            } finally {
                // Reset runs even when a parser throws; with two parsers where the first reads 30
                // bytes, the second still starts at byte 0.
                markableStream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * No mark is needed here; each parser in turn receives the same buffer object.
     */
    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType imageType = list.get(i).getType(byteBuffer);
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, InputStream inputStream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteArrayPool) throws IOException {
        ImageHeaderParser.ImageType imageType;
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Wrap streams that can't be reset so every parser reads the header from the start.
        InputStream markableStream = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, byteArrayPool) : inputStream;
        markableStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                imageType = imageHeaderParser.getType(markableStream);
            } finally {
                markableStream.reset();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, b_2 imageTypeReader) throws IOException {
        com.bumptech.glide.load.a_2 reader = (com.bumptech.glide.load.a_2) imageTypeReader;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType imageType = reader.a(imageHeaderParser);
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
