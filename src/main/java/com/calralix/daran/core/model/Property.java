package com.calralix.daran.core.model;

import java.io.Serializable;

import json.JsonField;

/**
 * Amount read from the JSON "property" field.
 */
public class Property implements Serializable {

	@JsonField("property")
	public double amount;
	public boolean isRegistered;

}
