/*
 * Turns a database query cursor into a value chosen by the fixed kind each instance carries. Kind
 * 1 reads a single long, and every other kind concatenates byte blobs. Callers use one of the
 * shared constants and pass the cursor as an Object. The cursor's position advances as it is read,
 * and the cursor is not closed here.
 */
package app.main;

import android.database.Cursor;

import java.util.ArrayList;

/* Left out with the roles whose interfaces are in none of the recovered sources (their imports and the first
   commit's declaration):
import android.content.Context;
import android.util.JsonReader;
import callbacks.FundNavCallback;
import com.google.firebase.FirebaseCommonRegistrar;
import database.MessageDatabase;
import java.io.IOException;
import logging.Logger;
import report.JsonParser;
public final class CursorConverter implements MessageDatabase.MessageListener, FundNavCallback.Extractor, JsonParser.ObjectParser {
*/

/**
 * Reads a query result by kind: kind 1 the first column of the first row as a long, any other kind
 * the first-column blobs of all rows joined into one array. B2CApp sets ZERO_KIND as
 * BaseService.cache, which turns on the sign-out after a 401 or 403.
 */
public final class CursorConverter {
    /**
     * Shared instances for kinds 0 to 5. fromCursor tells only kind 1 apart, so kinds 0 and 2 to 5
     * all take the blob-joining path.
     */
    public static final CursorConverter ZERO_KIND = new CursorConverter(0);
    public static final CursorConverter ONE_KIND = new CursorConverter(1);
    public static final CursorConverter TWO_KIND = new CursorConverter(2);
    public static final CursorConverter THREE_KIND = new CursorConverter(3);
    public static final CursorConverter FOUR_KIND = new CursorConverter(4);
    public static final CursorConverter FIVE_KIND = new CursorConverter(5);
    /**
     * Set once by the constructor, then read on each call to pick the branch.
     */
    public final int kind;

    /* Left out with the message store's listener role (its interface is in none of the recovered sources, and
       nothing hands this class on as one): the first commit's annotation and the store's logger.
    @Override // database.MessageDatabase.MessageListener
    */
    public final Object fromCursor(Object obj) {
        /* Left out with that role:
        Logger logger;
        */
        switch (this.kind) {
            // Every kind other than 1 lands here.
            default:
                /* Left out with that role:
                logger = MessageDatabase.LOGGER;
                */
                Cursor cursor = (Cursor) obj;
                // joins the first column's blob of every row into one array
                ArrayList arrayList = new ArrayList();
                // The first pass keeps every blob and sums their lengths, so the result can be
                // allocated once at its exact size. For example, rows holding 3 and 5 bytes give a
                // total of 8.
                int i10 = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    i10 += blob.length;
                }
                // A cursor with no rows gives a zero-length array rather than null.
                byte[] bArr = new byte[i10];
                int i11 = 0;
                for (int i12 = 0; i12 < arrayList.size(); i12++) {
                    byte[] bArr2 = (byte[]) arrayList.get(i12);
                    // i11 is the running write offset. In the 3 + 5 example, the second blob is
                    // copied starting at index 3.
                    System.arraycopy(bArr2, 0, bArr, i11, bArr2.length);
                    i11 += bArr2.length;
                }
                return bArr;
            case 1:
                /* Left out with that role:
                logger = MessageDatabase.LOGGER;
                */
                Cursor cursor2 = (Cursor) obj;
                // Only the first row is read. An empty cursor yields a boxed 0 instead of null, so
                // callers always get a Long back.
                return cursor2.moveToNext() ? Long.valueOf(cursor2.getLong(0)) : 0L;
        }
    }

    /**
     * Any int is accepted, and values other than 1 behave like the default kind.
     */
    public CursorConverter(int i10) {
        this.kind = i10;
    }

    /* Left out: the interfaces of these roles are in none of the recovered sources, and nothing hands this class
       on as one.
    @Override // report.JsonParser.ObjectParser
    public final Object parse(JsonReader jsonReader) throws IOException {
        int i10 = this.kind;
        if (i10 == 4) {
            return JsonParser.parseEntry(jsonReader);
        }
        return JsonParser.parseValue(jsonReader);
    }

    @Override // callbacks.FundNavCallback.Extractor
    public final String getStackTrace(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }
    */
}
