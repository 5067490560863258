/*
 * The plug-in's jobs as the host joins them, against the bank stand-in on a free loopback port, then
 * the rules those jobs rest on.
 */
package kd.ebg.receipt.banks.ksrcb.cmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import bank.BankFront;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.ebg.receipt.banks.ksrcb.cmp.receipt.api.BankQueryReceiptDetailImpl;
import kd.ebg.receipt.banks.ksrcb.cmp.receipt.api.BankReceiptPrintImpl;
import kd.ebg.receipt.banks.ksrcb.cmp.receipt.download.BankReceiptDownloadImpl;
import kd.ebg.receipt.banks.ksrcb.cmp.receipt.fetch.BankReceiptFetchListImpl;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptRequest;
import kd.ebg.receipt.business.receipt.bank.frontProxy.BankReceiptResponseEB;
import kd.ebg.receipt.business.receipt.bank.task.BankReceiptHandleRequest;
import kd.ebg.receipt.business.receipt.entity.TaskStatus;
import kd.ebg.receipt.common.constant.UploadStatusEnum;
import kd.ebg.receipt.common.framework.services.receipt.DownloadListDetailService;
import kd.ebg.receipt.common.model.BankAcnt;
import kd.ebg.receipt.common.model.BankHeader;
import kd.ebg.receipt.common.model.receipt.DownloadListDetail;
import kd.ebg.receipt.common.utils.SpringContextUtil;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in's receipt steps against one BankFront started for the whole class, so what
 * BankFront keeps, such as which receipt numbers it has printed, carries from one test to the
 * next.
 */
public class ReceiptJobsTest {
    /**
     * Every task and request uses this day, and it shows up as 20261201 in the listed file names.
     */
    private static final LocalDate DAY = LocalDate.of(2026, 12, 1);
    private static final int PROCESSING = TaskStatus.PROCESSING.getId();
    private static final int SUCCESS = BankReceiptResponseEB.ResultEnum.SUCCESS.getCode();
    /**
     * As a class rule the folder exists before startBank runs, so its root can be given to the
     * download step; it is removed after the last test.
     */
    @ClassRule
    public static final TemporaryFolder RECEIPTS = new TemporaryFolder();
    private static HttpServer bank;

    @BeforeClass
    public static void startBank() throws IOException {
        // Port 0 lets the system pick a free port, and the records file is read relative to the
        // working directory.
        bank = BankFront.start(0, "stubs/bank/records.json");
        // The trailing slash matters because FrontProxy adds nothing to this value for a POST and
        // file/<link> for a GET. It reads the property on every call, so the property must be set
        // before any test runs.
        System.setProperty("ebg.bank.url", "http://127.0.0.1:" + bank.getAddress().getPort() + "/");
        // The download step writes each file under this directory instead of its default
        // target/receipts.
        System.setProperty("ebg.receipt.dir", RECEIPTS.getRoot().getPath());
    }

    @AfterClass
    public static void stopBank() {
        // Stops at once, without waiting for open exchanges.
        bank.stop(0);
    }

    /**
     * Builds a task for account 1001 in CNY on DAY. Tests pass their own task id because lists are
     * saved and read back by task id.
     */
    private static BankReceiptHandleRequest task(long taskId, int status) {
        return new BankReceiptHandleRequest(taskId, status, "1001", DAY, new BankHeader(new BankAcnt("1001", "CNY")));
    }

    /**
     * The paging loop in AbstractDetailImpl gives the account a null currency, so the currency is
     * set on the query itself. BankFront returns only records whose currency equals the one asked
     * for.
     */
    private static BankQueryReceiptDetailImpl query() {
        BankQueryReceiptDetailImpl query = new BankQueryReceiptDetailImpl();
        query.setBankCurrency("CNY");
        return query;
    }

    /**
     * The receipt number goes in requestStr, and doBiz packs it, posts it through FrontProxy and
     * parses the reply. BankFront marks a number it knows as printed, and only then does GET
     * file/<number> succeed.
     */
    private static BankReceiptResponseEB print(String hostErptNo) {
        BankReceiptRequest request = BankReceiptRequest.builder().accNo("1001").transDate(DAY).build();
        request.setRequestStr(hostErptNo);
        return new BankReceiptPrintImpl().doBiz(request);
    }

    /**
     * Wraps fields in the success header BankFront sends, so parse can be fed a reply without the
     * server.
     */
    private static String success(String body) {
        return "{respType:'S',respStatus:'S',respCode:'0000'," + body + "}";
    }

    @Test
    public void registersTheBankVersionAndItsServices() {
        KsrcbCmpMetaDataImpl metaData = new KsrcbCmpMetaDataImpl();
        // baseConfigInit runs before metaDataInit, the same order the host example uses.
        metaData.baseConfigInit();
        metaData.metaDataInit();
        assertEquals("KSRCB_CMP", metaData.getBankVersionID());
        assertEquals(metaData.getBankVersionID(), metaData.getPropertyConfig().getBankVersionID());
        assertTrue(metaData.getBizImplClasses().containsAll(List.of(BankReceiptFetchListImpl.class, BankReceiptDownloadImpl.class)));
    }

    @Test
    public void listsEachPrintedReceiptAndLeavesOutOneThatCannotBePrinted() {
        // Each entry is a file name and a link, and the link is the receipt number the download
        // step fetches. The query gives 12 details for the day, but 11 entries come back and R09
        // is not among them. R06 gets the same four name parts as R05, so its name carries _0001.
        List<String> list = new BankReceiptFetchListImpl().doBiz(task(1, PROCESSING)).getDetails().stream()
                .map(detail -> detail.getFileName() + " " + detail.getFileLink()).collect(Collectors.toList());
        assertEquals(List.of("1001_20261201_S01_10.00.pdf R01", "1001_20261201_S02_20.00.pdf R02",
                "1001_20261201_S03_30.00.pdf R03", "1001_20261201_S04_40.00.pdf R04", "1001_20261201_S05_50.00.pdf R05",
                "1001_20261201_S05_50.00_0001.pdf R06", "1001_20261201_S07_70.00.pdf R07", "1001_20261201_S08_80.00.pdf R08",
                "1001_20261201_S10_100.00.pdf R10", "1001_20261201_S11_110.00.pdf R11", "1001_20261201_S12_120.00.pdf R12"), list);
    }

