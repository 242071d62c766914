/*
 * Gson-mapped subject within a chapter, with order, estimated time, title, text and a status code
 * that isRead compares against the status constants.
 */
package com.calralix.daran.core.model.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * this class hold Subject
 */
public class Subject implements Serializable {

    /**
     * Codes expected in readStatus; only STATUS_DONE is checked in this class.
     */
    public static final int STATUS_NOT_STARTED = 0;
    public static final int STATUS_IN_PROGRESS = 1;
    public static final int STATUS_DONE = 2;
    public String subjectId;

    @SerializedName("subjectOrder")
    public Integer order;

    /**
     * an estimated time for each subject
     */
    @SerializedName("subjectTime")
    public Integer readTime;

    public String chapterId;

    @SerializedName("subjectTitle")
    public String title;

    @SerializedName("subjectDescription")
    public String text;

    @SerializedName("readingSubjectStatusEnum")
    public Integer readStatus;


    public String contentId;

    public Boolean isActive;
    public Boolean isLast;

    /**
     * A null or missing status counts as not read.
     */
    public boolean isRead(){
        return readStatus != null && readStatus == STATUS_DONE;
    }

}
