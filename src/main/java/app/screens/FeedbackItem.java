/*
 * Converts one UserFeedBack into a row: the text goes to value, the category to a localised title
 * and the send time to a PersianDate. The no-argument constructor leaves every field empty.
 */
package app.screens;

import android.content.res.Resources;

import com.calralix.daran.b2c.R;
import com.calralix.daran.core.model.request.UserFeedBack;

import java.text.ParseException;

import app.common2.PersianDate;

/**
 * One row of the feedback history: a sent message with its topic, or a day header (showDate).
 */
public final class FeedbackItem {
    public String title;
    public String value;
    public PersianDate date;
    public boolean showDate;
    public boolean showFooter;

    /** A day header; the caller sets showDate and date. */
    public FeedbackItem() {
    }

    public FeedbackItem(UserFeedBack feedBack, Resources resources) {
        this.value = feedBack.feedBackText;
        // The footer marks a message the support team has seen.
        this.showFooter = feedBack.seen != null && feedBack.seen;
        // A null or unrecognised category leaves title null.
        if (feedBack.userFeedBackCategory != null) {
            switch (feedBack.userFeedBackCategory) {
                case UserFeedBack.CATEGORY_ADVISORY:
                    this.title = resources.getString(R.string.advisory);
                    break;
                case UserFeedBack.CATEGORY_PAYMENT:
                    this.title = resources.getString(R.string.payment);
                    break;
                case UserFeedBack.CATEGORY_EDUCATION:
                    this.title = resources.getString(R.string.education);
                    break;
                case UserFeedBack.CATEGORY_APPLICATION:
                    this.title = resources.getString(R.string.application);
                    break;
                default:
                    break;
            }
        }
        try {
            // The pattern expects a literal T between date and time and a literal Z at the end. A
            // missing date and a parse failure both fall back to a no-argument PersianDate.
            this.date = feedBack.feedBackDate != null
                    ? new PersianDate(feedBack.feedBackDate, "yyyy-MM-dd'T'HH:mm:ss'Z'") : new PersianDate();
        } catch (ParseException e) {
            this.date = new PersianDate();
        }
    }
}
