/*
 * Takes a request's parameter map and returns the map to send in its place.
 */
package core.common.http.params;

import java.util.Map;

/**
 * 请求参数处理器: adds common parameters to requests sent to the base URL.
 */
public interface ParamsProcessor {
    Map<String, Object> process(Map<String, Object> params);
}
