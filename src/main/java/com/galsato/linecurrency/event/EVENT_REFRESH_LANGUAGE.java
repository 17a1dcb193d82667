/*
 * Event carrying the new language string, readable directly or through getLanguage.
 */
package com.galsato.linecurrency.event;

public class EVENT_REFRESH_LANGUAGE {
    public EVENT_REFRESH_LANGUAGE(String language) {
        this.language = language;
    }

    public String language;

    public String getLanguage() {
        return language;
    }
}
