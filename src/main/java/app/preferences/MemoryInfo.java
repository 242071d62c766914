/*
 * Immutable holder for three nullable memory readings, with equals, hashCode and toString computed
 * from all three fields.
 */
package app.preferences;

import java.util.Objects;

public final class MemoryInfo {
    public final Long total;
    public final Long free;
    public final Boolean lowMemory;

    @Override
    public final String toString() {
        return new StringBuilder("MemoryInfo(total=").append(total).append(", free=").append(free)
                .append(", lowMemory=").append(lowMemory).append(")").toString();
    }

    public MemoryInfo(Long total, Long free, Boolean lowMemory) {
        this.total = total;
        this.free = free;
        this.lowMemory = lowMemory;
    }

    /**
     * Two instances are equal when every field matches under Objects.equals, so a null in the same
     * field on both sides counts as a match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MemoryInfo) {
                MemoryInfo other = (MemoryInfo) o;
                if (Objects.equals(total, other.total) && Objects.equals(free, other.free)
                        && Objects.equals(lowMemory, other.lowMemory)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the fields as 31 * (31 * h(total) + h(free)) + h(lowMemory), with null hashing to
     * 0. For total 1, free 2 and lowMemory null this gives (1 * 31 + 2) * 31 + 0 = 1023, and all
     * nulls give 0.
     */
    @Override
    public final int hashCode() {
        Long total = this.total;
        int result = (total != null ? total.hashCode() : 0) * 31;
        Long free = this.free;
        int result1 = (result + (free != null ? free.hashCode() : 0)) * 31;
        Boolean lowMemory = this.lowMemory;
        return result1 + (lowMemory != null ? lowMemory.hashCode() : 0);
    }
}
