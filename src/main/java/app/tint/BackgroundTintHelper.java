/*
 * One class with two unrelated modes that reuse the same fields, chosen by the constructor. In
 * tint mode, view is a View and the helper tracks three sources of background tint: explicit
 * settings in backgroundTintInfo, the resource-derived list in internalTintInfo, and the view's
 * own compat tint read into tmpTintInfo. applyBackgroundTint decides which of these reaches the
 * background drawable. In column mode, view is the output Writer and two IndentingWriters fill
 * left and right StringBuffers. writeLines pairs complete lines from the two buffers, and
 * flushBuffers drains what is left. Calling a method of the other mode fails its casts.
 */
package app.tint;

import holder.BillingClientHolder;
import styles.Styleables;
import views.ViewAttributes;
import views.ViewTints;
import widget.TintDrawableManager;
import widget.TintModes;
import widget.TintState;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.WeakHashMap;

/**
 * Holds either a view's background tint state or a two-column text writer,
 * depending on the constructor used.
 */
public final class BackgroundTintHelper {
    /**
     * The View in tint mode, or the final output Writer in column mode.
     */
    public final Object view;
    public final Object drawableManager;
    public Object internalTintInfo;
    public Object backgroundTintInfo;
    public Object tmpTintInfo;
    /**
     * The background resource id, or -1 when none, in tint mode; the left column width in column
     * mode.
     */
    public int backgroundResId;

    /**
     * Text written to backgroundTintInfo lands in the left buffer and text written to tmpTintInfo
     * in the right one. writeLines reads those two buffers.
     */
    public BackgroundTintHelper(StringWriter out, int leftColumnWidth, int rightColumnWidth, String rightColumnIndent) {
        if (out == null) {
            throw new NullPointerException("out == null");
        } else if (leftColumnWidth < 1) {
            throw new IllegalArgumentException("leftWidth < 1");
        } else if (rightColumnWidth < 1) {
            throw new IllegalArgumentException("rightWidth < 1");
        } else {
            StringWriter leftOut = new StringWriter(1000);
            StringWriter rightOut = new StringWriter(1000);
            this.view = out;
            this.backgroundResId = leftColumnWidth;
            this.drawableManager = leftOut.getBuffer();
            this.internalTintInfo = rightOut.getBuffer();
            this.backgroundTintInfo = new IndentingWriter(leftOut, leftColumnWidth, "");
            this.tmpTintInfo = new IndentingWriter(rightOut, rightColumnWidth, rightColumnIndent);
        }
    }

    public BackgroundTintHelper(View view) {
        this.backgroundResId = -1;
        this.view = view;
        this.drawableManager = TintDrawableManager.get();
    }

    /**
     * Writes '\n' through out only when the buffer is non-empty and its last line is unfinished,
     * so the trailing partial line can be paired. An empty buffer writes nothing.
     */
    public static void ensureTrailingNewline(StringBuffer stringBuffer, Writer out) throws IOException {
        int length = stringBuffer.length();
        if (length != 0 && stringBuffer.charAt(length - 1) != '\n') {
            out.write(10);
        }

    }
    public ColorStateList getBackgroundTintList() {
        TintState modeInfo = (TintState)this.backgroundTintInfo;
        return modeInfo != null ? (ColorStateList)modeInfo.tintList : null;
    }

