/*
 * Row model for the subject list, copying a Subject's title, text and read flag; the list builder
 * sets the position.
 */
package app.chapter;

import com.calralix.daran.core.model.response.Subject;

public final class SubjectItem {
    public String title;
    public String text;
    public String position;
    public boolean read;

    public SubjectItem() {}

    public SubjectItem(Subject subject) {
        this.title = subject.title;
        this.text = subject.text;
        this.read = subject.isRead();
    }
}
