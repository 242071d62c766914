package com.calralix.daran.core.model;

import java.io.Serializable;

/**
 * Information about a fund.
 */

public class FundInfo implements Serializable {
}
