/*
 * Keeps the four header values given at construction and returns them unchanged for Part to write.
 * Only the name is required; a null content type, charset or transfer encoding makes Part leave
 * that header or charset out.
 */
package com.sylerix.netEngine.util.multipart;

/**
 * A Part whose name, content type, charset and transfer encoding are fixed at construction.
 */
public abstract class PartBase extends Part {
	private String name;

	private String contentType;

	private String charSet;

	private String transferEncoding;

	public PartBase(String name, String contentType, String charSet, String transferEncoding) {
		if (name == null) {
			throw new IllegalArgumentException("Name must not be null");
		}
		this.name = name;
		this.contentType = contentType;
		this.charSet = charSet;
		this.transferEncoding = transferEncoding;
	}

	public String getName() {
		return name;
	}

	public String getContentType() {
		return contentType;
	}

	public String getCharSet() {
		return charSet;
	}

	public String getTransferEncoding() {
		return transferEncoding;
	}
}
