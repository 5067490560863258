/*
 * Shared values: the version ID used by config and metadata, and the file-name separator.
 */
package kd.ebg.receipt.banks.ksrcb.cmp;

public interface Constants {
    String BANK_VERSION_ID = "KSRCB_CMP";
    String FILE_SPLIT = "_";
}
