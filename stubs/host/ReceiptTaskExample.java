/*
 * Does the host's part for one receipt task: collects the plug-in's metadata, runs each receipt
 * task step that matches, saves its list for the task and prints the entries.
 * Run: ReceiptTaskExample <account> <currency> <day yyyyMMdd> <task id>.
 */
package host;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.receipt.banks.ksrcb.cmp.KsrcbCmpMetaDataImpl;
import kd.ebg.receipt.business.receipt.atom.IBankReceiptHandle;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleRequest;
import kd.ebg.receipt.business.receipt.entity.TaskStatus;
import kd.ebg.receipt.common.framework.services.receipt.DownloadListDetailService;
import kd.ebg.receipt.common.model.BankAcnt;
import kd.ebg.receipt.common.model.BankHeader;
import kd.ebg.receipt.common.model.receipt.DownloadListDetail;
import kd.ebg.receipt.common.utils.SpringContextUtil;

public class ReceiptTaskExample {
    public static void main(String[] args) throws ReflectiveOperationException {
        KsrcbCmpMetaDataImpl metaData = new KsrcbCmpMetaDataImpl();
        metaData.baseConfigInit();
        metaData.metaDataInit();
        System.out.println(metaData.getBankVersionID() + " " + metaData.getBankName() + " / " + metaData.getBankVersionName()
                + ", " + metaData.getExchangeProtocol() + " " + metaData.getCharSet() + " time-out " + metaData.getTimeOut()
                + ", property config " + metaData.getPropertyConfig().getBankVersionID());
        long taskId = Long.parseLong(args[3]);
        BankReceiptHandleRequest request = new BankReceiptHandleRequest(taskId, TaskStatus.PROCESSING.getId(), args[0],
                LocalDate.parse(args[2], DateTimeFormatter.BASIC_ISO_DATE), new BankHeader(new BankAcnt(args[0], args[1])));
        DownloadListDetailService service = SpringContextUtil.getBean(DownloadListDetailService.class);
        for (Class<? extends IBankService> type : metaData.getBizImplClasses()) {
            if (IBankReceiptHandle.class.isAssignableFrom(type)) {
                IBankReceiptHandle handle = (IBankReceiptHandle) type.getDeclaredConstructor().newInstance();
                if (handle.match(request)) {
                    service.save(taskId, handle.doBiz(request).getDetails());
                }
            }
        }
        for (DownloadListDetail detail : service.selectByRefId(taskId)) {
            System.out.println(detail.getFileName() + " link " + detail.getFileLink() + " upload flag " + detail.getUploadFlag());
        }
    }
}
