/*
 * Request body that carries a JSONObject's text encoded as UTF-8 and always reports an
 * application/json UTF-8 content type in place of StringEntity's plain text type.
 */
package com.sylerix.netEngine.framework.http;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.json.JSONObject;

/**
 * 
 * json形式的流实体
 * 
 *
 */
public class JSONEntity extends StringEntity {
	
	/**
	 * 构造函数
	 * 
	 * @param params
	 */
    public JSONEntity(JSONObject params){
        super(params.toString(),"UTF-8");
    }
    
    @Override
    public Header getContentType() {
        return new BasicHeader(HTTP.CONTENT_TYPE,"application/json;charset=UTF-8");
    }
}
