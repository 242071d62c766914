/*
 * Campaign data: a name, an event tracker id, an image URL and a link.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

/**
 * Marketing campaign
 */

public class CampaignInfo implements Serializable {

    public String name;
    public String eventTrackerId;
    public String imageUrl;
    public String link;
}
