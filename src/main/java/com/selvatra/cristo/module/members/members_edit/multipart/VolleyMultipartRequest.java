/*
 * Sends a hand-built multipart/form-data body and hands the raw NetworkResponse (status, headers
 * and bytes) to the listener without parsing it. getBody writes one text part for each getParams
 * entry, then one file part for each getByteData entry, and finishes with the closing boundary.
 * Subclasses supply the content by overriding those two methods. The boundary is fixed once per
 * request object, and both the Content-Type header and the body read that same field, so they
 * always agree. The only header sent is an Authorization bearer header read from
 * ApplicationSettings.
 */
package com.selvatra.cristo.module.members.members_edit.multipart;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.selvatra.cristo.utils.ApplicationSettings;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A request whose body is multipart/form-data: one text part for each entry of getParams() and
 * one file part for each entry of getByteData(). The raw response is handed to the listener. Like
 * every other request of the app it carries the stored bearer token.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * Built from the milliseconds at construction, so each request object keeps one boundary for
     * its header and all of its part separators.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    private Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        // Volley keeps the error listener; the success listener is held here for deliverResponse.
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // The token is read each time Volley asks for headers, not when the request is built.
        headers.put("Authorization", "Bearer " + ApplicationSettings.read("token", ""));
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            Map<String, String> params = getParams();
            // getParams is Volley's hook and returns null by default, which this check turns into
            // a body with no text parts.
            if (params != null && params.size() > 0) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    buildTextPart(dos, entry.getKey(), entry.getValue());
                }
            }
            // File parts always follow all text parts in the body.
            Map<String, DataPart> data = getByteData();
            if (data != null && data.size() > 0) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    buildDataPart(dos, entry.getValue(), entry.getKey());
                }
            }
            // The closing delimiter has two hyphens after the boundary as well; with boundary
            // "apiclient-123" the body ends "--apiclient-123--\r\n", which tells the server that
            // the last part is complete.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The file parts of the body, by form field name. None by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // Subclasses override this to add file parts; null means the body has only text parts.
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Every response that reaches this point is delivered as a success, with its cache headers
        // parsed; no status or body check is made here.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
        // Each part is a boundary line, its headers, a blank line, the content and a CRLF; the
        // blank line is what separates headers from content.
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"" + lineEnd);
        dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + lineEnd);
        dataOutputStream.writeBytes(lineEnd);
        // The value is encoded as UTF-8 to match the declared charset, because writeBytes keeps
        // only the low byte of each char.
        dataOutputStream.write(parameterValue.getBytes("UTF-8"));
        dataOutputStream.writeBytes(lineEnd);
    }

    /**
     * The parameter order differs from buildTextPart: the DataPart comes before the field name.
     */
    private void buildDataPart(DataOutputStream dataOutputStream, DataPart dataFile, String inputName) throws IOException {
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" +
                inputName + "\"; filename=\"" + dataFile.getFileName() + "\"" + lineEnd);
        // Every file part is declared application/octet-stream, whatever its file name.
        dataOutputStream.writeBytes("Content-Type: application/octet-stream" + lineEnd);
        dataOutputStream.writeBytes(lineEnd);
        dataOutputStream.write(dataFile.getContent());
        dataOutputStream.writeBytes(lineEnd);
    }

    /**
     * A file to send: its name and its bytes.
     */
    public static class DataPart {
        private String fileName;
        private byte[] content;

        public DataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }
    }
}
