/*
 * Pairs a list position with an int action code.
 */
package com.calralix.daran.core.model;

public class ListAction {

	public int position;
	public int action;

	public ListAction(int position, int action) {
		this.position = position;
		this.action = action;
	}
}
