/*
 * Stand-in for the host receipt framework: its paging loop over a bank's detail query.
 */
package kd.ebg.receipt.business.detail.atomic;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kd.ebg.receipt.business.detail.bank.BankDetailRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.FrontProxy;
import kd.ebg.receipt.common.model.BankAcnt;
import kd.ebg.receipt.common.model.BankHeader;
import kd.ebg.receipt.common.model.DetailInfo;

public abstract class AbstractDetailImpl implements IDetail {
    private String currentPage;
    private boolean lastPage;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public List<DetailInfo> queryTransDetail(String accNo, LocalDate startDate, LocalDate endDate) {
        BankDetailRequest request = new BankDetailRequest(new BankHeader(new BankAcnt(accNo, null)), startDate, endDate);
        setCurrentPage(String.valueOf(getFirstPage()));
        List<DetailInfo> details = new ArrayList<>();
        do {
            details.addAll(parse(request, FrontProxy.post(pack(request))).getDetails());
        } while (isSupportPage() && !isLastPage());
        return details;
    }
}
