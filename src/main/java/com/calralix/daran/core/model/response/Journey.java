/*
 * Gson-mapped journey: an id and its chapters, each carrying its own subjects.
 */
package com.calralix.daran.core.model.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * this class hold Journey
 */
public class Journey {

    @SerializedName("userJourneyId")
    public String id;


    @SerializedName("userJourneyChapterDtos")
    public List<Chapter> chapters;

}
