/*
 * Response form of the adviser company, with the same alternate JSON keys as AdviserCompany but
 * without answerableId; coordinates stay strings, so callers must parse them.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Adviser's company
 */

public class AdviserCompanyResponse implements Serializable {

    public String id;

    public String companyId;

    @SerializedName(value = "name", alternate = {"companyName"})
    public String name;

    public String logoImage;

    public String aboutCompany;

    public String address;

    @SerializedName(value = "latitude", alternate = {"lat"})
    public String latitude;

    @SerializedName(value = "longitude", alternate = {"long"})
    public String longitude;
}
