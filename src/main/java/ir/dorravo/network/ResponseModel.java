/*
 * Parsed server answer; identityLinks stays null when the server omits it.
 */
package ir.dorravo.network;

import java.util.Map;

/**
 * The tracking server's answer to a parcel: the user ids it links to this install.
 */
public final class ResponseModel {
    public Map<String, String> identityLinks;
}
