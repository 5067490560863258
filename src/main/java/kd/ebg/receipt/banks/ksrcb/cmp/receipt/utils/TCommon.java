/*
 * Builds the JSON header for bank receipt requests, holding the current date and time, the
 * caller's serial number and the transaction code; the paged variant adds a start position and a
 * page size.
 */
package kd.ebg.receipt.banks.ksrcb.cmp.receipt.utils;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;

import kd.ebg.egf.common.utils.datetime.DateUtil;

public class TCommon {
    public static JSONObject packCommon(String transcode, String serialNo) {
        JSONObject json = new JSONObject();
        json.put("headReqDate", DateUtil.formatDate(new Date()));
        json.put("headReqTime", DateUtil.formatTime(new Date()));
        json.put("headReqSerialNo", serialNo);
        json.put("headTrCode", transcode);
        return json;
    }

    public static JSONObject packCommonPage(String transcode, String serialNo, String rangeStart) {
        JSONObject json = new JSONObject();
        json.put("headReqDate", DateUtil.formatDate(new Date()));
        json.put("headReqTime", DateUtil.formatTime(new Date()));
        json.put("headReqSerialNo", serialNo);
        json.put("headTrCode", transcode);
        json.put("start", rangeStart);
        // Page size is always ten, and it is sent as a string like the other header values.
        json.put("size", "10");
        return json;
    }
}
