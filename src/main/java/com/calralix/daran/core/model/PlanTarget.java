/*
 * Holds a plan's target figures as read by Gson, including the fund asset allocation, and maps
 * that allocation into three slots. Slot order is type 1, then type 2, then type 0, and only
 * entries with rankOrder zero or below count. getAssetAllocationPercent gives whole percents with
 * the fraction cut off. getAssetAllocationAmounts applies those percents to investmentProperty.
 * getAssetAllocationValues gives one-decimal shares that add up to 100. isPaid and isValid back
 * Plan.isPaid and Plan.hasTarget.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PlanTarget implements Serializable {

    public double cash;
    @SerializedName("investmentYearCount")
    public int duration;
    @SerializedName("totalPaymentAmount")
    public double totalPaymentAmount;
    @SerializedName("monthlyContribution")
    public double priceAddMonthly;
    public double investmentProperty;
    @SerializedName("initialContribution")
    public double initialAmount;
    public String calculationDate;
    public int riskValue;
    public double totalTargetAmount;
    public String riskProfileId, riskAssessmentId;
    public String userPlanId;
    public String targetingId;
    public String planName, riskName, id;
    @SerializedName("plantypeId")
    public String planTypeId;
    public boolean isActive;

    /**
     * Gson fills this from the getAssetAllocationDtos key.
     */
    @SerializedName("getAssetAllocationDtos")
    public FundAsset[] assetAllocation;
    public AssetInfo[] assetAllocationInfos;
    public PlanTargetingInfo[] targetingInfoDtos;

    private String[] getStringList(FundAsset[] funds) {
        List<String> result = new ArrayList<>();
        for (FundAsset fund : funds) {
            result.add(fund.fundName);
        }


        return result.toArray(new String[0]);
    }

    /**
     * Returns the non-null entries of the given type in their original order, or an empty array
     * when none match.
     */
    public FundAsset[] getFunds(int type) {
        List<FundAsset> result = new ArrayList<>();
        for (FundAsset fund : assetAllocation) {
            if (fund != null && fund.type == type) {
                result.add(fund);
            }
        }

        return result.toArray(new FundAsset[0]);
    }

    /**
     * Each slot's share of investmentProperty from its whole percent, e.g. 40 and 1000 give 400.
     */
    public double[] getAssetAllocationAmounts() {
        // The percents are already cut to whole numbers, so a fraction of 0.355 counts as 35 and,
        // on 1000, gives 350 rather than 355.
        int[] values = getAssetAllocationPercent();
        double[] result = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (values[i] * investmentProperty / 100);
        }

        return result;
    }

    public int[] getAssetAllocationPercent() {
        // No allocation gives three zero slots.
        if (assetAllocation == null || assetAllocation.length == 0) {
            int[] result = new int[3];
            return result;
        }

        int[] result = new int[3];
        for (FundAsset asset : assetAllocation) {
            // A later entry of the same type overwrites an earlier one. Types outside 0 to 2 are
            // ignored, and a missing type leaves its slot at 0.
            if (asset != null && asset.rankOrder <= 0) {
                switch (asset.type) {
                    case 2:
                        // percent is a fraction, so 0.355 times 100 truncates to 35.
                        result[1] = (int) (asset.percent * 100);
                        break;
                    case 1:
                        result[0] = (int) (asset.percent * 100);
                        break;
                    case 0:
                        result[2] = (int) (asset.percent * 100);
                        break;
                }
            }
        }

        return result;
    }

    public float[] getAssetAllocationValues() {
        if (assetAllocation == null || assetAllocation.length == 0) {
            return new float[3];
        }

        // Works in tenths of a percent, so one decimal survives the final division by 10.
        int total = 0;
        float[] result = new float[3];
        for (FundAsset asset : assetAllocation) {
            if (asset != null && asset.rankOrder <= 0) {
                switch (asset.type) {
                    case 2:
                        result[1] = (int) (asset.percent * 1000);
                        total = (int) (asset.percent * 1000 + total);
                        break;
                    case 1:
                        result[0] = (int) (asset.percent * 1000);
                        total = (int) (asset.percent * 1000 + total);
                        break;
                    case 0:
                        result[2] = (int) (asset.percent * 1000);
                        total = (int) (asset.percent * 1000 + total);
                        break;
                }
            }
        }

        // Whatever the slots fall short of 1000 goes to slot 2, so the shares add up to 100. Three
        // entries at 0.3333 give 333, 333, 333; slot 2 becomes 334 and the result is 33.3, 33.3,
        // 33.4. With only type 1 at 0.6, slot 2 gets 400, giving 60, 0, 40.
        result[2] += (1000 - total);
        for (int i = 0; i < result.length; i++) {
            result[i] = result[i] / 10;
        }

        return result;
    }

    public int getPlanType() {
        return Plan.getPlanType(planName);
    }

    public boolean isPaid() {
        // True as soon as any allocation entry has a fund id; no allocation gives false.
        if (assetAllocation != null && assetAllocation.length != 0) {
            for (FundAsset asset : assetAllocation) {
                if (asset.fundId != null) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only checks that a risk profile id is present.
     */
    public boolean isValid() {
        return (riskProfileId != null);
    }

}
