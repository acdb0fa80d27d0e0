/*
 * Limits text input by a weighted width instead of by character count. Characters in the CJK
 * ideograph, general punctuation, CJK symbol and half/full-width blocks count as 2, and every
 * other character counts as 1. The filter sums the whole current text, rejects new input when that
 * sum already reaches maxWidth, and otherwise cuts the incoming text just before the first
 * character that would exceed the limit.
 */
package ltd.zucp.happy.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class WidthLimitFilter
        implements InputFilter {
    private int maxWidth;
    private int wideWeight = 2;
    private int narrowWeight = 1;

    public WidthLimitFilter(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    private boolean isWideChar(char ch) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(ch);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty replacement, such as a deletion, is let through unchanged.
        if (end <= 0) {
            return source;
        }

        int destTextSize = 0;
        char c;

        // Weighs the entire current text, including any range the new input is about to replace.
        if (!TextUtils.isEmpty(dest)) {
            for (int i = 0; i < dest.length(); i++) {
                c = dest.charAt(i);
                if (isWideChar(c)) {
                    destTextSize += wideWeight;
                } else if (isWideCharAt(dest, i)) {
                    destTextSize += narrowWeight;
                } else {
                    destTextSize++;
                }
            }
        }

        // Example: maxWidth 10 and current text "abcdefghij" (weight 10) rejects every insertion
        // by returning the empty string.
        if (destTextSize >= maxWidth) {
            return "";
        }

        int length = source.length();
        // cut the source where the total width first goes over maxWidth
        if (!TextUtils.isEmpty(source)) {
            for (int i = 0; i < source.length(); i++) {
                c = source.charAt(i);
                if (isWideChar(c)) {
                    destTextSize += wideWeight;
                } else if (isWideCharAt(source, i)) {
                    destTextSize += narrowWeight;
                } else {
                    destTextSize++;
                }

                if (destTextSize > maxWidth) {
                    // The character that crosses the limit is excluded, so a result of length 0 is
                    // possible.
                    length = i;
                    break;
                }
            }
        }

        if (length != source.length()) {
            return source.subSequence(0, length);
        }

        return source;
    }

    private boolean isWideCharAt(CharSequence text, int index) {
        // codePointAt joins a high surrogate with a following low surrogate, so the ranges above
        // 65535 can match.
        int codePoint = Character.codePointAt(text, index);
        return isWideCodePoint(codePoint);
    }

    private boolean isWideCodePoint(int codePoint) {
        // Tests the code point against a fixed list of inclusive ranges.
        return 128 <= codePoint && codePoint <= 687 || 768 <= codePoint && codePoint <= 1023 || 1536 <= codePoint && codePoint <= 1791 || 3072 <= codePoint && codePoint <= 3199 || 7616 <= codePoint && codePoint <= 7679 || 7680 <= codePoint && codePoint <= 7935 || 8192 <= codePoint && codePoint <= 8351 || 8400 <= codePoint && codePoint <= 8527 || 8592 <= codePoint && codePoint <= 9215 || 9312 <= codePoint && codePoint <= 9727 || 9728 <= codePoint && codePoint <= 10223 || 10496 <= codePoint && codePoint <= 10751 || 11008 <= codePoint && codePoint <= 11263 || 11360 <= codePoint && codePoint <= 11391 || 11776 <= codePoint && codePoint <= 11903 || 42128 <= codePoint && codePoint <= 42191 || 57344 <= codePoint && codePoint <= 63743 || 65024 <= codePoint && codePoint <= 65039 || 65072 <= codePoint && codePoint <= 65103 || 126976 <= codePoint && codePoint <= 127023 || 127136 <= codePoint && codePoint <= 127231 || 127232 <= codePoint && codePoint <= 128591 || 128640 <= codePoint && codePoint <= 128767 || 129296 <= codePoint && codePoint <= 129387 || 129408 <= codePoint && codePoint <= 129504;
    }
}
