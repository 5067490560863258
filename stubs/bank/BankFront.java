/*
 * Stand-in for the bank's HTTP front: answers the plug-in's detail query and receipt print from the
 * records in a JSON file, and serves each printed receipt at GET /file/<hostErptNo>.
 * Run: BankFront <port> <records file>.
 */
package bank;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class BankFront {
    private final List<JSONObject> records;
    private final Set<String> printed = ConcurrentHashMap.newKeySet();

    private BankFront(List<JSONObject> records) {
        this.records = records;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }

    public static HttpServer start(int port, String recordsFile) throws IOException {
        BankFront bank = new BankFront(JSON.parseArray(Files.readString(Paths.get(recordsFile)), JSONObject.class));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", bank::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String reply;
        int status = 200;
        if (path.startsWith("/file/")) {
            String hostErptNo = path.substring("/file/".length());
            JSONObject record = printed.contains(hostErptNo) ? find(hostErptNo) : null;
            status = record == null ? 404 : 200;
            reply = record == null ? "no printed receipt " + hostErptNo : record.toJSONString();
        } else {
            JSONObject request = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply = answer(request).toJSONString();
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(JSONObject request) {
        String trCode = request.getString("headTrCode");
        if ("06700203A0016".equals(trCode)) {
            return details(request);
        }
        if ("06700203C0017".equals(trCode)) {
            return print(request.getString("hostErptNos"));
        }
        return reply("F", "unknown transaction code " + trCode);
    }

    private JSONObject details(JSONObject request) {
        String acctNo = request.getString("acctNo");
        if (records.stream().noneMatch(record -> record.getString("acctNo").equals(acctNo))) {
            return reply("F", "account " + acctNo + " is not held by this bank");
        }
        List<JSONObject> found = records.stream()
                .filter(record -> record.getString("acctNo").equals(acctNo))
                .filter(record -> record.getString("currency").equals(request.getString("currency")))
                .filter(record -> record.getString("transDate").compareTo(request.getString("startDate")) >= 0)
                .filter(record -> record.getString("transDate").compareTo(request.getString("endDate")) <= 0)
                .collect(Collectors.toList());
        int from = Math.min(request.getIntValue("start") - 1, found.size());
        int to = Math.min(from + request.getIntValue("size"), found.size());
        JSONObject reply = reply("S", "success");
        reply.put("total", found.size());
        reply.put("dtos", found.subList(from, to));
        return reply;
    }

    private JSONObject print(String hostErptNo) {
        if (find(hostErptNo) == null) {
            return reply("F", "no receipt numbered " + hostErptNo);
        }
        printed.add(hostErptNo);
        JSONObject reply = reply("S", "success");
        reply.put("fileName", hostErptNo + ".pdf");
        return reply;
    }

    private JSONObject find(String hostErptNo) {
        return records.stream().filter(record -> hostErptNo != null && hostErptNo.equals(record.getString("hostErptNo")))
                .findFirst().orElse(null);
    }

    private static JSONObject reply(String status, String msg) {
        JSONObject reply = new JSONObject();
        reply.put("respType", status);
        reply.put("respStatus", status);
        reply.put("respCode", "S".equals(status) ? "0000" : "E001");
        reply.put("respMsg", msg);
        return reply;
    }
}
