/*
 * Carries a goal's risk result: a total risk value, three allocation percentages, a total
 * estimated investment and its per-year breakdown, all linked to a user planning id.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.List;

public class GoalRisk implements Serializable {

	public int totalRiskValue;
	public int fixedIncomPercent, goldInvestmentPercent, takeStockPercent;
	public long totalEstimatedInvestmentPrice;
	public List<InvestmentInfo> estimatedInvestmentPricePerYear;
	public String userPlanningId;

	/**
	 * Inner and not static, so each instance needs an enclosing GoalRisk, as in goalRisk.new
	 * InvestmentInfo(price, year).
	 */
	public class InvestmentInfo implements Serializable {

		public long estimatedInvestmentPricePerYear;
		public int estimatedInvestmentYear;

		public InvestmentInfo(long estimatedInvestmentPricePerYear, int estimatedInvestmentYear) {
			this.estimatedInvestmentPricePerYear = estimatedInvestmentPricePerYear;
			this.estimatedInvestmentYear = estimatedInvestmentYear;
		}

	}

}
