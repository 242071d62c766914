package app.common;

/**
 * Holds shared empty placeholders; it has no state of its own, so one instance of each can serve
 * every caller.
 */
public final class EmptyValues<R>
{
    public static final EmptyValues<?> EMPTY;
    public static final EmptyValue EMPTY_VALUE;

    /**
     * Has no members, so it adds nothing beyond the function type.
     */
    public static final class EmptyValue<R> implements kotlin.Function<R>
    {
    }

    static {
        EMPTY = new EmptyValues();
        EMPTY_VALUE = new EmptyValues.EmptyValue();
    }
}
