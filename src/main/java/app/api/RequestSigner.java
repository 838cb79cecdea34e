/*
 * Signs a request parameter map for a router API. signParams stamps the client id, a timestamp in
 * seconds and the data type onto the caller's map. It then joins every key and value in sorted key
 * order between two copies of the secret and stores the upper-case MD5 hex of that string as sign.
 * Credentials and the pid come from system properties. The build methods return fixed JSON
 * strings.
 */
package app.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 拼多多 router 签名: client id, secret and pid come from system properties (placeholder defaults,
 * no real key here).
 */
public class RequestSigner {

    /**
     * Adds client_id, timestamp and data_type, then sign = upper-case hex MD5 of
     * secret + every key+value in ascending key order + secret.
     */
    public static Map<String, Object> signParams(Map<String, Object> params) {
        // The map is changed in place and the same instance is returned, so it must be mutable; an
        // earlier sign is removed first so that it is not part of the signed text.
        params.remove("sign");
        params.put("client_id", System.getProperty("pdd.client.id", "YOUR_CLIENT_ID"));
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("data_type", "JSON");
        String secret = System.getProperty("pdd.client.secret", "YOUR_CLIENT_SECRET");
        StringBuilder sb = new StringBuilder(secret);
        // The TreeMap copy sorts the keys by String order without reordering the caller's map; for
        // {b=2, a=1} and secret S the text is "Sa1b2S". A null value adds only its key.
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append(e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        sb.append(secret);
        params.put("sign", md5Upper(sb.toString()));
        return params;
    }

    // p_id_list: JSON array with the red-packet pid.
    public static String buildIdsJson() {
        return "[\"" + System.getProperty("pdd.rp.pid", "YOUR_RP_PID") + "\"]";
    }

    // diy_lottery_param
    public static String buildPageParams() {
        return "{\"opt_id\":0,\"range_items\":[]}";
    }

    // diy_red_packet_param
    public static String buildListParamsJson() {
        return "{\"amount_probability\":[],\"dis_text\":false,\"not_show_background\":false,\"opt_id\":0,\"range_items\":[]}";
    }

    public static String md5Upper(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Each byte is masked to 0..255 and printed as two upper-case hex digits, so the
            // 16-byte digest gives 32 characters.
            for (byte b : d) hex.append(String.format("%02X", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on Java platforms, so the checked
            // exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
