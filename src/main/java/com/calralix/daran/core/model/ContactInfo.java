/*
 * A contact section with a text key and its items, mapped from the contactUs field names in the
 * JSON; getCompanyNumber scans a list of sections for a phone entry.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Contact information
 */

public class ContactInfo implements Serializable {

    public String id;
    public String text;

    @SerializedName(value = "contactUsItemDtoList")
    public ContactItem[] items;

    public static class ContactItem implements Serializable {

        @SerializedName(value = "contactItemId")
        public int id;
        @SerializedName(value = "contactUsItemName")
        public String name;
        @SerializedName(value = "contactUsItemText")
        public String text;
    }

    /**
     * Returns the text of the first item with id 2 in the first section whose text is exactly
     * PhoneNumber and that holds such an item, so later sections are still searched if an earlier
     * one has none. Sections with null text or null items are skipped, and a null list or no match
     * gives null.
     */
    public static String getCompanyNumber(List<ContactInfo> contactInfos) {

        if (contactInfos == null) {
            return null;
        }

        for (ContactInfo info : contactInfos) {

            if (info.text == null) {
                continue;
            }

            if (info.text.equals("PhoneNumber")) {
                if (info.items != null) {
                    for (ContactItem item : info.items) {
                        if (item.id == 2) {
                            return item.text;
                        }
                    }
                }
            }
        }

        return null;
    }
}
