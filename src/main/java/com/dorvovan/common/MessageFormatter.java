/*
 * Substitutes arguments into "{}" placeholders from left to right and renders each argument as
 * text. Primitive and object arrays print element by element in brackets. format walks the message
 * once, copying the text between placeholders into a StringBuilder. It hands each argument to
 * appendValue, which picks an array printer or appendSafely by runtime type. Nested object arrays
 * recurse through appendValue with an identity map that stops cycles.
 */
package com.dorvovan.common;

import java.util.HashMap;
import java.util.Map;

final class MessageFormatter
{
    /**
     *
     *	Formats a message according to the following rules:<br>
     *
     *	<ol>
     *		<li> if passed {@code message} is {@code null} returns {@code null} </li>
     *
     *		<li> if passed {@code args} is {@code null} returns {@code message} </li>
     *
     *		<li> if passed {@code args} length is zero returns {@code message} </li>
     *
     *		<li> otherwise successive curly braces pairs are replaced by the corresponding array item;
     *			a pair preceded by a single backslash is kept as literal text</li>
     *	</ol>
     */
    public static final String format(String message, Object[] args)
    {
        if (message == null)
        {
            return null;
        }
        if (args == null || args.length == 0)
        {
            return message;
        }

        // This is only the initial capacity; the builder still grows if the substituted values are
        // longer.
        final StringBuilder sb = new StringBuilder(message.length() + 50);

        // c indexes the next argument and i marks where the not-yet-copied text begins. Once c
        // reaches args.length the loop stops and any later "{}" stays as written, so "{} and {}"
        // with one argument x gives "x and {}".
        int c = 0;
        int i = 0;

        for (; c < args.length; c++)
        {

            int l = message.indexOf("{}", i);
            // No placeholder remains, so extra arguments are dropped. If nothing was substituted
            // yet, the original string is returned unchanged.
            if (l == -1)
            {
                if (i == 0)
                {
                    return message;
                }
                else
                {
                    sb.append(message.substring(i, message.length()));
                    return sb.toString();
                }
            }
            else
            {
                if (isEscaped(message, l))
                {
                    if (!isDoubleEscaped(message, l))
                    {
                        // With a single backslash, the backslash is dropped, "{" is emitted and i
                        // moves onto the "}", which the next copy picks up, so the braces stay
                        // literal. The decrement cancels the loop's c++ so the argument waits for
                        // the next placeholder; "a\{}b" with [x] gives "a{}b".
                        c--;
                        sb.append(message.substring(i, l - 1));
                        sb.append('{');
                        l++;

                    }
                    else
                    {
                        // With two backslashes, copying up to l - 1 keeps the first and drops the
                        // second, so two backslashes then {} with [x] yield one backslash followed
                        // by x.
                        sb.append(message.substring(i, l - 1));
                        // Each argument gets its own fresh cycle map, so the same array passed as
                        // two arguments prints in full both times.
                        appendValue(sb, args[c], new HashMap<Object[], Object>());
                        l += 2;
                    }
                }
                else
                {
                    sb.append(message.substring(i, l));
                    appendValue(sb, args[c], new HashMap<Object[], Object>());
                    l += 2;
                }
                i = l;
            }
        }

        // Appends the text after the last substituted placeholder, including any placeholders that
        // had no argument left.
        sb.append(message.substring(i, message.length()));

        return (c < args.length - 1) ? sb.toString() : sb.toString();
    }

    /**
     * True when the character just before the "{" is a backslash; a placeholder at index 0 has no
     * such character.
     */
    static final boolean isEscaped(String message, int indexOfCurly)
    {
        int i = indexOfCurly - 1;

        if (i < 0)
            return false;

        return message.charAt(i) == '\\';
    }

    /**
     * format calls this only after isEscaped matched, so together they detect two backslashes in a
     * row.
     */
    static final boolean isDoubleEscaped(String message, int indexOfCurly)
    {
        int i = indexOfCurly - 2;

        if (i < 0)
            return false;

        return message.charAt(i) == '\\';
    }

    /**
     * null becomes "null" and primitive arrays go to their typed printers. Any other array is cast
     * to Object[], which every reference-type array can be. seenMap holds the arrays currently
     * open on the recursion path.
     */
    private static void appendValue(StringBuilder sb, Object object, Map<Object[], Object> seenMap)
    {
        // check for null input
        if (object == null)
        {
            sb.append("null");
            return;
        }

        // check for primitive array types because they require special handling
        if (object.getClass().isArray())
        {
            if (object instanceof boolean[])
            {
                appendBooleanArray(sb, (boolean[]) object);
            }
            else if (object instanceof byte[])
            {
                appendByteArray(sb, (byte[]) object);
            }
            else if (object instanceof char[])
            {
                appendCharArray(sb, (char[]) object);
            }
            else if (object instanceof short[])
            {
                appendShortArray(sb, (short[]) object);
            }
            else if (object instanceof int[])
            {
                appendIntArray(sb, (int[]) object);
            }
            else if (object instanceof long[])
            {
                appendLongArray(sb, (long[]) object);
            }
            else if (object instanceof float[])
            {
                appendFloatArray(sb, (float[]) object);
            }
            else if (object instanceof double[])
            {
                appendDoubleArray(sb, (double[]) object);
            }
            else
            {
                appendObjectArray(sb, (Object[]) object, seenMap);
            }
        }
        else
        {
            appendSafely(sb, object);
        }
    }

