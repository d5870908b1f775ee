// Stand-in for the Google Cast framework (not served): a track of the loaded media (audio or text), with its roles.
package com.google.android.gms.cast;

import java.util.List;

public final class MediaTrack {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_AUDIO = 2;
    public static final String ROLE_DESCRIPTION = "description";

    private final long id;
    private final int type;
    private final String name;
    private final String language;
    private final List<String> roles;

    MediaTrack(long id, int type, String name, String language, List<String> roles) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.language = language;
        this.roles = roles;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getRoles() {
        return roles;
    }
}
