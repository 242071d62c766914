/*
 * Carries two ranked fund lists, new and previous, each entry giving a fund's id, name and rank
 * order.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.List;

public class TopFund implements Serializable {

    public List<TopFundValue> getNewTopFundList;
    public List<TopFundValue> getPreviousTopFundList;

    public static class TopFundValue implements Serializable {
        public String fundId;
        public String fundName;
        public int fundRankOrder;
    }
}
