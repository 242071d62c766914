/*
 * Company details of an adviser; Gson also accepts companyName, lat and long as JSON keys for
 * name, latitude and longitude, and the coordinates are kept as strings.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Adviser's company
 */

public class AdviserCompany implements Serializable {

    public String id;

    public String companyId;

    @SerializedName(value = "name", alternate = {"companyName"})
    public String name;

    public String logoImage;

    public String aboutCompany;

    public String answerableId;

    public String address;

    @SerializedName(value = "latitude", alternate = {"lat"})
    public String latitude;

    @SerializedName(value = "longitude", alternate = {"long"})
    public String longitude;
}
