/*
 * Wraps a single string id and holds the shared DEFAULT_GUID constant.
 */
package com.calralix.daran.core.model;

public class ID {

	public static final String DEFAULT_GUID = "00000000-0000-0000-0000-000000000000";

	public String id;

	public ID(String id) {
		this.id = id;
	}
}
