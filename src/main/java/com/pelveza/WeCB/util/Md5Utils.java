package com.pelveza.WeCB.util;

import java.security.MessageDigest;

public class Md5Utils {
	public static final String md5(String text)  {
		String str=null;
		try{
	        StringBuffer hex = new StringBuffer();

	        MessageDigest digest = MessageDigest.getInstance("MD5");

	        // Uses the default charset, so non-ASCII input hashes depend on the platform.
	        digest.update(text.getBytes());
	        byte[] bytes = digest.digest();
	        for (int j = 0; j < bytes.length; j++) {
	                int i;
	                // Maps signed bytes into 0..255, e.g. -1 becomes 255, giving "ff". Values
	                // below 16 get a leading 0, so output is always 32 hex chars.
	                if ((i = bytes[j]) < 0)
	                        i += 256;
	                if (i < 16)
	                        hex.append("0");
	                hex.append(Integer.toHexString(i));
	        }

	        str = hex.toString();

		} catch (Exception e) {
	        e.printStackTrace();
		}
		// Null when hashing fails, including for null text.
		return str;
	}
}