    @Test
    public void queriesAllDetailsOfTheDayAcrossPages() {
        // Twelve is the full count for the day. It is collected by the loop in AbstractDetailImpl,
        // which keeps posting until parse sets the last page.
        assertEquals(12, query().queryTransDetail("1001", DAY, DAY).size());
    }

    @Test
    public void printsAReceipt() {
        // R01 is in the records, so BankFront answers success with the file name R01.pdf.
        BankReceiptResponseEB response = print("R01");
        assertEquals(SUCCESS, response.getCode());
        assertEquals("R01.pdf", response.getFileName());
    }

    @Test
    public void downloadsEachListedFileAndFlagsItUploaded() {
        DownloadListDetailService lists = SpringContextUtil.getBean(DownloadListDetailService.class);
        // The list from the first step is saved under task 2 because the download step reads its
        // entries back by that id rather than taking them from the request.
        lists.save(2, new BankReceiptFetchListImpl().doBiz(task(2, PROCESSING)).getDetails());
        // BankFront serves a receipt's file only after that number was printed and answers 404
        // before then.
        List<DownloadListDetail> list = new BankReceiptDownloadImpl().doBiz(task(2, PROCESSING)).getDetails();
        assertEquals(11, list.size());
        for (DownloadListDetail detail : list) {
            assertEquals(UploadStatusEnum.UPLOAD_SUCCESS.getId(), detail.getUploadFlag());
            // Each file lands under its listed name in the folder set as ebg.receipt.dir.
            assertTrue(Files.exists(RECEIPTS.getRoot().toPath().resolve(detail.getFileName())));
        }
    }

    @Test
    public void pagingEndsAtTheTotal() {
        BankQueryReceiptDetailImpl query = query();
        // The current page moves on with each parsed reply. From 1, a total of 11 leaves more to
        // fetch and moves it to 11. From 11, a total of 20 ends paging, and from 1 a total of 0
        // ends it at the first reply. The dtos are empty and no request is passed, so only the
        // paging state is checked.
        query.setCurrentPage("1");
        query.parse(null, success("total:11,dtos:[]"));
        assertFalse(query.isLastPage());
        assertEquals("11", query.getCurrentPage());
        query.parse(null, success("total:20,dtos:[]"));
        assertTrue(query.isLastPage());
        // Reset because the page and last-page state stay on the same instance between parses.
        query.setCurrentPage("1");
        query.parse(null, success("total:0,dtos:[]"));
        assertTrue(query.isLastPage());
    }

    @Test
    public void aReplyOtherThanSuccessFailsTheQueryAndThePrint() {
        // Account 2002 has no record, so BankFront replies F with this message and the query
        // throws it.
        RuntimeException error = assertThrows(RuntimeException.class, () -> query().queryTransDetail("2002", DAY, DAY));
        assertTrue(error.getMessage().contains("account 2002 is not held by this bank"));
        // R99 is not in the records, so BankFront refuses to print it. A success reply with an
        // empty file name is not taken as success either.
        assertNotEquals(SUCCESS, print("R99").getCode());
        assertNotEquals(SUCCESS, new BankReceiptPrintImpl().parse(null, success("fileName:''")).getCode());
    }

    @Test
    public void numbersRepeatedFileNames() {
        Map<String, Integer> counts = new HashMap<>();
        BankReceiptFetchListImpl fetchList = new BankReceiptFetchListImpl();
        // The four parts are joined with underscores and .pdf is added. Later calls with the same
        // map get the same name numbered _0001 and then _0002, and a new map starts over.
        assertEquals("1_2_3_4.pdf", fetchList.packFileName("1", "2", "3", "4", counts));
        assertEquals("1_2_3_4_0001.pdf", fetchList.packFileName("1", "2", "3", "4", counts));
        assertEquals("1_2_3_4_0002.pdf", fetchList.packFileName("1", "2", "3", "4", counts));
    }

    @Test
    public void reusesAnUploadedEntryWithTheNewReceiptJson() {
        DownloadListDetail uploaded = new DownloadListDetail();
        uploaded.setFileName("1001_20261201_S01_10.00.pdf");
        uploaded.setFileLink("uploaded before");
        uploaded.setUploadFlag(UploadStatusEnum.UPLOAD_SUCCESS.getId());
        // An entry already uploaded is saved for task 3 under the name the first receipt gets.
        SpringContextUtil.getBean(DownloadListDetailService.class).save(3, new ArrayList<>(List.of(uploaded)));
        // The fetch returns that same object instead of a new entry, and its receipt JSON now
        // holds R01's.
        DownloadListDetail first = new BankReceiptFetchListImpl().doBiz(task(3, PROCESSING)).getDetails().get(0);
        assertSame(uploaded, first);
        assertTrue(first.getReceiptJson().contains("\"hostErptNo\":\"R01\""));
    }

    @Test
    public void onlyTasksInProcessingMatch() {
        // PROCESSING + 1 is a status other than processing, and neither step matches it.
        assertFalse(new BankReceiptFetchListImpl().match(task(4, PROCESSING + 1)));
        assertFalse(new BankReceiptDownloadImpl().match(task(4, PROCESSING + 1)));
    }
}
