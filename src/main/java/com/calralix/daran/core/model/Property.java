/*
 * Holds a property amount, which Gson reads from the property key, and whether it is registered.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Property implements Serializable {

	@SerializedName("property")
	public double amount;
	public boolean isRegistered;

}
