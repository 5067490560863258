/*
 * Stand-in for the host receipt framework: a host service the metadata lists; nothing here runs it.
 */
package kd.ebg.receipt.business.receipt.query;

import kd.ebg.egf.common.framework.bank.api.IBankService;

public abstract class FileReceiptImpl implements IBankService {
}
