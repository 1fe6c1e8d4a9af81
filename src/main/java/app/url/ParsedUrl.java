/*
 * Immutable snapshot of a UrlBuilder's text, host and port. Equality and hashing depend only on
 * the full URL text.
 */
package app.url;

import app.dispatch2.UrlBuilder;

public final class ParsedUrl {
    public final String host;
    public final int port;
    public final String url;

    public ParsedUrl(UrlBuilder urlBuilder) {
        int i;
        this.url = urlBuilder.toString();
        this.host = (String) urlBuilder.host;
        int i2 = urlBuilder.port;
        // -1 means no port was given. Only an exact lower-case http or https gets a default, so a
        // scheme such as ftp keeps -1.
        if (i2 != -1) {
            i = i2;
        } else {
            // no explicit port: use the scheme's default
            String str = (String) urlBuilder.scheme;
            if (str.equals("http")) {
                i = 80;
            } else if (str.equals("https")) {
                i = 443;
            } else {
                i = -1;
            }
        }
        this.port = i;
    }

    /**
     * Returns 0 to 15 for a hex digit of either case and -1 otherwise; for example, 'c' gives 12
     * and 'G' gives -1.
     */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return (c - 'a') + 10;
        }
        if (c < 'A' || c > 'F') {
            return -1;
        }
        return (c - 'A') + 10;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof ParsedUrl) && ((ParsedUrl) obj).url.equals(this.url)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        return this.url;
    }
}
