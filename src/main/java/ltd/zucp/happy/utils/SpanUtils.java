package ltd.zucp.happy.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Coloured parts of a text. */
public class SpanUtils {

    /**
     * The text in baseColor, with the characters [start, start + length) in highlightColor and those
     * from tailStart on in tailColor.
     */
    public static CharSequence highlight(String text, int baseColor, int highlightColor, int tailColor,
                                         int start, int length, int tailStart) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(baseColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int end = Math.min(text.length(), start + length);
        if (start >= 0 && start < end) {
            span.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int tail = Math.max(tailStart, end);
        if (tail < text.length()) {
            span.setSpan(new ForegroundColorSpan(tailColor), tail, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
