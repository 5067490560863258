/*
 * Describes this bank version to the receipt framework: the exchange channel settings, display
 * names and version ID, the service classes the framework can call, and the property config. The
 * version ID comes from Constants, the same value BankBusinessConfig reports, so the two stay in
 * step.
 */
package kd.ebg.receipt.banks.ksrcb.cmp;

import com.google.common.collect.Lists;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.receipt.banks.ksrcb.cmp.receipt.download.BankReceiptDownloadImpl;
import kd.ebg.receipt.banks.ksrcb.cmp.receipt.fetch.BankReceiptFetchListImpl;
import kd.ebg.receipt.business.receipt.query.FileReceiptImpl;
import kd.ebg.receipt.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.receipt.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.receipt.common.framework.properties.BankPropertyConfig;

/**
 * ebank maps collector
 */
public class KsrcbCmpMetaDataImpl extends FBEMetaDataTemplate implements BankMetaDataCollector {

    public static final String TIME_FOR_TEST = "time_for_test";

    @Override
    //http protocol config
    public void baseConfigInit() {
        // Requests go over HTTP with UTF-8 text; the timeout value 3 is passed as is to the
        // template.
        setExchangeProtocol("HTTP");

        setTimeOut(3);
        setCharSet("UTF-8");
    }

    @Override
    // maps services info
    public void metaDataInit() {
        setBankName(ResManager.loadKDString("昆山农村商业银行", "KsrcbCmpMetaDataImpl_0", "ebg-receipt-banks-ksrcb-cmp", new Object[0]));
        setBankVersionID(Constants.BANK_VERSION_ID);
        setBankShortName("KSRCB");
        setBankVersionName(ResManager.loadKDString("昆山农商行财资管理平台", "KsrcbCmpMetaDataImpl_1", "ebg-receipt-banks-ksrcb-cmp", new Object[0]));
        setDescription(ResManager.loadKDString("昆山农村商业银行", "KsrcbCmpMetaDataImpl_0", "ebg-receipt-banks-ksrcb-cmp", new Object[0]));
        // An empty list means no key names are registered for this version.
        setKeyNames(Lists.newArrayList());
    }

    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        // The fetch-list handler builds the list of receipt files and the download handler fetches
        // them. Both accept only tasks in processing status.
        return Lists.newArrayList(
                FileReceiptImpl.class,
                BankReceiptFetchListImpl.class,
                BankReceiptDownloadImpl.class
        );
    }

    @Override
    public BankPropertyConfig getPropertyConfig() {
        return new BankBusinessConfig(); //maps properties config
    }
}