    /**
     * Catches anything toString throws, Errors included, and reports the type and stack trace to
     * standard error. It writes a marker instead, so one faulty argument does not abort the whole
     * message.
     */
    private static void appendSafely(StringBuilder stringBuilder, Object obj)
    {
        try
        {
            stringBuilder.append(obj.toString());
        }
        catch (Throwable t)
        {
            System.err.println("Failed toString() invocation on an object of type [" + obj.getClass().getName() + "]");
            t.printStackTrace();
            stringBuilder.append("[FAILED toString()]");
        }

    }

    /**
     * Arrays keep Object's identity-based equals and hashCode, so only the very same instance
     * counts as seen, not an equal copy. An array containing itself prints as "[[...]]".
     */
    private static void appendObjectArray(StringBuilder stringBuilder, Object[] array, Map<Object[], Object> seenMap)
    {
        stringBuilder.append('[');
        // check for cycles
        if (!seenMap.containsKey(array))
        {
            seenMap.put(array, null);

            final int len = array.length;
            for (int i = 0; i < len; i++)
            {
                appendValue(stringBuilder, array[i], seenMap);
                if (i != len - 1)
                    stringBuilder.append(", ");
            }
            // allow repeats in siblings
            seenMap.remove(array);
        }
        else
        {
            stringBuilder.append("...");
        }
        stringBuilder.append(']');
    }

    /**
     * Elements are separated by ", " inside brackets and an empty array gives "[]"; the other
     * primitive printers use the same layout.
     */
    private static void appendBooleanArray(StringBuilder stringBuilder, boolean[] booleanArray)
    {
        stringBuilder.append('[');
        final int len = booleanArray.length;
        for (int i = 0; i < len; i++)
        {
            stringBuilder.append(booleanArray[i]);
            if (i != len - 1)
                stringBuilder.append(", ");
        }
        stringBuilder.append(']');
    }

    private static void appendByteArray(StringBuilder stringBuilder, byte[] byteArray)
    {
        stringBuilder.append('[');
        final int len = byteArray.length;
        for (int i = 0; i < len; i++)
        {
            stringBuilder.append(byteArray[i]);
            if (i != len - 1)
                stringBuilder.append(", ");
        }
        stringBuilder.append(']');
    }

    /**
     * Characters are appended as themselves, not as numeric codes, so {'a','b'} prints "[a, b]".
     */
    private static void appendCharArray(StringBuilder stringBuilder, char[] charArray)
    {
        stringBuilder.append('[');
        final int len = charArray.length;
        for (int i = 0; i < len; i++)
        {
            stringBuilder.append(charArray[i]);
            if (i != len - 1)
                stringBuilder.append(", ");
        }
        stringBuilder.append(']');
    }

    private static void appendShortArray(StringBuilder stringBuilder, short[] shortArray)
    {
        stringBuilder.append('[');
        final int len = shortArray.length;
        for (int i = 0; i < len; i++)
        {
            stringBuilder.append(shortArray[i]);
            if (i != len - 1)
                stringBuilder.append(", ");
        }
        stringBuilder.append(']');
    }

    private static void appendIntArray(StringBuilder stringBuilder, int[] intArray)
    {
        stringBuilder.append('[');
        final int len = intArray.length;
        for (int i = 0; i < len; i++)
        {
            stringBuilder.append(intArray[i]);
            if (i != len - 1)
                stringBuilder.append(", ");
        }
        stringBuilder.append(']');
    }

    private static void appendLongArray(StringBuilder stringBuilder, long[] longArray)
    {
        stringBuilder.append('[');
        final int len = longArray.length;
        for (int i = 0; i < len; i++)
        {
            stringBuilder.append(longArray[i]);
            if (i != len - 1)
                stringBuilder.append(", ");
        }
        stringBuilder.append(']');
    }

    private static void appendFloatArray(StringBuilder stringBuilder, float[] floatArray)
    {
        stringBuilder.append('[');
        final int len = floatArray.length;
        for (int i = 0; i < len; i++)
        {
            stringBuilder.append(floatArray[i]);
            if (i != len - 1)
                stringBuilder.append(", ");
        }
        stringBuilder.append(']');
    }

    private static void appendDoubleArray(StringBuilder stringBuilder, double[] doubleArray)
    {
        stringBuilder.append('[');
        final int len = doubleArray.length;
        for (int i = 0; i < len; i++)
        {
            stringBuilder.append(doubleArray[i]);
            if (i != len - 1)
                stringBuilder.append(", ");
        }
        stringBuilder.append(']');
    }
}
