/*
 * Stand-in for the host receipt framework: the tip shown for a bank's error reply.
 */
package kd.ebg.receipt.business.receipt.utils;

public class ShowTipUtil {
    public static String getResponseErrorTips(String code, String msg) {
        return "bank error " + code + ": " + msg;
    }
}
