/*
 * Holds one contact's name, phone number and two Uris, one for the person and one for the
 * thumbnail, all fixed at construction.
 */
package com.benny.openlauncher.model;

import android.net.Uri;

public class ContactItem {
    private final String name;
    /**
     * Kept as the String it was given, with whatever formatting that had.
     */
    private final String phoneNumber;
    private final Uri uriPerson;
    private final Uri uriThumbnail;

    public ContactItem(String name, String phoneNumber, Uri uriPerson, Uri uriThumbnail) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.uriPerson = uriPerson;
        this.uriThumbnail = uriThumbnail;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Uri getUriPerson() {
        return uriPerson;
    }

    public Uri getUriThumbnail() {
        return uriThumbnail;
    }
}
