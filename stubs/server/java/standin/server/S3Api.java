package standin.server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

/**
 * Stand-in for the S3 bucket the app uploads photos to (S3 can't be reached here): the AWS
 * transfer stand-in (stubs/java, TransferUtility) PUTs each file to {@code s3/<bucket>/<key>} on
 * this server, which keeps it in the "s3_objects" table and serves it back on GET. The app then
 * names the file by its S3 address, {@code https://<bucket>.s3.amazonaws.com/<key>};
 * {@link #localUrl} turns such an address of a stored file into this server's own.
 */
final class S3Api implements Api.Feature {

    private static final String S3_HOST = ".s3.amazonaws.com/";

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("s3", this::object);
    }

    /** PUT s3/{bucket}/{key...} stores the body; GET answers with it. */
    private Api.Answer object(Api.Request request) {
        if (request.segments.size() < 2) {
            throw new Api.HttpError(404, "No such object");
        }
        String bucket = request.segments.get(0);
        String key = String.join("/", request.segments.subList(1, request.segments.size()));
        JsonObject row = find(bucket, key);
        if (request.method.equals("PUT")) {
            if (row == null) {
                row = new JsonObject();
                row.addProperty("bucket", bucket);
                row.addProperty("key", key);
                Api.table("s3_objects").add(row);
            }
            row.addProperty("content_type", request.contentType == null ? "application/octet-stream" : request.contentType);
            row.addProperty("data", Base64.getEncoder().encodeToString(request.bytes));
            row.addProperty("updatedAt", Api.now());
            return new Api.Answer(200, "text/plain", new byte[0]);
        }
        if (row == null) {
            throw new Api.HttpError(404, "No such object");
        }
        return new Api.Answer(200, Api.text(row, "content_type"), Base64.getDecoder().decode(Api.text(row, "data")));
    }

    private static JsonObject find(String bucket, String key) {
        for (JsonObject row : Api.rows("s3_objects")) {
            if (Api.text(row, "bucket").equals(bucket) && Api.text(row, "key").equals(key)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The address under this server of a file stored here, for its S3 address
     * ({@code https://<bucket>.s3.amazonaws.com/<key>}); any other value comes back unchanged.
     */
    static String localUrl(String url) {
        String prefix = "https://";
        int host = url.indexOf(S3_HOST);
        if (!url.startsWith(prefix) || host < 0) {
            return url;
        }
        String bucket = url.substring(prefix.length(), host);
        String key = url.substring(host + S3_HOST.length());
        return find(bucket, key) == null ? url : Api.baseUrl() + "s3/" + bucket + "/" + key;
    }
}
