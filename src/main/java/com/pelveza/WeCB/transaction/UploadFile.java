/*
 * Plain holder for one upload: the multipart part name, the file name and the stream that
 * PostTransaction.addFile sends.
 */
package com.pelveza.WeCB.transaction;

import java.io.InputStream;

public class UploadFile {
    public String partName;
    public String fileName;
    public InputStream content;
    
    public UploadFile() {
    }

    public UploadFile(String partName, String fileName, InputStream content) {
        this.partName = partName;
        this.fileName = fileName;
        this.content = content;
    }

}
