// Stand-in for the shopping router (https://gw-api.pinduoduo.com/api/router): checks client_id and the MD5 sign
// as app.api.RequestSigner makes them (same system properties and placeholder defaults), then computes the answer
// of the six request types from goods.json, rp_channels.json and lottery.json beside it. Anything else gets an
// error_response, as the real router answers.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.ToDoubleFunction;

public class Router {
    private final File dir;

    public Router(File dir) {
        this.dir = dir;
    }

    /**
     * The real router answers from its live catalogue. This one computes every answer from the
     * JSON files in dir, re-read on each call, so editing them changes the next answer.
     */
    public String answer(Map<String, String> params) {
        try {
            if (!System.getProperty("pdd.client.id", "YOUR_CLIENT_ID").equals(params.get("client_id"))) {
                return error(10001, "client_id invalid");
            }
            if (!sign(params).equals(params.get("sign"))) return error(10002, "sign invalid");
            String type = String.valueOf(params.get("type"));
            JsonObject body = new JsonObject();
            switch (type) {
                case "pdd.ddk.goods.search": body.add("goods_search_response", search(params)); break;
                case "pdd.ddk.goods.recommend.get": body.add("goods_basic_detail_response", recommend(params)); break;
                case "pdd.ddk.goods.detail": body.add("goods_detail_response", detail(params)); break;
                case "pdd.ddk.goods.promotion.url.generate": body.add("goods_promotion_url_generate_response", promotion(params)); break;
                case "pdd.ddk.rp.prom.url.generate": body.add("rp_promotion_url_generate_response", redPacket(params)); break;
                case "pdd.ddk.lottery.url.gen": body.add("lottery_url_response", lottery(params)); break;
                default: return error(10003, "unknown type " + type);
            }
            return body.toString();
        } catch (IllegalArgumentException | IllegalStateException | JsonParseException | IOException e) {
            return error(10000, "bad request: " + e.getMessage());
        }
    }

