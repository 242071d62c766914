/*
 * Holds one goal question with its answer options and the user's chosen answer, and offers checks
 * on questionType codes and a numeric reading of the answer text.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

public class GoalQuestion implements Serializable {

	public String questionId;
	public String planTypeId;
	public int questionType;
	public String text;
	public String unitText;
	public GoalAnswer[] questionAnswer;
	public String questionAnswerId = ID.DEFAULT_GUID;
	public String questionAnswerText = "";
	/**
	 * Starts at -1 and is left out of Java serialization.
	 */
	public transient int questionAnswerIndex = -1;

	/**
	 * Returns 0 after printing the stack trace when the text is not a valid long, e.g. "12a" or
	 * "".
	 */
	public long getAnswerTextAsNumber() {
		long answer = 0;
	    try {
			answer = Long.parseLong(questionAnswerText);
		} catch (NumberFormatException ex) {
			ex.printStackTrace();
		}

	    return answer;
	}

	public boolean hasAnswerList() {
		return questionType == 5;
    }

    public boolean isTextInput() {
		return questionType == 6;
    }
}
