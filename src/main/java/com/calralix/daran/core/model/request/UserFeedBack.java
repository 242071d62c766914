/*
 * Holds one feedback entry, a category code and its text, whose fields Gson maps to and from JSON;
 * the two-argument constructor fills only the category and the text, leaving date and seen null.
 */
package com.calralix.daran.core.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * this class hold feedback
 */
public class UserFeedBack {

    public static final int CATEGORY_ADVISORY = 1;
    public static final int CATEGORY_EDUCATION = 2;
    public static final int CATEGORY_APPLICATION = 3;
    public static final int CATEGORY_PAYMENT = 4;

    /**
     * Gson accepts either key when reading, but always writes userFeedBackCategoryEnum.
     */
    @SerializedName(value = "userFeedBackCategoryEnum", alternate = "userFeedBackCategory")
    public Integer userFeedBackCategory;

    public String feedBackText;

    public String feedBackDate;

    public Boolean seen;

    public UserFeedBack(){
    }

    public UserFeedBack(Integer userFeedBackCategory, String feedBackText){
        this.userFeedBackCategory = userFeedBackCategory;
        this.feedBackText = feedBackText;

    }
}
