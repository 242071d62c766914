/*
 * A mutable record of a step's label, count and index, with no behavior.
 */
package app.plan;

public final class StepInfo {
    public String label;
    public int count, index;
}
