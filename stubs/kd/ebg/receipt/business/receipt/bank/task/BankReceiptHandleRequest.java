/*
 * Stand-in for the host receipt framework: a receipt task, one account and one day.
 */
package kd.ebg.receipt.business.receipt.bank.task;

import java.time.LocalDate;

import kd.ebg.receipt.common.model.BankHeader;

public class BankReceiptHandleRequest {
    private final long taskId;
    private final int taskStatus;
    private final String accNo;
    private final LocalDate transDate;
    private final BankHeader header;

    public BankReceiptHandleRequest(long taskId, int taskStatus, String accNo, LocalDate transDate, BankHeader header) {
        this.taskId = taskId;
        this.taskStatus = taskStatus;
        this.accNo = accNo;
        this.transDate = transDate;
        this.header = header;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getAccNo() {
        return accNo;
    }

    public LocalDate getTransDate() {
        return transDate;
    }

    public BankHeader getHeader() {
        return header;
    }
}
