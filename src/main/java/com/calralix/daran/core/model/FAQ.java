package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.List;

import xa.a_2;

/**
 * frequently asked questions
 */

public class FAQ implements Serializable {

    public String subject;

    /**
     * The JSON key for the question list is "getAllFaqQuestionResults".
     */
    @a_2("getAllFaqQuestionResults")
    public List<FAQQuestion> questions;

    public static class FAQQuestion implements Serializable {

        public String question;
        public String answer;
    }
}
