/*
 * Describes a plan read by Gson, with an optional target and asset, and derives a plan type code
 * by matching fixed phrases in its text.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Plan implements Serializable {

	public static final int TYPE_TRAVEL = 1;
	public static final int TYPE_CHILDREN = 2;
	public static final int TYPE_RETIREMENT = 3;

	/**
	 * Gson accepts id or planTypeId as input and always writes id.
	 */
	@SerializedName(value = "id", alternate = "planTypeId")
	public String id;
	public String shortPlanText;
	public String targetingId;
	public String userPlanId;
	public double monthlyAmount;
	@SerializedName(value = "text", alternate = "planTypeText")
	public String text;
	public String description;
	public PlanTarget target;
	public Asset asset;
	public int iconRes;

	public int getPlanType() {
		return getPlanType(text);
	}

	/**
	 * The phrases are tried in order and the first one found wins; text that contains none of them
	 * gives 0. PlanTarget.getPlanType reuses this on planName.
	 */
	public static int getPlanType(String text) {
		int type = 0;

		if (text.contains("سفر")) {
			type = TYPE_TRAVEL;
		} else if (text.contains("فرزندان")) {
			type = TYPE_CHILDREN;
		} else if (text.contains("بازنشستگی")) {
			type = TYPE_RETIREMENT;
		}

		return type;
	}

	/**
	 * Both checks hand off to the target and return false when there is no target.
	 */
	public boolean isPaid() {
		return (target != null && target.isPaid());
	}

	public boolean hasTarget() {
		return (target != null && target.isValid());
	}
}
