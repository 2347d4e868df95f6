package L1;

import android.content.Context;

/** Stand-in for the request parcel maker: the stand-in sends the request as it is. */
public final class Z0 {
    public static Object a(Context context, z0_2 request) {
        return request;
    }
}
