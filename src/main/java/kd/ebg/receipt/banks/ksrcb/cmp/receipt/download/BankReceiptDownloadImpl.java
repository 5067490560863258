/*
 * Handles the download step for receipt tasks in processing status by passing the whole request to
 * the shared ReceiptDownloadUtils routine; no bank-specific logic is added here.
 */
package kd.ebg.receipt.banks.ksrcb.cmp.receipt.download;

import kd.ebg.receipt.business.receipt.atom.AbstractBankReceiptHandleImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceiptHandle;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleRequest;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleResponseEB;
import kd.ebg.receipt.business.receipt.entity.TaskStatus;
import kd.ebg.receipt.business.receipt.utils.ReceiptDownloadUtils;

public class BankReceiptDownloadImpl extends AbstractBankReceiptHandleImpl implements IBankReceiptHandle {


    @Override
    public boolean match(BankReceiptHandleRequest request) {
        // Only a task status equal to the processing status ID is accepted; any other status
        // returns false.
        if (request.getTaskStatus() == TaskStatus.PROCESSING.getId()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public BankReceiptHandleResponseEB doBiz(BankReceiptHandleRequest request) {
        return ReceiptDownloadUtils.doBiz(request);
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "";
    }

    @Override
    public String getBizDesc() {
        return "";
    }


}