    /** Upper-case hex MD5 of secret + every key+value but sign in ascending key order + secret. */
    static String sign(Map<String, String> params) throws IOException {
        String secret = System.getProperty("pdd.client.secret", "YOUR_CLIENT_SECRET");
        StringBuilder text = new StringBuilder(secret);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("sign")) text.append(e.getKey()).append(e.getValue());
        }
        text.append(secret);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private JsonObject search(Map<String, String> p) throws IOException {
        int page = number(p, "page", 1), size = Math.min(number(p, "page_size", 100), 100);
        if (page < 1 || size < 1) throw new IllegalArgumentException("page/page_size");
        List<JsonObject> goods = new ArrayList<>();
        List<String> ids = ids(p.get("goods_id_list"));
        for (JsonObject g : goods()) {
            if (!text(p, "keyword").isEmpty() && !g.get("goods_name").getAsString().contains(text(p, "keyword"))) continue;
            if (!text(p, "opt_id").isEmpty() && !g.get("opt_id").getAsString().equals(text(p, "opt_id"))) continue;
            if (!text(p, "cat_id").isEmpty() && !g.getAsJsonArray("cat_ids").contains(new JsonPrimitive(Long.parseLong(text(p, "cat_id"))))) continue;
            if (!ids.isEmpty() && !ids.contains(g.get("goods_id").getAsString())) continue;
            goods.add(g);
        }
        int sort = number(p, "sort_type", 0);
        ToDoubleFunction<JsonObject> key = sort == 1 || sort == 2 ? g -> g.get("promotion_rate").getAsDouble()
                : sort == 3 || sort == 4 ? g -> g.get("min_group_price").getAsDouble()
                : sort == 5 || sort == 6 ? g -> sales(g.get("sales_tip").getAsString())
                : sort == 9 || sort == 10 ? g -> g.get("min_group_price").getAsDouble() - g.get("coupon_discount").getAsDouble()
                : null;
        if (key != null) {
            Comparator<JsonObject> order = Comparator.comparingDouble(key);
            goods.sort(sort % 2 == 0 ? order.reversed() : order); // stable: equal keys keep file order
        }
        JsonObject answer = new JsonObject();
        answer.add("goods_list", slice(goods, (long) (page - 1) * size, size));
        answer.addProperty("total_count", goods.size());
        answer.addProperty("list_id", Integer.toHexString(p.get("sign").hashCode()));
        answer.addProperty("search_id", Integer.toHexString((sort + "/" + page + "/" + size).hashCode()));
        return answer;
    }

    private JsonObject recommend(Map<String, String> p) throws IOException {
        int offset = number(p, "offset", 0), limit = Math.min(number(p, "limit", 20), 100);
        if (offset < 0 || limit < 1) throw new IllegalArgumentException("offset/limit");
        String channel = p.getOrDefault("channel_type", "").isEmpty() ? "0" : p.get("channel_type");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : goods()) {
            for (JsonElement c : g.getAsJsonArray("channels")) if (c.getAsString().equals(channel)) goods.add(g);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", slice(goods, offset, limit));
        answer.addProperty("total", goods.size());
        answer.addProperty("list_id", "rec-" + channel);
        answer.addProperty("search_id", Integer.toHexString((channel + "/" + offset + "/" + limit).hashCode()));
        return answer;
    }

    private JsonObject detail(Map<String, String> p) throws IOException {
        JsonArray details = new JsonArray();
        for (String id : ids(p.get("goods_id_list"))) {
            JsonObject g = find(id);
            if (g != null) details.add(record(g));
        }
        JsonObject answer = new JsonObject();
        answer.add("goods_details", details);
        return answer;
    }

    private JsonObject promotion(Map<String, String> p) throws IOException {
        String pid = require(p, "p_id");
        JsonArray list = new JsonArray();
        for (String id : ids(require(p, "goods_id_list"))) {
            JsonObject g = find(id);
            if (g == null) throw new IllegalArgumentException("unknown goods_id " + id);
            // The links point at the fixed host static.example, not at working pages as the real
            // service returns; only the goods id and pid vary.
            String base = "http://static.example/ddk/goods/" + id + "?pid=" + pid;
            JsonObject url = urls(base, id + pid);
            JsonObject goods = new JsonObject();
            goods.add("goods_id", g.get("goods_id"));
            goods.add("goods_name", g.get("goods_name"));
            url.add("goods_detail", goods);
            list.add(url);
        }
        JsonObject answer = new JsonObject();
        answer.add("goods_promotion_url_list", list);
        return answer;
    }

    private JsonObject redPacket(Map<String, String> p) throws IOException {
        String channel = require(p, "channel_type");
        JsonObject rp = read("rp_channels.json").getAsJsonObject().getAsJsonObject(channel);
        if (rp == null) throw new IllegalArgumentException("unknown channel_type " + channel);
        JsonArray list = new JsonArray();
        for (String pid : ids(require(p, "p_id_list"))) {
            String base = "http://static.example" + rp.get("path").getAsString() + "?pid=" + pid + "&channel=" + channel;
            JsonObject url = urls(base, channel + pid);
            url.addProperty("multi_group_url", base + "&multi_group=1&client=pc");
            url.addProperty("multi_group_mobile_url", base + "&multi_group=1&client=mobile");
            url.addProperty("schema_url", "pinduoduo://com.xunmeng.pinduoduo" + rp.get("path").getAsString() + "?pid=" + pid);
            list.add(url);
        }
        JsonObject answer = new JsonObject();
        answer.add("url_list", list);
        return answer;
    }

    private JsonObject lottery(Map<String, String> p) throws IOException {
        JsonObject data = read("lottery.json").getAsJsonObject();
        boolean shortUrls = "true".equals(p.get("generate_short_url"));
        JsonArray list = new JsonArray();
        for (String pid : ids(require(p, "pid_list"))) {
            JsonObject url = urls("http://static.example" + data.get("path").getAsString() + "?pid=" + pid, "lottery" + pid);
            if (!shortUrls) {
                url.remove("short_url");
                url.remove("mobile_short_url");
            }
            list.add(url);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("request_id", UUID.nameUUIDFromBytes(p.get("sign").getBytes(StandardCharsets.UTF_8)).toString());
        answer.addProperty("total", list.size());
        answer.add("url_list", list);
        return answer;
    }

    /** url / mobile_url from a base address, short forms named by a hash of the key. */
    private static JsonObject urls(String base, String key) {
        // Short links are named by a hash of the key and lead nowhere, whereas the real service
        // returns working shortened links.
        String tag = Integer.toHexString(key.hashCode());
        JsonObject url = new JsonObject();
        url.addProperty("url", base + "&client=pc");
        url.addProperty("mobile_url", base + "&client=mobile");
        url.addProperty("short_url", "http://static.example/s/" + tag);
        url.addProperty("mobile_short_url", "http://static.example/s/m" + tag);
        return url;
    }

    private static JsonArray slice(List<JsonObject> goods, long from, int count) {
        JsonArray out = new JsonArray();
        for (long i = from; i < goods.size() && i < from + count; i++) out.add(record(goods.get((int) i)));
        return out;
    }

    /** The PDD record: the catalogue entry without the stand-in's own channels list. */
    private static JsonObject record(JsonObject g) {
        JsonObject r = g.deepCopy();
        r.remove("channels");
        return r;
    }

    /** "3000+" → 3000, "1.2万+" → 12000. */
    static double sales(String tip) {
        String n = tip.replaceAll("[^0-9.万]", "");
        return n.endsWith("万") ? Double.parseDouble(n.substring(0, n.length() - 1)) * 10000 : Double.parseDouble(n);
    }

    private JsonObject find(String id) throws IOException {
        for (JsonObject g : goods()) if (g.get("goods_id").getAsString().equals(id)) return g;
        return null;
    }

    private List<JsonObject> goods() throws IOException {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : read("goods.json").getAsJsonArray()) goods.add(e.getAsJsonObject());
        return goods;
    }

    private JsonElement read(String name) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    /** A JSON array given as text (numbers or strings) → its items as strings; empty or absent → none. */
    private static List<String> ids(String json) {
        List<String> ids = new ArrayList<>();
        if (json == null || json.isEmpty()) return ids;
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) ids.add(e.getAsString());
        return ids;
    }

    private static String text(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static String require(Map<String, String> p, String key) {
        if (text(p, key).isEmpty()) throw new IllegalArgumentException(key + " missing");
        return p.get(key);
    }

    private static int number(Map<String, String> p, String key, int fallback) {
        return text(p, key).isEmpty() ? fallback : Integer.parseInt(p.get(key));
    }

    private static String error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        error.addProperty("error_msg", message);
        error.addProperty("request_id", UUID.nameUUIDFromBytes(message.getBytes(StandardCharsets.UTF_8)).toString());
        JsonObject body = new JsonObject();
        body.add("error_response", error);
        return body.toString();
    }
}
