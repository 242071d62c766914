/*
 * One answer option, with its id, its text and whether it is marked true.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

public class GoalAnswer implements Serializable {

    public String answerId;
    public String answersText;
    public boolean isTrue;
}
