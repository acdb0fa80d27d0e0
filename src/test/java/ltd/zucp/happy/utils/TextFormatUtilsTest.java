/*
 * Checks maskPhoneNumber and isPhoneNumber on fixed inputs.
 */
package ltd.zucp.happy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone number shown and checked on the binding and code screens. */
@RunWith(RobolectricTestRunner.class)
public class TextFormatUtilsTest {

    @Test
    public void phoneNumberIsMaskedInTheMiddle() {
        // Eleven digits keep the first three and last four, star the middle four, and get the
        // "+86" prefix followed by two spaces.
        assertEquals("+86  138****5678", TextFormatUtils.maskPhoneNumber("13812345678"));
        // Input too short to mask comes back prefixed but unchanged, while an empty string gives a
        // single star.
        assertEquals("+86  12", TextFormatUtils.maskPhoneNumber("12"));
        assertEquals("*", TextFormatUtils.maskPhoneNumber(""));
    }

    @Test
    public void onlyElevenCharactersPassAsAPhoneNumber() {
        assertTrue(TextFormatUtils.isPhoneNumber("13812345678"));
        // Ten digits fail, and null gives false rather than an exception.
        assertFalse(TextFormatUtils.isPhoneNumber("1381234567"));
        assertFalse(TextFormatUtils.isPhoneNumber(null));
    }
}
