/*
 * Stand-in for the host receipt framework: one transaction detail, kept as the bank's JSON.
 */
package kd.ebg.receipt.common.model;

public class DetailInfo {
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
