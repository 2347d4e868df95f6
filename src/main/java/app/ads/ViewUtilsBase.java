/*
 * Collects static helpers and overridable view operations that share no state with each other. The
 * view part falls back from transition alpha to plain alpha and edits a View's private flags by
 * reflection, caching each lookup in static fields. All the parcel writers frame a field the same
 * way: beginObjectHeader writes a header with a zero length slot, the payload follows, and
 * finishObjectHeader patches the slot with the payload size. parsePathString splits a path string
 * into command letters with float arguments. The resource helpers prefer a resource-id lookup over
 * the attribute's direct value.
 */
package app.ads;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.c1_2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class ViewUtilsBase {

    /**
     * Static, so one NoSuchMethodError switches every instance to plain alpha for the rest of the
     * process.
     */
    public static boolean transitionAlphaAvailable = true;

    /**
     * Does nothing here, as getLeftOffset and getDefaultFlags just return 0; subclasses can
     * override all three.
     */
    public void setLeftOffset(View view, int value) {
    }

    public float getTransitionAlpha(View view) {
        if (transitionAlphaAvailable) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                transitionAlphaAvailable = false;
            }
        }
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        if (transitionAlphaAvailable) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaAvailable = false;
            }
        }
        view.setAlpha(alpha);
    }

    public int getLeftOffset(View view) {
        return 0;
    }


    /**
     * viewFlagsFieldFetched is set after the first attempt even when the lookup fails, so the
     * reflection is tried once and a null field makes setViewFlags a no-op.
     */
    public static boolean viewFlagsFieldFetched;
    public static Field field;

    public int getDefaultFlags() {
        return 0;
    }


    public void setViewFlags(View view, int value) {
        if (!viewFlagsFieldFetched) {
        	try {
        		field = View.class.getDeclaredField("mViewFlags");
        		field.setAccessible(true);
        	} catch (NoSuchFieldException e) {
        		Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
        	}
            viewFlagsFieldFetched = true;
        }
        if (field != null) {
            try {
                int flag = field.getInt(view);
                // Clears bits 0x4 and 0x8 of the current flags and ORs in value. Example: flags 15
                // with value 4 gives (15 & ~12) | 4 = 7.
                field.setInt(view, (flag & ~0xc) | value);
            } catch (IllegalAccessException e) {
            }
        }
    }

    public abstract void setOrientation(int i);

    public abstract boolean isVisibleAt(View view, int index);

    public abstract int getHorizontalOffset(View view, int value);
    public abstract int getVerticalOffset(View view, int value);
    public abstract void setPivotOffsets(View view, float f, float g);
    public abstract void setOffsets(View view, int i, int h);


    public static void writeByteArray(Parcel parcel, int id,
            byte[] bytes) {
        if (bytes == null) {
            return;
        }
        // A null array writes no header, so the field is simply absent; the same holds for every
        // writer below.
        int i = beginObjectHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishObjectHeader(parcel, i);
    }


    public static void writeBundle(Parcel parcel, int id,
            Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int i = beginObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, i);
    }

    /**
     * Counts 7-bit groups with an unsigned shift, and any value needs at least one group.
     * Examples: 0 gives 1, 300 gives 2, and -1 gives 5 because all 32 bits are shifted through.
     */
    public static int varIntSize(int value) {
        int i = 0;
        while (value != 0) {
            value >>>= 7;
            ++i;
        }
        if (i == 0) {
            return 1;
        }
        return i;
    }

    public static void writeShortHeader(Parcel parcel, int id,
            int size) {
        // Packs id into the low 16 bits and size into the high 16. Example: id 2 with size 8 gives
        // 0x00080002.
        parcel.writeInt(id | size << 16);
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        // Setting the high 16 bits to all ones fills the place writeShortHeader uses for the size,
        // so the real size goes in the next int, written as 0 for now. The returned position is
        // where the payload begins, and it must be passed to finishObjectHeader.
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int i = parcel.dataPosition();
        // start - 4 is the zero slot from beginObjectHeader; it receives the payload byte count.
        // The position is then restored to the end so writing can continue. Example: start 8 and
        // end 28 write 20 at position 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(i - start);
        parcel.setDataPosition(i);
    }


    public static void writeBinder(Parcel parcel, int id,
            IBinder binder) {
        if (binder == null) {
            return;
        }
        int i = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, i);
    }


    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int i = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, i);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        if (values == null) {
            return;
        }
        int i = beginObjectHeader(parcel, id);
        parcel.writeStringArray(values);
        finishObjectHeader(parcel, i);
    }
    public static void writeParcelArray(Parcel parcel, int id,
            Parcelable[] values, int flags) {
        if (values == null) {
            return;
        }
        int i = beginObjectHeader(parcel, id);
        int length = values.length;
        // The element count comes first. Each null element is written as a single 0; each other
        // element is written as its size slot, then its bytes.
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable item = values[index];
            if (item == null) {
                parcel.writeInt(0);
            } else {
                // Length prefix is written before the item and patched afterwards.
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                item.writeToParcel(parcel, flags);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(itemEnd - itemStart);
                parcel.setDataPosition(itemEnd);
            }
        }
        finishObjectHeader(parcel, i);
    }

    public static void writeParcelList(Parcel parcel, int id,
            List values) {
        if (values == null) {
            return;
        }
        int i = beginObjectHeader(parcel, id);
        int size = values.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable item = (Parcelable) values.get(index);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int itemStart = parcel.dataPosition();
                // Same layout as writeParcelArray, but items are always written with flags 0.
                item.writeToParcel(parcel, 0);
                int itemEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(itemEnd - itemStart);
                parcel.setDataPosition(itemEnd);
            }
        }
        finishObjectHeader(parcel, i);
    }

    public static void writeParcelable(Parcel parcel, int id,
            Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int i = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, i);
    }


    public static void writeStringList(Parcel parcel, int id, List values) {
        if (values == null) {
            return;
        }
        int i = beginObjectHeader(parcel, id);
        parcel.writeStringList(values);
        finishObjectHeader(parcel, i);
    }

    /**
     * Maps ordinals 0, 1 and 2 to 1, 2 and 3; any other input, negatives included, returns 1.
     */
    public static int valueOfOrdinal(int ordinalId) {
        for (int id : new int[]{1, 2, 3}) {
            if (id - 1 == ordinalId) {
                return id;
            }
        }
        return 1;
    }

    // Escapes quotes, backslashes and control bytes; other non-printable bytes become octal sequences.
    public static String escapeBytes(A1_2 bytes) {
        // The builder is sized to the byte count, which is the exact length when no byte needs
        // escaping.
        StringBuilder builder = new StringBuilder(bytes.h());
        for (int i = 0; i < bytes.h(); i++) {
            int value = bytes.e(i);
            switch (value) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // Bytes outside 32..126 become a backslash and three octal digits taken from
                    // bits 6-7, 3-5 and 0-2. Example: 200 splits into 3, 1, 0 and gives \310.
                    if (value < 32 || value > 126) {
                        builder.append('\\');
                        builder.append((char) ((value >>> 6 & 3) + 48));
                        builder.append((char) ((value >>> 3 & 7) + 48));
                        value = (value & 7) + 48;
                    }
                    builder.append((char) value);
                    break;
            }
        }
        return builder.toString();
    }

    public static float[] copyFloatArray(float[] dst, int size) {
        // Returns a new array of length size, truncating or zero-padding the copy. Example: [1, 2,
        // 3] with size 2 gives [1, 2], and with size 5 gives [1, 2, 3, 0, 0]. A negative size
        // throws IllegalArgumentException.
        if (size < 0) {
            throw new IllegalArgumentException();
        } else if (dst.length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int len = Math.min(size, dst.length);
        float[] out = new float[size];
        System.arraycopy(dst, 0, out, 0, len);
        return out;
    }


    public static E.f_2[] parsePathString(String pathString) {
        // A null string gives null, not an empty array.
        if (pathString == null) {
            return null;
        }
        ArrayList<E.f_2> list = new ArrayList<>();
        int start = 0;
        int end;
        // end starts at 1, so a leading command letter does not end its own segment. After each
        // segment, start moves to the letter that ended it, and end++ steps past that letter.
        for (end = 1; end < pathString.length(); end++) {
            // Advance to the next command letter; 'e' and 'E' belong to number exponents.
            for (; end < pathString.length(); end++) {
                char charAt = pathString.charAt(end);
                // The products are at most zero only for characters in 'A'..'Z' or 'a'..'z'.
                if ((((charAt - 90) * (charAt - 65)) <= 0 || ((charAt - 122) * (charAt - 97)) <= 0) && charAt != 'e' && charAt != 'E') {
                    break;
                }
            }
            String trim = pathString.substring(start, end).trim();
            if (trim.length() > 0) {
                float[] parseFloats;
                if (trim.charAt(0) != 'z' && trim.charAt(0) != 'Z') {
                    try {
                        // Sized by segment length, an upper bound on how many numbers it can hold;
                        // copyFloatArray trims it to count afterwards.
                        float[] results = new float[trim.length()];
                        int length = trim.length();
                        int count = 0;
                        // Index 0 is the command letter, so numbers begin at 1.
                        int numberStart = 1;
                        while (numberStart < length) {
                            boolean afterExponent = false;
                            boolean dotSeen = false;
                            boolean numberEnded = false;
                            boolean separatorStartsNext = false;
                            int numberEnd;
                            for (numberEnd = numberStart; numberEnd < trim.length(); numberEnd++) {
                                char current = trim.charAt(numberEnd);
                                if (current == ' ') {
                                    afterExponent = false;
                                    numberEnded = true;
                                } else if (current == 'E' || current == 'e') {
                                    afterExponent = true;
                                } else if (current == ',') {
                                    afterExponent = false;
                                    numberEnded = true;
                                } else if (current == '-') {
                                    // A minus sign starts a new number unless it follows an exponent.
                                    if (numberEnd != numberStart && !afterExponent) {
                                        numberEnded = true;
                                        separatorStartsNext = true;
                                    }
                                    afterExponent = false;
                                } else if (current == '.') {
                                    // A second dot starts a new number.
                                    if (!dotSeen) {
                                        dotSeen = true;
                                    } else {
                                        numberEnded = true;
                                        separatorStartsNext = true;
                                    }
                                    afterExponent = false;
                                } else {
                                    afterExponent = false;
                                }
                                if (numberEnded) {
                                    break;
                                }
                            }
                            // Adjacent separators give empty ranges, which are skipped.
                            if (numberStart < numberEnd) {
                                results[count] = Float.parseFloat(trim.substring(numberStart, numberEnd));
                                count++;
                            }
                            // When a minus sign or a second dot ended the number, that character
                            // begins the next one, so the index is not advanced past it. Example:
                            // "M10-5.5.5" yields 10, -5.5 and 0.5.
                            if (separatorStartsNext) {
                                numberStart = numberEnd;
                            } else {
                                numberStart = numberEnd + 1;
                            }
                        }
                        parseFloats = copyFloatArray(results, count);
                    } catch (NumberFormatException e) {
                        // The message includes the failing segment.
                        throw new RuntimeException(g0.a_2.i("error in parsing \"", trim, "\""), e);
                    }
                } else {
                    // z and Z take no numbers.
                    parseFloats = new float[0];
                }
                char charAt3 = trim.charAt(0);
                E.f_2 pathData = new E.f_2();
                pathData.a = charAt3;
                pathData.b = parseFloats;
                list.add(pathData);
            }
            start = end;
        }
        // When the string ends with a letter, the outer loop stops before building that segment,
        // so the letter is added here with no numbers. Example: "M0 0z" gives M with 0 and 0, then
        // z.
        if (end - start == 1 && start < pathString.length()) {
            char charAt = pathString.charAt(start);
            float[] parseFloats = new float[0];
            E.f_2 pathData = new E.f_2();
            pathData.a = charAt;
            pathData.b = parseFloats;
            list.add(pathData);
        }
        return list.toArray(new E.f_2[list.size()]);

    }

    /**
     * Each node and its float array are created anew, so edits to the copy leave the source
     * unchanged; a null source gives null.
     */
    public static E.f_2[] copyPathData(E.f_2[] pathData) {
        if (pathData == null) {
            return null;
        }
        E.f_2[] copy = new E.f_2[pathData.length];
        for (int i = 0; i < pathData.length; i++) {
            E.f_2 source = pathData[i];
            E.f_2 node = new E.f_2();
            node.a = source.a;
            float[] fArr = source.b;
            node.b = copyFloatArray(fArr, fArr.length);
            copy[i] = node;
        }
        return copy;
    }

    /**
     * A nonzero resource id that resolves through C.f_2.c wins; otherwise the holder's own
     * C(index) result is returned. clientHolder.q must hold the TypedArray.
     */
    public static ColorStateList getColorStateListFromAttrs(Context context, C4.g_2 clientHolder, int index) {
        TypedArray array = (TypedArray) clientHolder.q;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = C.f_2.c(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return clientHolder.C(index);
    }
    /**
     * Same lookup order on a plain TypedArray, falling back to getColorStateList.
     */
    public static ColorStateList loadColorStateList(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int resId = a.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList colorStateList = C.f_2.c(context, resId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return a.getColorStateList(index);
    }

    public static int getColumnIndexQuoted(Cursor cursor, String str) {
        int index = cursor.getColumnIndex(str);
        // Falls back to the backtick-quoted name, and getColumnIndexOrThrow throws
        // IllegalArgumentException if that name is missing too.
        return index >= 0 ? index : cursor.getColumnIndexOrThrow("`" + str + "`");
    }


    /**
     * Like loadColorStateList, a resolvable resource id comes first, then the attribute's own
     * drawable.
     */
    public static Drawable getDrawableFromAttrs(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = c1_2.l(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    public static boolean isLargeFont(Context context) {
        // True from a scale of 1.3 upward, so exactly 1.3 counts as large.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

}
