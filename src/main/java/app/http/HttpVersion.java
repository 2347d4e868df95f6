/*
 * Holds a major and minor HTTP version, parsed from a token such as "HTTP/1.1" and printed back as
 * "HTTP/x.y" when kind is 0.
 */
package app.http;

import android.view.View;

import view.ViewWrapper;

public final class HttpVersion {
    public final int kind;

    public HttpVersion() {
        this.kind = 0;
        this.major = 1;
        this.minor = 1;
    }

    public HttpVersion(int kind) {
        this.kind = kind;
    }

    public HttpVersion(int major, int minor, int kind) {
        this.kind = kind;
        this.major = major;
        this.minor = minor;
    }

    /**
     * Reads one digit right after the slash and one two places later, so "HTTP/1.1" gives 1 and 1.
     * Tokens of 7 characters or fewer keep 0 and 0, and a non-digit in either place throws
     * NumberFormatException.
     */
    public HttpVersion(String str) {
        this.kind = 0;
        if (str.startsWith("HTTP/") && str.length() > 7) {
            int slashIndex = str.indexOf('/');
            int major = Integer.parseInt(str.substring(slashIndex + 1, slashIndex + 2));
            int minor = Integer.parseInt(str.substring(slashIndex + 3, slashIndex + 4));
            this.major = major;
            this.minor = minor;
        }

    }

    public final void captureBounds(ViewWrapper wrapper) {
        View view = wrapper.view;
        // Stores the view's left edge in major and its top edge in minor.
        this.major = view.getLeft();
        this.minor = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "HTTP/" + this.major + "." + this.minor;
            default:
                return super.toString();
        }
    }

    public int major;
    public int minor;

}
