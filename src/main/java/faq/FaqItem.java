/*
 * One FAQ row whose kind depends on the constructor used: a header leaves question null, and
 * FaqFragment.getItemViewType tests exactly that.
 */
package faq;

import com.calralix.daran.core.model.FAQ;

/**
 * One row of the FAQ list: a subject header (title) or a question with its answer.
 */
public final class FaqItem {
    public String title;
    public FAQ.FAQQuestion question;
    /** Whether the answer is open; kept here so it survives rebinding. */
    public boolean expanded;

    public FaqItem(String subject) {
        this.title = subject;
    }

    public FaqItem(FAQ.FAQQuestion question) {
        this.question = question;
    }
}
