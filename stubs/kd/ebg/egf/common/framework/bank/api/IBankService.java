/*
 * Stand-in for the host receipt framework: what every bank service reports of itself.
 */
package kd.ebg.egf.common.framework.bank.api;

public interface IBankService {
    String getDeveloper();

    String getBizCode();

    String getBizDesc();
}