    /**
     * Explicit tint goes to backgroundTintInfo. applyBackgroundTint uses it ahead of the
     * resource-derived internal tint.
     */
    public void setBackgroundTintList(ColorStateList tint) {
        if (this.backgroundTintInfo == null) {
            this.backgroundTintInfo = new TintState();
        }

        TintState tintInfo = (TintState)this.backgroundTintInfo;
        tintInfo.tintList = tint;
        tintInfo.hasTintList = true;
        this.applyBackgroundTint();
    }
    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.backgroundTintInfo == null) {
            this.backgroundTintInfo = new TintState();
        }

        TintState tintInfo = (TintState)this.backgroundTintInfo;
        tintInfo.tintMode = tintMode;
        tintInfo.hasTintMode = true;
        this.applyBackgroundTint();
    }
    public PorterDuff.Mode getBackgroundTintMode() {
        TintState modeInfo = (TintState)this.backgroundTintInfo;
        return modeInfo != null ? (PorterDuff.Mode)modeInfo.tintMode : null;
    }
    /**
     * Does nothing without a background drawable. When a resource tint exists, the view's own
     * compat tint list or mode is checked first and wins if either is set. Otherwise the explicit
     * tint is applied, and if there is none the resource tint is applied.
     */
    public void applyBackgroundTint() {
        View view = (View)this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            TintState tmpInfo;
            tmpInfo = (TintState)this.internalTintInfo;
            if (tmpInfo != null) {
                if ((TintState)this.tmpTintInfo == null) {
                    this.tmpTintInfo = new TintState();
                }

                // The scratch state is reused and cleared on every call so values from an earlier
                // call cannot leak into this one.
                tmpInfo = (TintState)this.tmpTintInfo;
                tmpInfo.tintList = null;
                tmpInfo.hasTintList = false;
                tmpInfo.tintMode = null;
                tmpInfo.hasTintMode = false;
                WeakHashMap properties = ViewAttributes.viewProperties;
                ColorStateList tintList = ViewTints.getBackgroundTintList(view);
                if (tintList != null) {
                    tmpInfo.hasTintList = true;
                    tmpInfo.tintList = tintList;
                }

                PorterDuff.Mode mode = ViewTints.getBackgroundTintMode(view);
                if (mode != null) {
                    tmpInfo.hasTintMode = true;
                    tmpInfo.tintMode = mode;
                }

                if (tmpInfo.hasTintList || tmpInfo.hasTintMode) {
                    TintDrawableManager.tintDrawable(background, tmpInfo, view.getDrawableState());
                    return;
                }
            }

            tmpInfo = (TintState)this.backgroundTintInfo;
            if (tmpInfo != null) {
                TintDrawableManager.tintDrawable(background, tmpInfo, view.getDrawableState());
            } else {
                tmpInfo = (TintState)this.internalTintInfo;
                if (tmpInfo != null) {
                    TintDrawableManager.tintDrawable(background, tmpInfo, view.getDrawableState());
                }
            }

        }
    }

    /**
     * Attribute 0 gives the background resource, from which the internal tint list is looked up.
     * Attributes 1 and 2 are pushed to the view through ViewTints rather than stored here. recycle
     * runs in finally so the attribute values are released even when a read throws.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        View view = (View)this.view;
        Context context = view.getContext();
        int[] attrsArray = Styleables.BACKGROUND_HELPER;
        BillingClientHolder attributeValues = BillingClientHolder.obtain(context, attrs, attrsArray, defStyleAttr, 0);
        TypedArray typedArray = (TypedArray)attributeValues.secondary;
        View view2 = (View)this.view;
        ViewAttributes.saveAttributes(view2, view2.getContext(), attrsArray, attrs, (TypedArray)attributeValues.secondary, defStyleAttr);

        try {
            if (typedArray.hasValue(0)) {
                this.backgroundResId = typedArray.getResourceId(0, -1);
                TintDrawableManager drawableManager = (TintDrawableManager)this.drawableManager;
                Context context2 = view.getContext();
                int backgroundResId = this.backgroundResId;
                ColorStateList tintList;
                // The lookup holds the drawable manager's lock, the same lock setBackgroundResId
                // takes.
                synchronized(drawableManager) {
                    tintList = drawableManager.resourceManager.getTintList(context2, backgroundResId);
                }

                if (tintList != null) {
                    this.setInternalTintList(tintList);
                }
            }

            if (typedArray.hasValue(1)) {
                ViewTints.setBackgroundTintList(view, attributeValues.getColorStateList(1));
            }

            if (typedArray.hasValue(2)) {
                // A missing or unknown mode value parses with null as the fallback.
                ViewTints.setBackgroundTintMode(view, TintModes.parseTintMode(typedArray.getInt(2, -1), null));
            }
        } finally {
            attributeValues.recycle();
        }

    }

    /**
     * Clears the resource id and the internal tint. setInternalTintList already applies the tint,
     * so applying again only repeats the same result.
     */
    public void reset() {
        this.backgroundResId = -1;
        this.setInternalTintList(null);
        this.applyBackgroundTint();
    }
    /**
     * A null drawable manager yields no internal tint, which clears any previous one.
     */
    public void setBackgroundResId(int resId) {
        this.backgroundResId = resId;
        TintDrawableManager drawableManager = (TintDrawableManager)this.drawableManager;
        ColorStateList tintList;
        if (drawableManager != null) {
            Context context = ((View)this.view).getContext();
            synchronized(drawableManager) {
                tintList = drawableManager.resourceManager.getTintList(context, resId);
            }
        } else {
            tintList = null;
        }

        this.setInternalTintList(tintList);
        this.applyBackgroundTint();
    }
    /**
     * A null tint drops the internal state entirely rather than storing a null list. The tint is
     * reapplied immediately either way.
     */
    public void setInternalTintList(ColorStateList tint) {
        if (tint != null) {
            if (this.internalTintInfo == null) {
                this.internalTintInfo = new TintState();
            }

            TintState tintInfo = (TintState)this.internalTintInfo;
            tintInfo.tintList = tint;
            tintInfo.hasTintList = true;
        } else {
            this.internalTintInfo = null;
        }

        this.applyBackgroundTint();
    }
    /**
     * Finishes any partial last line in each column and emits all paired rows. It then feeds blank
     * lines to whichever column ran out until both buffers are empty. For example, three left
     * lines and one right line give one paired row, then two rows with only left text. IOException
     * is rethrown unchecked.
     */
    public void flushBuffers() {

        StringBuffer stringBuffer1 = (StringBuffer) this.internalTintInfo;
        StringBuffer stringBuffer2 = (StringBuffer) this.drawableManager;
        IndentingWriter out1 = (IndentingWriter) this.tmpTintInfo;
        IndentingWriter out2 = (IndentingWriter) this.backgroundTintInfo;

        try {
            // Ensure the input buffers end with a newline
            ensureTrailingNewline(stringBuffer2, out2);
            ensureTrailingNewline(stringBuffer1, out1);

            // Move completed lines of both columns to the output
            writeLines();
            ensureTrailingNewline(stringBuffer2, out2);
            while (stringBuffer2.length() != 0) {
                out1.write('\n');
                writeLines();
            }
            ensureTrailingNewline(stringBuffer1, out1);
            while (stringBuffer1.length() != 0) {
                out2.write('\n');
                writeLines();
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }

    }
    /**
     * Loops while both buffers hold a complete line. It writes the left line, then pads with
     * spaces to the left width and writes the right line, but only when that line is non-empty.
     * Each consumed line is deleted along with its newline. With width 10, "abc" and "xyz" produce
     * "abc", seven spaces and "xyz". A left line already at or past the width gets no padding.
     */
    public void writeLines() throws IOException {
        while (true) {
            StringBuffer input1 = (StringBuffer) this.drawableManager;
            int index1 = input1.indexOf("\n");
            if (index1 < 0) {
                return;
            }

            StringBuffer input2 = (StringBuffer) this.internalTintInfo;
            int index2 = input2.indexOf("\n");
            if (index2 < 0) {
                return;
            }

            Writer out = (Writer) this.view;
            if (index1 != 0) {
                out.write(input1.substring(0, index1));
            }

            if (index2 != 0) {
                for (int i = this.backgroundResId - index1; i > 0; --i) {
                    out.write(32);
                }

                out.write(input2.substring(0, index2));
            }

            out.write('\n');
            input1.delete(0, index1 + 1);
            input2.delete(0, index2 + 1);
        }
    }
}
