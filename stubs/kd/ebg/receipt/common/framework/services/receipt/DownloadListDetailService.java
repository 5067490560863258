/*
 * Stand-in for the host receipt framework: each task's list entries, kept in memory.
 */
package kd.ebg.receipt.common.framework.services.receipt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.ebg.receipt.common.model.receipt.DownloadListDetail;

public class DownloadListDetailService {
    private final Map<Long, List<DownloadListDetail>> lists = new ConcurrentHashMap<>();

    public List<DownloadListDetail> selectByRefId(long refId) {
        return lists.getOrDefault(refId, new ArrayList<>());
    }

    public void save(long refId, List<DownloadListDetail> details) {
        lists.put(refId, details);
    }
}
