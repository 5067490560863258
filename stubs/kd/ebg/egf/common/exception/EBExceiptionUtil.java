/*
 * Stand-in for the host receipt framework: the service error a bank reply turns into.
 */
package kd.ebg.egf.common.exception;

public class EBExceiptionUtil {
    public static RuntimeException serviceException(String msg) {
        return new RuntimeException(msg);
    }
}
