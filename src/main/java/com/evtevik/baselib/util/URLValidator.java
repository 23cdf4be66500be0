package com.evtevik.baselib.util;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Checks server addresses typed in the settings.
 */
public class URLValidator {

    /**
     * True for an absolute http or https URL that names a host, for example
     * "http://127.0.0.1:8080/api/".
     */
    public static boolean isValidURL(String url) {
        if (url == null || url.trim().isEmpty()) {
            return false;
        }
        try {
            // Surrounding spaces are ignored. Any other character URI rejects makes the result
            // false.
            URI uri = new URI(url.trim());
            String scheme = uri.getScheme();
            if (scheme == null) {
                return false;
            }
            if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")) {
                return false;
            }
            return uri.getHost() != null && !uri.getHost().isEmpty();
        } catch (URISyntaxException e) {
            return false;
        }
    }
}
