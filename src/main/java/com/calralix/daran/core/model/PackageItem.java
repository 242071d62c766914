/*
 * Describes a package item with prices and flags as read by Gson, and can hold nested sub-items
 * whose names it joins into a single description.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PackageItem implements Serializable {

	/**
	 * Gson reads either packageId or packageItemId into id, and writes it as packageId.
	 */
	@SerializedName(value = "packageId", alternate = "packageItemId")
	public String id;
	public String packageItemName;
	public double packageItemBasePrice;
	public double packageItemPrimePrice;
	public double sequencePackagePrice;
	public boolean isSelected;
	public boolean isDefault;
	public boolean isActive;
	public boolean isSpecial;
	public int colorRes;
	@SerializedName("packageItems")
	public List<PackageItem> subItems;

	/**
	 * Joins sub-item names with newlines and adds none at the end, so A and B give "A\nB"; an
	 * empty list gives an empty string.
	 */
	public String getSubItemsDescription() {
		StringBuilder builder = new StringBuilder();

		boolean hasPrevItem = false;
		for (PackageItem item : subItems) {
			if (hasPrevItem) {
				builder.append("\n");
			}

			builder.append(item.packageItemName);
			hasPrevItem = true;
		}

		return builder.toString();
	}

}
