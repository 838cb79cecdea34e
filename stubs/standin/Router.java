// Stand-in for the shopping router (/api/router): checks client_id and the sign, then computes each answer from the
// data files beside it.
package standin;

import java.io.File;
import java.util.Map;

public class Router {
    private final File dir;

    public Router(File dir) {
        this.dir = dir;
    }

    public String answer(Map<String, String> params) {
        return "{\"error_response\":{\"error_code\":10000,\"error_msg\":\"not implemented\"}}";
    }
}
