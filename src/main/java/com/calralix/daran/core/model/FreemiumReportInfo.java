package com.calralix.daran.core.model;

import java.io.Serializable;

/**
 * Information about some freemium reports.
 */

public class FreemiumReportInfo implements Serializable {

    /**
     * Holds both the base and the final price of a report.
     */
    public double basePrice;
    public double finalPrice;
    public String reportName;
}
