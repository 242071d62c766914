/*
 * Pairs a chapter id with a subject id, both set through the constructor.
 */
package com.calralix.daran.core.model.request;

public class ChapterSubjectInfo {
    public String chapterId;
    public String subjectId;

    public ChapterSubjectInfo(String chapterId, String subjectId) {
        this.chapterId = chapterId;
        this.subjectId = subjectId;
    }
}
