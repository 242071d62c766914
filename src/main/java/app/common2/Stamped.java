/*
 * Mutable holder pairing a payload, an integer code and a counter with its creation time.
 */
package app.common2;

public final class Stamped {
    public Object payload;
    public int code;
    public int count;
    public final long createdAt;

    public Stamped() {
        this.createdAt = System.currentTimeMillis();
    }

    public Stamped(int code) {
        this.code = code;
        this.createdAt = System.currentTimeMillis();
    }
}
