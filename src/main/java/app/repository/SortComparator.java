/*
 * A single Comparator class that picks its comparison by kind: 0 orders risk-question options by
 * answer text ignoring case, 1 orders fund assets by name, and any other value orders files by
 * name in reverse. The three shared constants cover these cases.
 */
package app.repository;

import com.calralix.daran.core.model.FundAsset;
import com.calralix.daran.core.model.RiskQuestionOption;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public static final SortComparator ASSET_NAME_ORDER =
            new SortComparator(1);
    public static final SortComparator ANSWER_TEXT_ORDER =
            new SortComparator(0);
    public static final SortComparator FILE_NAME_ORDER =
            new SortComparator(2);
    public final int kind;

    public SortComparator(int index) {
        kind = index;
    }
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are cast for the chosen kind, so passing other types throws
        // ClassCastException.
        switch(kind) {
            case 0:
                return SortComparator.compareAnswerText((RiskQuestionOption) first, (RiskQuestionOption) second);
            case 1:
                return SortComparator.compareName((FundAsset) first, (FundAsset) second);
            default:
                return SortComparator.compareFileName((File) first, (File) second);
        }
    }
    private static int compareAnswerText(RiskQuestionOption first, RiskQuestionOption second) {
        return first.answerText.compareToIgnoreCase(second.answerText);
    }
    private static int compareName(FundAsset first, FundAsset second) {
        return first.fundName.compareTo(second.fundName);
    }
    // newest names first
    private static int compareFileName(File first, File second) {
        Charset charset = kotlin.text.Charsets.UTF_8;
        // The arguments are swapped, so names a and b are compared as b against a, and the larger
        // name sorts first.
        return second.getName().compareTo(first.getName());
    }
}
