/*
 * Stand-in for the host receipt framework: runs a receipt request through the bank's front.
 */
package kd.ebg.receipt.business.receipt.atom;

import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;
import kd.ebg.receipt.business.receipt.bank.frontProxy.FrontProxy;

public abstract class AbstractBankReceiptImpl implements IBankReceipt {
    public BankReceiptResponseEB doBiz(BankReceiptRequest request) {
        return parse(request, FrontProxy.post(pack(request)));
    }
}
