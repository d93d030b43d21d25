/*
 * Groups data-board tiles under titles and a timestamp held both as a number and as text. The tile
 * list comes in as JSON array text through setDataInfoList and goes back out as text through
 * toJson. getDataInfoList creates and stores an empty list when none has been set.
 */
package com.pelveza.WeCB.bean;

import com.alibaba.fastjson.JSON;
import com.fennotix.framework.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DataBoardWrapper {
	
	private String titles;
	private long dataTime;
	private String dataTimeString;
	private List<DataBoardBean> dataInfoList ;

	public List<DataBoardBean> getDataInfoList() {
		if(dataInfoList == null){
			dataInfoList = new ArrayList<DataBoardBean>();
		}
		return dataInfoList;
	}

	/**
	 * Replaces the list with the DataBoardBean objects that JsonUtils parses from the JSON array
	 * text.
	 */
	public void setDataInfoList(String dataInfoList) {
		this.dataInfoList = JsonUtils.executeJsonArray(dataInfoList, DataBoardBean.class);
	}

	public String getTitles() {
		return titles;
	}

	public void setTitles(String titles) {
		this.titles = titles;
	}

	public long getDataTime() {
		return dataTime;
	}

	public void setDataTime(long dataTime) {
		this.dataTime = dataTime;
	}

	public String getDataTimeString() {
		return dataTimeString;
	}

	public void setDataTimeString(String dataTimeString) {
		this.dataTimeString = dataTimeString;
	}

	public String toJson(){
		JSONObject json = new JSONObject();
		try {
			json.put("titles", titles);
			json.put("dataTime", dataTime);
			json.put("dataTimeString", dataTimeString);
			// Reads the field rather than getDataInfoList, so an unset list is not swapped for an
			// empty one. The list is stored as a fastjson string value, not as a nested array.
			json.put("dataInfoList", JSON.toJSONString(dataInfoList));
			return json.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
}
