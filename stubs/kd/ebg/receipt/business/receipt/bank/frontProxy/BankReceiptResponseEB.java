/*
 * Stand-in for the host receipt framework: the outcome of a receipt request.
 */
package kd.ebg.receipt.business.receipt.bank.frontProxy;

public class BankReceiptResponseEB {
    public enum ResultEnum {
        SUCCESS, FAIL;

        public int getCode() {
            return ordinal();
        }
    }

    private final ResultEnum result;
    private final String fileName;

    private BankReceiptResponseEB(ResultEnum result, String fileName) {
        this.result = result;
        this.fileName = fileName;
    }

    public static BankReceiptResponseEB success(String fileName) {
        return new BankReceiptResponseEB(ResultEnum.SUCCESS, fileName);
    }

    public static BankReceiptResponseEB fail() {
        return new BankReceiptResponseEB(ResultEnum.FAIL, null);
    }

    public int getCode() {
        return result.getCode();
    }

    public String getFileName() {
        return fileName;
    }
}
