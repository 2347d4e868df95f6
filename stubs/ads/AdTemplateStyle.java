package ads;

import android.graphics.drawable.ColorDrawable;

/** Stand-in for the native template's style (NativeTemplateStyle): its background. */
public final class AdTemplateStyle {
    public ColorDrawable background;
}
