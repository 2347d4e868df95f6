/*
 * Parcelable description of an overlay: seven optional strings, an optional Intent, a
 * WindowCallback and a boolean flag. The callback crosses process boundaries as a binder: it is
 * wrapped in an ObjectWrapper and unwrapped in the full constructor, so both convenience
 * constructors go through that same round trip. writeToParcel writes each field into a numbered
 * slot, 2 through 11, inside one object header, and CREATOR must read the same slots back.
 */
package app.ads.overlay;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.ViewUtilsBase;

import wrapper.ObjectWrapper;

public final class OverlayParcel
extends parcelable.ParcelableBase {
    /**
     * Created by CreatorFactory with selector 5. Its reading side must match the slot numbers used
     * in writeToParcel.
     */
    public static final Parcelable.Creator<OverlayParcel> CREATOR = new creator.CreatorFactory(5);
    public final String name;
    public final String url;
    public final String title;
    public final String body;
    public final String clickUrl;
    public final String imageUrl;
    public final String trackingUrl;
    public final Intent intent;
    public final WindowCallback callback;
    /**
     * Both convenience constructors pass false.
     */
    public final boolean isSecure;

    public OverlayParcel(Intent intent, WindowCallback callback) {
        // Intent-only form, in which all seven strings are null.
        this(null, null, null, null, null, null, null, intent, new ObjectWrapper(callback), false);
    }

    /**
     * The seven strings map in order to name, url, title, body, clickUrl, imageUrl and
     * trackingUrl, and the intent is null.
     */
    public OverlayParcel(String string, String string2, String string3, String string4, String string5, String string6, String string7, WindowCallback callback) {
        this(string, string2, string3, string4, string5, string6, string7, null, new ObjectWrapper(callback), false);
    }

    public OverlayParcel(String string, String string2, String string3, String string4, String string5, String string6, String string7, Intent intent, IBinder iBinder, boolean bl) {
        this.name = string;
        this.url = string2;
        this.title = string3;
        this.body = string4;
        this.clickUrl = string5;
        this.imageUrl = string6;
        this.trackingUrl = string7;
        this.intent = intent;
        // The binder is turned back into an ObjectWrapper and unwrapped, recovering the callback
        // that the convenience constructors wrapped.
        this.callback = (WindowCallback)ObjectWrapper.unwrap(ObjectWrapper.fromBinder(iBinder));
        this.isSecure = bl;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opened here is closed after the last field, so the slots in between form one
        // object.
        int header = ViewUtilsBase.beginObjectHeader(parcel, 20293);
        ViewUtilsBase.writeString(parcel, 2, this.name);
        ViewUtilsBase.writeString(parcel, 3, this.url);
        ViewUtilsBase.writeString(parcel, 4, this.title);
        ViewUtilsBase.writeString(parcel, 5, this.body);
        ViewUtilsBase.writeString(parcel, 6, this.clickUrl);
        ViewUtilsBase.writeString(parcel, 7, this.imageUrl);
        ViewUtilsBase.writeString(parcel, 8, this.trackingUrl);
        ViewUtilsBase.writeParcelable(parcel, 9, this.intent, flags);
        ViewUtilsBase.writeBinder(parcel, 10, new ObjectWrapper(this.callback));
        // The boolean gets an explicit 4-byte header in slot 11 and is stored as an int, 1 for
        // true and 0 for false.
        ViewUtilsBase.writeShortHeader(parcel, 11, 4);
        parcel.writeInt(this.isSecure ? 1 : 0);
        ViewUtilsBase.finishObjectHeader(parcel, header);
    }
}
