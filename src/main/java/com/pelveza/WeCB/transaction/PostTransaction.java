/*
 * Sends a POST whose form fields and optional file streams travel as a multipart body, and relies
 * on ResponseTransaction to parse the reply. Callers add files with addFile or addStream before
 * the transaction runs. onTransact then turns every parameter into a UTF-8 string part and appends
 * the file parts after them. It lets prepareParts adjust the list, stores the request for
 * cancellation and sends it.
 */
package com.pelveza.WeCB.transaction;

import android.net.Uri;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.util.multipart.MultipartEntity;
import com.sylerix.netEngine.util.multipart.Part;
import com.sylerix.netEngine.util.multipart.StringPart;
import com.pelveza.WeCB.api.FilePart;
import com.pelveza.WeCB.Manager.LoginManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class PostTransaction extends ResponseTransaction {
    HashMap params;
    /**
     * Host and path without a scheme. It must already be URL-encoded, since it is appended as is
     * after the http scheme.
     */
    String path;
    /**
     * Created by the first addStream call; it stays null when no file is added.
     */
    List files;

    public PostTransaction(TransactionEngine e, HttpEngine engine, String path, HashMap params) {
        super(e, engine, 0);
        this.params = params;
        this.path = path;
    }

    @Override
    public Object parseResponse(JSONObject json) {
        return super.parseResponse(json);
    }

    public void addFile(UploadFile uploadFile) {
        if (uploadFile != null) {
            addStream(uploadFile.content, uploadFile.partName, uploadFile.fileName);
        }
    }

    public void addStream(InputStream inputStream, String partName, String fileName) {
        if (files == null) {
            files = new ArrayList();
        }
        files.add(new FilePart(partName, fileName, inputStream));
    }

    /**
     * Hook called with the finished part list just before the multipart entity is built.
     * Subclasses may add, remove or reorder parts here.
     */
    public void prepareParts(List list){

    }

    @Override
    public void onTransact() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        builder.appendEncodedPath(path);
        try {
            HttpRequest request = new HttpRequest(builder.build().toString(),
                    "POST");
            request.setCookie(LoginManager.cookie);
            String str = null;

            List<Part> parts = new ArrayList<Part>();
            if (params != null) {
                Iterator iterator = params.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Object value = params.get(key);
                    // Values are turned into text with String.valueOf, so 5 becomes "5" and a null
                    // value becomes "null". HashMap iteration leaves the order of field parts
                    // unspecified.
                    Part part = new StringPart(key, String.valueOf(value), "utf-8");
                    parts.add(part);

                    if (str != null) {
                        str += "&" + key + "=" + value;
                    } else {

                        str = key + "=" + value;
                    }
                }
            }
            if (files != null && parts != null) {
                for (Iterator iterator = files.iterator(); iterator.hasNext(); ) {
                    FilePart part = (FilePart) iterator.next();
                    parts.add(part);
                }
            }

            prepareParts(parts);

            MultipartEntity multipartEntity = new MultipartEntity(parts.toArray(new Part[parts.size()]));

            request.setHttpEntity(multipartEntity);
            // Stored before sending so that cancelRequest2 can cancel this request after an error.
            setRequest(request);
            sendRequest(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
