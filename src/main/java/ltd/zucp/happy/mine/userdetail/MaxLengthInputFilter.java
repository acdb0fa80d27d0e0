/*
 * Caps text at maxLength characters. It trims typed or pasted text to what still fits and shows a
 * short toast once no room is left.
 */
package ltd.zucp.happy.mine.userdetail;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.blankj.utilcode.util.ToastUtils;

public class MaxLengthInputFilter implements InputFilter {
    private final int maxLength;

    public MaxLengthInputFilter(int length, Context context) {
        this.maxLength = length;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced range is removed. With maxLength 10, an 8-char dest and 2
        // chars being replaced, this is 10 - (8 - 2) = 4.
        final int available = maxLength - (dest.length() - (dend - dstart));
        if (available <= 0) {
            ToastUtils.showShort("最多可输入" + maxLength +"字");
            return "";
        }
        if (available >= end - start) {
            // Returning null tells the framework to keep the source text as it is.
            return null;
        }
        // Keeps only the first available chars of the source.
        int next = start + available;
        char prev = source.charAt(next - 1);
        // do not cut a surrogate pair in half
        if (Character.isHighSurrogate(prev) && --next == start) {
            return "";
        }
        return source.subSequence(start, next);
    }
}
