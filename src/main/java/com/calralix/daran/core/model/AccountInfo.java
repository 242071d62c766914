/*
 * Serializable pair of title and description text for an account.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

/**
 * Information about account.
 */

public class AccountInfo implements Serializable {

    public String title;
    public String description;
}
