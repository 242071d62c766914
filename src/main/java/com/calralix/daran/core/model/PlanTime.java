/*
 * Pairs an asset allocation id with its date string.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

public class PlanTime implements Serializable {

	public String assetAllocationDate;
	public String assetAllocationId;
}
