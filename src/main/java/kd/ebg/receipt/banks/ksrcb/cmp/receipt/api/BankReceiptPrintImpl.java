/*
 * Asks the bank to print the receipt for one host receipt number and reports the resulting file
 * name. pack puts the number from the request string into a common header. parse returns success
 * only when the response status is fully successful and names a file, and returns fail otherwise.
 */
package kd.ebg.receipt.banks.ksrcb.cmp.receipt.api;

import com.alibaba.fastjson.JSONObject;

import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.Sequence;
import kd.ebg.receipt.banks.ksrcb.cmp.receipt.utils.TCommon;
import kd.ebg.receipt.business.receipt.atom.AbstractBankReceiptImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceipt;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;
import kd.ebg.receipt.business.receipt.utils.ShowTipUtil;
import kd.ebg.receipt.common.core.utils.EBGStringUtils;

/**按回单号打印回单，返回回单文件名
 *
 */
public class BankReceiptPrintImpl extends AbstractBankReceiptImpl implements IBankReceipt {

    /**
     * Failure tips are only logged here; the caller sees just a fail result.
     */
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(BankReceiptPrintImpl.class);

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "06700203C0017";
    }

    @Override
    public String getBizDesc() {
        return "";
    }

    @Override
    public String pack(BankReceiptRequest bankReceiptRequest) {
        //headerStr
        JSONObject jsonObject = TCommon.packCommon(getBizCode(), Sequence.gen16Sequence());
        //bodyStr
        jsonObject.put("hostErptNos", bankReceiptRequest.getRequestStr());
        return jsonObject.toJSONString();
    }

    @Override
    public BankReceiptResponseEB parse(BankReceiptRequest bankReceiptRequest, String responseStr) {
        JSONObject response = JSONObject.parseObject(responseStr);
        String respType = response.getString("respType");
        String respStatus = response.getString("respStatus");
        String respCode = response.getString("respCode");
        String respMsg = response.getString("respMsg");
        // A successful response with an empty or missing fileName falls through to fail without
        // any log line.
        if ("S".equals(respType) && "S".equals(respStatus) && "0000".equals(respCode)) {
            String fileName = response.getString("fileName");
            if (EBGStringUtils.isNotEmpty(fileName)) {
                return BankReceiptResponseEB.success(fileName);
            }
        } else {
            // The tip joins type, status and code with underscores and adds the bank message.
            String errorMsg = ShowTipUtil.getResponseErrorTips(respType + "_" + respStatus + "_" + respCode, respMsg);
            logger.info(errorMsg);
        }
        return BankReceiptResponseEB.fail();
    }
}
