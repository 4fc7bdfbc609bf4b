/*
 * Plain stand-in for the API gateway's server (the maker's servers can't be had and would outgrow
 * all their callers). It is called in process and answers an API name and version with the JSON
 * that a run gives it: the file "<api>@<version>.json" in the folder that the system property
 * "mtop.stub.dir" names, e.g. mtop.order.queryBoughtList@1.0.json. With no such file it gives the
 * gateway's error answer (FAIL_SYS_HSF_NOTFOUND); with no folder set there is no server, and the
 * client sees a network error. The last request of each API is kept as the server sees it: its
 * data is written to "<api>@<version>.request.json" beside the answers. Uploads are stored under "uploads/<bizCode>/" in that folder and
 * answered with the stored file's URL.
 */
package mtopsdk.mtop.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import mtopsdk.mtop.util.ErrorConstant;

public class MtopServerStub {

    public static final String DIR_PROPERTY = "mtop.stub.dir";

    /** The answer body to one request; IOException when no server is reachable. */
    public static byte[] answer(String api, String version, String data) throws IOException {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.length() == 0) {
            throw new IOException("no gateway server: " + DIR_PROPERTY + " is not set");
        }
        // Written beside and then moved in place, so that a reader never sees a half-written request.
        File kept = new File(dir, api + "@" + version + ".request.json");
        File part = File.createTempFile(kept.getName(), ".part", new File(dir));
        OutputStream request = new FileOutputStream(part);
        try {
            request.write((data == null ? "" : data).getBytes("UTF-8"));
        } finally {
            request.close();
        }
        Files.move(part.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        File file = new File(dir, api + "@" + version + ".json");
        if (!file.isFile()) {
            return errorAnswer(api, version, ErrorConstant.ERRCODE_SERVICE_NOT_FOUND,
                    ErrorConstant.ERRMSG_SERVICE_NOT_FOUND).getBytes("UTF-8");
        }
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Stores an upload and gives its URL; IOException when no server is reachable. */
    public static String upload(String bizCode, String fileName, InputStream content) throws IOException {
        String dir = System.getProperty(DIR_PROPERTY);
        if (dir == null || dir.length() == 0) {
            throw new IOException("no gateway server: " + DIR_PROPERTY + " is not set");
        }
        File folder = new File(new File(dir, "uploads"), bizCode == null ? "default" : bizCode);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("upload folder can't be made");
        }
        String name = (fileName == null ? "file" : new File(fileName).getName());
        File file = new File(folder, System.currentTimeMillis() + "-" + name);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = content.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
        return file.toURI().toString();
    }

    private static String errorAnswer(String api, String version, String code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("api", api);
        json.addProperty("v", version);
        JsonArray ret = new JsonArray();
        ret.add(code + "::" + message);
        json.add("ret", ret);
        json.add("data", new JsonObject());
        return json.toString();
    }
}
