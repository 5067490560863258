/*
 * Stand-in for the host receipt framework: the header of a request, holding its account.
 */
package kd.ebg.receipt.common.model;

public class BankHeader {
    private final BankAcnt acnt;

    public BankHeader(BankAcnt acnt) {
        this.acnt = acnt;
    }

    public BankAcnt getAcnt() {
        return acnt;
    }
}
