package com.calralix.daran.core.model;

import java.io.Serializable;

import xa.a_2;

/**
 * Adviser's company
 */

public class AdviserCompanyResponse implements Serializable {

    public String id;

    public String companyId;

    /**
     * Accepts either "name" or "companyName" from the JSON.
     */
    @a_2(value = "name", alternate = {"companyName"})
    public String name;

    public String logoImage;

    public String aboutCompany;

    public String address;

    /**
     * Accepts "latitude" or "lat"; "longitude" likewise accepts "long".
     */
    @a_2(value = "latitude", alternate = {"lat"})
    public String latitude;

    @a_2(value = "longitude", alternate = {"long"})
    public String longitude;
}
