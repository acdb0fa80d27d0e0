/*
 * Picks web page addresses by build mode and by distribution channel.
 */
package ltd.zucp.happy.utils;

import ltd.zucp.happy.BuildFlags;

public final class UrlConstants {

    /**
     * BuildFlags.RELEASE_MODE selects the HTTPS production page; otherwise the test host is used.
     */
    public static String getHallInstructionUrl() {
        return BuildFlags.RELEASE_MODE ? "https://web.voiceroom.example/web/hall_instruction.html" : "http://test.voiceroom.example/web/hall_instruction.html";
    }

    public static String getLoveWallInstructionUrl() {
        return BuildFlags.RELEASE_MODE ? "https://web.voiceroom.example/web/love_wall_instruction.html" : "http://test.voiceroom.example/web/love_wall_instruction.html";
    }

    private static String getAgreementUrl() {
        // One distribution channel, as reported by AppInfoUtils.getChannel(), gets its own
        // agreement page, and every other channel, a null one included, gets the default page.
        if ("meizu".equals(AppInfoUtils.getChannel())) {
            return "http://oss.voiceroom.example/app_online/resources/html/meizu_agreenment.html";
        } else {
            return "http://web.voiceroom.example/web/agreenment.html";
        }
    }


    // 延迟初始化
    public static final class AgreementUrlHolder {
        /**
         * The holder class is initialised on first access to this field, so the channel is read at
         * that moment and the result stays fixed for the rest of the process.
         */
        public static final String agreementUrl = getAgreementUrl();
    }
}
