/*
 * Builds the list of receipt files for one account and one transaction day. doBiz loads the task's
 * earlier list entries and queries that day's transaction details. It derives a file name for each
 * record and reuses entries already uploaded under that name. For new records it asks the bank to
 * print the receipt and keeps only those that succeed. The returned list holds old and new entries
 * together.
 */
package kd.ebg.receipt.banks.ksrcb.cmp.receipt.fetch;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.LocalDateUtil;
import kd.ebg.receipt.banks.ksrcb.cmp.Constants;
import kd.ebg.receipt.banks.ksrcb.cmp.receipt.api.BankQueryReceiptDetailImpl;
import kd.ebg.receipt.banks.ksrcb.cmp.receipt.api.BankReceiptPrintImpl;
import kd.ebg.receipt.business.receipt.atom.AbstractBankReceiptHandleImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceiptHandle;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleRequest;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleResponseEB;
import kd.ebg.receipt.business.receipt.entity.TaskStatus;
import kd.ebg.receipt.common.constant.UploadStatusEnum;
import kd.ebg.receipt.common.framework.services.receipt.DownloadListDetailService;
import kd.ebg.receipt.common.model.DetailInfo;
import kd.ebg.receipt.common.model.receipt.DownloadListDetail;
import kd.ebg.receipt.common.utils.SpringContextUtil;

/**拼回单文件清单
 *
 */
public class BankReceiptFetchListImpl extends AbstractBankReceiptHandleImpl implements IBankReceiptHandle {

    private static EBGLogger logger = EBGLogger.getInstance().getLogger(BankReceiptFetchListImpl.class);

    /**
     * Set from the Spring context by init at the start of each doBiz, so it is null until doBiz
     * runs.
     */
    public DownloadListDetailService downloadListDetailService;


    public void init(BankReceiptHandleRequest request) {
        downloadListDetailService = SpringContextUtil.getBean(DownloadListDetailService.class);
    }

    @Override
    public boolean match(BankReceiptHandleRequest request) {
        if (request.getTaskStatus() == TaskStatus.PROCESSING.getId()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public BankReceiptHandleResponseEB doBiz(BankReceiptHandleRequest request) {
        init(request);
        String accNo = request.getAccNo();
        LocalDate transDate = request.getTransDate();
        String transDateStr = LocalDateUtil.formatDate(transDate);
        long taskId = request.getTaskId();
        //已存在，直接添加
        List<DownloadListDetail> downloadListDetails = downloadListDetailService.selectByRefId(taskId);
        Map<String, DownloadListDetail> existMap = Maps.newHashMapWithExpectedSize(1);
        for (DownloadListDetail downloadListDetail : downloadListDetails) {
            if (downloadListDetail.getUploadFlag() == UploadStatusEnum.UPLOAD_SUCCESS.getId()) {
                existMap.put(downloadListDetail.getFileName(), downloadListDetail);
            }
        }
        //查询明细接口
        String bankCurrency = request.getHeader().getAcnt().getCurrency();
        BankQueryReceiptDetailImpl queryReceiptDetail = new BankQueryReceiptDetailImpl();
        queryReceiptDetail.setBankCurrency(bankCurrency);
        // Start and end date are both the task's day, so only that day is queried.
        List<DetailInfo> detailInfoList = queryReceiptDetail.queryTransDetail(accNo, transDate, transDate);
        // Counts repeated base names within this run, so equal records get distinct file names
        // that come out the same on every run.
        Map<String, Integer> countMap = Maps.newHashMapWithExpectedSize(detailInfoList.size());//文件名重复计数器
        List<DownloadListDetail> result = new ArrayList<DownloadListDetail>(1);
        BankReceiptPrintImpl receiptPrint = new BankReceiptPrintImpl();
        // One request object is reused for every record. Its request string is overwritten with
        // each record's host receipt number before printing.
        BankReceiptRequest bankReceiptRequest = BankReceiptRequest.builder().accNo(accNo).transDate(transDate).build();
        for (DetailInfo detailInfo : detailInfoList) {
            String jsonStr = detailInfo.getJson();
            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
            String serialNo = jsonObject.getString("serialNo");
            String hostErptNo = jsonObject.getString("hostErptNo");
            bankReceiptRequest.setRequestStr(hostErptNo);
            String amt = jsonObject.getString("amt");
            String fileName = packFileName(accNo, transDateStr, serialNo, amt, countMap);
            // Matching depends on names being rebuilt the same way on each run, including the
            // numbering suffix, which depends on record order in the detail response.
            if (existMap.containsKey(fileName)) {   //已存在
                DownloadListDetail downloadListDetail = existMap.get(fileName);
                downloadListDetail.setReceiptJson(jsonStr);
                result.add(downloadListDetail);
                continue;
            }   //不存在
            // Records whose print call does not succeed are left out of the result without raising
            // an error.
            BankReceiptResponseEB receiptResponseEB = receiptPrint.doBiz(bankReceiptRequest);
            if (receiptResponseEB.getCode() == BankReceiptResponseEB.ResultEnum.SUCCESS.getCode()) {
                DownloadListDetail downloadListDetail = new DownloadListDetail();
                downloadListDetail.setReceiptJson(jsonStr);
                downloadListDetail.setFileName(fileName);
                // The link stores the host receipt number, not the file name returned by the print
                // call.
                downloadListDetail.setFileLink(hostErptNo);
                result.add(downloadListDetail);
            }
        }
        return BankReceiptHandleResponseEB.success(result);
    }

    /**
     * builds the receipt file name, numbering repeated names
     */
    public String packFileName(String accNo, String transDateStr, String serialNo, String amt, Map<String, Integer> countMap) {
        StringBuilder fileName = new StringBuilder();
        fileName.append(accNo).append(Constants.FILE_SPLIT);
        fileName.append(transDateStr).append(Constants.FILE_SPLIT);
        fileName.append(serialNo).append(Constants.FILE_SPLIT);
        // A null part is appended as the text null by StringBuilder.
        fileName.append(amt);
        //处理相同电子回单的情况
        if (countMap.containsKey(fileName.toString())) {
            int recount = countMap.get(fileName.toString());
            countMap.put(fileName.toString(), recount + 1);
            fileName.append(Constants.FILE_SPLIT).append(String.format("%04d", recount + 1));
        } else {
            countMap.put(fileName.toString(), 0);
        }
        fileName.append(".pdf");
        return fileName.toString();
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
