/*
 * Plain holder of a channel's id and name, both filled from the API's JSON and null when absent.
 */
package app.api.model;

import java.io.Serializable;

/**
 * One Dailymotion channel as the API lists it. Serializable: VideosFragment gets it in its
 * arguments Bundle.
 */
public class Channel implements Serializable {
    public String id;
    public String name;
}
