/*
 * Gson-mapped chapter record carrying its ordered subjects, title, type, description and read
 * status, plus two counters with no key annotation that map under their own field names.
 */
package com.calralix.daran.core.model.response;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * this class hold Chapter
 */
public class Chapter implements Serializable {

    @SerializedName("chapterId")
    public String id;

    /**
     * Either JSON key fills this list; writing uses subjectList.
     */
    @SerializedName(value="subjectList", alternate = "userJourneySubjectDtoList")
    public List<Subject> subjects;

    @SerializedName("chapterOrder")
    public int order;

    @SerializedName("chapterType")
    public int type;

    @SerializedName("chapterTitle")
    public String  title;

    /**
     * Boxed, so an absent key leaves null rather than 0.
     */
    @SerializedName("readingChapterStatusEnum")
    public Integer readStatus;

    /** number of subject total */
    public int subjectCount;

    /** number of subject completed*/
    public int completedCount;

    @SerializedName("chapterDescription")
    public String text;

}
