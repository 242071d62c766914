/*
 * An FAQ group with a subject and its question-and-answer pairs, read from the JSON key
 * getAllFaqQuestionResults.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * frequently asked questions
 */

public class FAQ implements Serializable {

    public String subject;

    @SerializedName("getAllFaqQuestionResults")
    public List<FAQQuestion> questions;

    public static class FAQQuestion implements Serializable {

        public String question;
        public String answer;
    }
}
