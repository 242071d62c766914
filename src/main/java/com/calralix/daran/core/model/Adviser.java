/*
 * Describes an adviser, with Gson mapping the JSON key advisorId onto adviserId, and can build a
 * display name and a shallow copy.
 */
package com.calralix.daran.core.model;

import util.StringUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Adviser
 */

public class Adviser implements Serializable, Cloneable {

    @SerializedName("advisorId")
    public String adviserId;
    public String fullName;
    public String firstName;
    public String lastName;
    public String phoneNumber;

    /**
     * Prefers fullName, then "first last" when both parts are non-empty, then firstName alone;
     * otherwise it returns lastName, which may itself be empty or null.
     */
    public String getFullName() {
        if (!StringUtils.isEmpty(fullName)) {
            return fullName;
        }
        if (!StringUtils.isEmpty(firstName) && !StringUtils.isEmpty(lastName)) {
            return firstName + " " + lastName;
        }
        if (!StringUtils.isEmpty(firstName)) {
            return firstName;
        }
        return lastName;
    }

    /**
     * Returns a shallow copy, or null if cloning fails; because the class implements Cloneable,
     * Object.clone does not throw here.
     */
    public Adviser getClone() {
        try {
            return (Adviser) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
