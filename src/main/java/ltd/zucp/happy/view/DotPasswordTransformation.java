/*
 * Shows every character of a password field as a round dot: getTransformation wraps the typed text
 * in a sequence that keeps its length and substrings but answers each charAt with the dot.
 */
package ltd.zucp.happy.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class DotPasswordTransformation extends PasswordTransformationMethod {

  @Override
  public CharSequence getTransformation(CharSequence source, View view) {
    return new MaskedSequence(source);
  }

  private class MaskedSequence implements CharSequence {

    private CharSequence text;

    public MaskedSequence(CharSequence text) {
      this.text = text;
    }

    @Override
    public int length() {
      return text.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
      return text.subSequence(start, end);
    }

    @Override
    public char charAt(int index) {
      return '•';
    }
  }
}
