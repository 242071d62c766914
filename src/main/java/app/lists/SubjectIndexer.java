/*
 * Checks a two-element position against the chapter list and returns a copy of it only if both
 * indexes are in range.
 */
package app.lists;

import com.calralix.daran.core.model.response.Chapter;

import java.util.List;

/**
 * Checks a (chapter index, subject index) position against the loaded chapters.
 */
public final class SubjectIndexer {
    public final List<Chapter> chapters;

    public SubjectIndexer(List<Chapter> chapters) {
        this.chapters = chapters;
    }

    /**
     * Returns the position when that chapter exists and holds that subject, else null.
     */
    public final int[] toPosition(int[] position) {
        // Example: with three chapters, {3, 0} fails here and returns null. The position array
        // must hold at least two elements.
        if (chapters == null || position[0] < 0 || position[0] >= chapters.size()) {
            return null;
        }
        List<?> subjects = chapters.get(position[0]).subjects;
        if (subjects == null || position[1] < 0 || position[1] >= subjects.size()) {
            return null;
        }
        // A new array, so the caller can change the result without touching the input.
        return new int[]{position[0], position[1]};
    }
}
