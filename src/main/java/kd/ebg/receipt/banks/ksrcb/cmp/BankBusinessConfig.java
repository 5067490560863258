/*
 * Supplies this bank version's property configuration. It reports the version ID held in Constants
 * and exposes only the bank's additional property items.
 */
package kd.ebg.receipt.banks.ksrcb.cmp;

import java.util.List;

import kd.ebg.receipt.common.framework.properties.BankPropertyConfig;
import kd.ebg.receipt.common.framework.properties.PropertyConfigItem;

public class BankBusinessConfig extends BankPropertyConfig {

    /**
     * maps version id
     */
    @Override
    public String getBankVersionID() {
        return Constants.BANK_VERSION_ID;
    }

    /**
     * properties config
     */
    @Override
    public List<PropertyConfigItem> getAllPropertyConfigItems() {
        return getBankAddtionalPropertyConfigItems();
    }
}
