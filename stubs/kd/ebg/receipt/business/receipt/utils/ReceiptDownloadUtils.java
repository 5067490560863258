/*
 * Stand-in for the host receipt framework: its download step. Each entry of the task not yet
 * uploaded is fetched by its link and written under ebg.receipt.dir (default target/receipts).
 */
package kd.ebg.receipt.business.receipt.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import kd.ebg.receipt.business.receipt.bank.frontProxy.FrontProxy;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleRequest;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleResponseEB;
import kd.ebg.receipt.common.constant.UploadStatusEnum;
import kd.ebg.receipt.common.framework.services.receipt.DownloadListDetailService;
import kd.ebg.receipt.common.model.receipt.DownloadListDetail;
import kd.ebg.receipt.common.utils.SpringContextUtil;

public class ReceiptDownloadUtils {
    public static BankReceiptHandleResponseEB doBiz(BankReceiptHandleRequest request) {
        List<DownloadListDetail> details = SpringContextUtil.getBean(DownloadListDetailService.class).selectByRefId(request.getTaskId());
        Path dir = Paths.get(System.getProperty("ebg.receipt.dir", "target/receipts"));
        for (DownloadListDetail detail : details) {
            if (detail.getUploadFlag() == UploadStatusEnum.UPLOAD_SUCCESS.getId()) {
                continue;
            }
            try {
                byte[] file = FrontProxy.get(detail.getFileLink());
                Files.createDirectories(dir);
                Files.write(dir.resolve(detail.getFileName()), file);
                detail.setUploadFlag(UploadStatusEnum.UPLOAD_SUCCESS.getId());
            } catch (IOException e) {
                // The file can't be had now; the entry stays as it was for a later run.
            }
        }
        return BankReceiptHandleResponseEB.success(details);
    }
}
