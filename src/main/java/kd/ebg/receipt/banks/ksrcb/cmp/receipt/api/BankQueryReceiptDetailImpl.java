/*
 * Queries account transaction details page by page and wraps each returned record as a DetailInfo
 * holding its raw JSON. pack builds a request from the current start index, account, currency and
 * date range. parse checks the status fields, moves the start index forward by 10 while records
 * remain, and collects the records. setBankCurrency must be called before querying, because pack
 * reads the currency from that field.
 */
package kd.ebg.receipt.banks.ksrcb.cmp.receipt.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.utils.Sequence;
import kd.ebg.receipt.banks.ksrcb.cmp.receipt.utils.TCommon;
import kd.ebg.receipt.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.receipt.business.detail.atomic.IDetail;
import kd.ebg.receipt.business.detail.bank.BankDetailRequest;
import kd.ebg.receipt.business.detail.bank.EBBankDetailResponse;
import kd.ebg.receipt.business.receipt.utils.ShowTipUtil;
import kd.ebg.receipt.common.model.DetailInfo;

/**昆山农商行单位结算账户交易明细查询
 *
 */
public class BankQueryReceiptDetailImpl extends AbstractDetailImpl implements IDetail {

    private String bankCurrency;

    public String getBankCurrency() {
        return bankCurrency;
    }

    public void setBankCurrency(String bankCurrency) {
        this.bankCurrency = bankCurrency;
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "06700203A0016";
    }

    @Override
    public String getBizDesc() {
        return "";
    }

    @Override
    public boolean isSupportPage() {
        return true;
    }

    @Override
    public int getFirstPage() {
        // Paging starts at record index 1, and getCurrentPage holds this start index as a string.
        return 1;
    }

    @Override
    public String pack(BankDetailRequest bankDetailRequest) {
        String start = getCurrentPage();
        JSONObject jsonObject = TCommon.packCommonPage(getBizCode(), Sequence.gen16Sequence(), start);
        //bodyStr
        jsonObject.put("acctNo", bankDetailRequest.getHeader().getAcnt().getAccNo());
        jsonObject.put("currency", getBankCurrency());
        jsonObject.put("startDate", bankDetailRequest.getStartDate().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        jsonObject.put("endDate", bankDetailRequest.getEndDate().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        return jsonObject.toString();
    }


    public EBBankDetailResponse parse(BankDetailRequest bankDetailRequest, String responseStr) {
        // Set to last page first, so a response that throws below ends paging.
        setLastPage(true);
        JSONObject response = JSONObject.parseObject(responseStr);
        String respType = response.getString("respType");
        String respStatus = response.getString("respStatus");
        String respCode = response.getString("respCode");
        String respMsg = response.getString("respMsg");
        // Success needs type S, status S and code 0000 together. Anything else becomes a service
        // error whose tip joins the three codes with the bank message.
        if (!"S".equals(respType) || !"S".equals(respStatus) || !"0000".equals(respCode)) {
            String errorMsg = ShowTipUtil.getResponseErrorTips(respType + "_" + respStatus + "_" + respCode, respMsg);
            throw EBExceiptionUtil.serviceException(errorMsg);
        }
        int total = response.getIntValue("total");
        String currentPage = getCurrentPage();
        // A page covers 10 records from the current index. With total 25, start 1 reaches 10,
        // which is below 25, so the next start is 11. Start 11 reaches 20, so the next start is
        // 21. Start 21 reaches 30, which is not below 25, so it is the last page. A total of 0
        // always ends paging.
        if (total != 0 && (Integer.parseInt(currentPage) + 10 - 1) < total) {
            setLastPage(false);
            setCurrentPage(String.valueOf(Integer.parseInt(currentPage) + 10));
        } else {
            setLastPage(true);
        }
        JSONArray dtos = response.getJSONArray("dtos");
        List<DetailInfo> detailInfoList = new ArrayList<DetailInfo>(1);
        for (int i = 0; i < dtos.size(); i++) {
            DetailInfo detailInfo = new DetailInfo();
            JSONObject jsonObject = dtos.getJSONObject(i);
            // Each record is kept whole as JSON; BankReceiptFetchListImpl later reads serialNo,
            // hostErptNo and amt from it.
            detailInfo.setJson(jsonObject.toJSONString());
            detailInfoList.add(detailInfo);
        }
        EBBankDetailResponse detailResponse = new EBBankDetailResponse();
        detailResponse.setDetails(detailInfoList);
        return detailResponse;
    }
}
