package com.pelveza.WeCB.api;

import com.sylerix.netEngine.common.ProgressCb;
import com.sylerix.netEngine.common.ProgressInfo;
import com.sylerix.netEngine.util.multipart.PartBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.util.EncodingUtils;

/**
 * 自定义文件上传Part
 */
public class FilePart extends PartBase {
	
	/** Attachment's file name as a byte array */
    private static final byte[] FILE_NAME_BYTES =
		EncodingUtils.getAsciiBytes("; filename=");

	private String fileName;
	private String fileNameCharset;
	InputStream input;
	int length=0;
	ProgressCb progressCallback;
	
    /**
     * A null charset falls back to US-ASCII. A null input is rejected before any field is set.
     */
    public FilePart(String fileName, String paramName, String charset,  InputStream input,ProgressCb progressCallback) {
        super(paramName,
              "text/plain",
              charset == null ? "US-ASCII" : charset,
              "8bit");
              
        if (input == null) {
            throw new IllegalArgumentException("Value may not be null");
        }  
        this.fileNameCharset = charset == null ? "US-ASCII" : charset;
		try {
			this.fileName=fileName;
			this.progressCallback=progressCallback;
			this.input=input;
			// The content is read fully at construction so the length is exact. If reading throws,
			// length stays 0 and sendData writes nothing.
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = input.read(b)) >= 0) {
				buf.write(b, 0, n);
			}
			input.close();
			this.input = new ByteArrayInputStream(buf.toByteArray());
			length=buf.size();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    public FilePart(String fileName,String paramName, InputStream input) {
    	this(fileName, paramName, "utf-8", input,null);
    }

    /**
     * Write the data in "source" to the specified stream.
     *
     * @param out The output stream.
     * @throws java.io.IOException if an IO problem occurs.
     */
    protected void sendData(OutputStream out) throws IOException {
        // A zero length skips sending entirely, even when the stream still holds data.
        if (lengthOfData() == 0) {    
            return;
        }
        InputStream is=input;
        byte[] bytes = new byte[4096];

       	 int total=0; 
       	 int i=0;
       	 try {
       		 while ((i = is.read(bytes)) >= 0) {
       			 out.write(bytes, 0, i);
       			 total+=i;
			      	// Progress reports bytes written so far against the length measured at
			      	// construction.
			      	if(progressCallback!=null)
			      		progressCallback.progress(new ProgressInfo(fileName, total,(int)lengthOfData()));
       		 }
   		} catch (IOException e) {
   		    throw e;
   		}finally{
   		    // The stream is closed after one send, so this part cannot be sent a second time.
   		    is.close();
   		}
    }
    
    /**
     * Return the length of the data.
     * @return The length.
     */
    protected long lengthOfData() {
    	return length;
    }
    
    /**
     * Write the content disposition header to the specified output stream
     *
     * @param out The output stream.
     * @throws java.io.IOException If an IO problem occurs.
     */
 
    protected void sendDispositionHeader(OutputStream out) {
        try {
            super.sendDispositionHeader(out);
            if (fileName != null) {
                out.write(FILE_NAME_BYTES);
                out.write(QUOTE_BYTES);
                // The file name is encoded in the part's charset.
                out.write(EncodingUtils.getBytes(fileName, fileNameCharset));
                out.write(QUOTE_BYTES);
            }
        } catch (Throwable t) {
            // This override declares no checked exceptions, so a write failure is rethrown
            // unchanged without wrapping.
            throw FilePart.<RuntimeException>sneakyThrow(t);
        }
    }

    // Rethrows any exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
