/*
 * Describes one category node in a tree: identity, owning shop, module type, ordering, status,
 * path, cover image, audit fields and pinyin spelling. Children arrive as JSON array text through
 * setSubCategories and are parsed into Category objects. When no children have been set,
 * getSubCategories creates and stores an empty list. The leaf flag, compared against HAS_LEAF,
 * alone decides hasChild, whatever the size of the child list. A copy constructor clones the
 * descriptive fields only, and createEmptyCategory builds an "all" placeholder with id -1.
 */
package com.pelveza.WeCB.bean;

import com.fennotix.framework.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Category implements Serializable {
	
	private static final long serialVersionUID = 5454155825314635342L;

	public static final String TABLE_ALIAS = "类目信息";
	public static final String ALIAS_ID = "ID";
	public static final String ALIAS_SUPPLY_ID = "所属店铺";
	public static final String ALIAS_NAME = "名称";
	public static final String ALIAS_MODULE_TYPE = "模块类型";
	public static final String ALIAS_PARENT_ID = "上级分类";
	public static final String ALIAS_ORDER_INDEX = "推荐度";
	public static final String ALIAS_STATUS = "状态";
	public static final String ALIAS_FULL_PATH = "全路径";
	public static final String ALIAS_ICON = "封面";
	public static final String ALIAS_DES = "简介";
	public static final String ALIAS_CREATE_TIME = "创建时间";
	public static final String ALIAS_UPDATE_TIME = "更新时间";
	public static final String ALIAS_SPELL = "拼音";
	public static final String ALIAS_LEAF = "子类别";
	public static final String ALIAS_CREATE_USER = "创建者";
	public static final String ALIAS_UPDATE_USER = "更新者";
	public static final String ALIAS_TEMPLATE_PATH = "模板路径";

	/**
	 * Values for the leaf field; hasChild treats only 1 as having children.
	 */
	public static final int HAS_LEAF = 1;
	public static final int NO_LEAF = 0;
	
	public static final long DEFAULT_ID = 0;
	public static final String DEFAULT_NAME = "无";
	private String shopName;
	/**
	 * Null until setSubCategories runs or until the first getSubCategories call, which puts a new
	 * list in its place.
	 */
	private List<Category> subCategories;
	
	/**
	 * The string and numeric forms of each timestamp are set separately; this class never converts
	 * one into the other.
	 */
	private String	 		createTimeString;														
	private String 			createUser;																//创建者
	private long	 		createTime;																//创建时间
	private String 			updateTimeString;														
	private String 			updateUser;																//更新者
	private long	 		updateTime;																//更新时间
	private String 			spell;																	//拼音
	private Integer 		leaf;																	//子类别
	private Integer			subSize;
	/**
	 * A null leaf counts as no children, and so does any value other than HAS_LEAF; for example, a
	 * leaf of 2 gives false.
	 */
	public boolean hasChild() {
		return leaf != null && leaf == HAS_LEAF;
	}
	
	public List<Category> getSubCategories() {
		// The stored list itself is returned, so adding to it changes this category's children.
		if (subCategories == null) {
			subCategories = new ArrayList<>();
		}
		return subCategories;
	}

	/**
	 * Replaces the whole list with the JsonUtils parse of the JSON text; if that parse yields
	 * null, the next getSubCategories call creates an empty list.
	 */
	public void setSubCategories(String subCategories) {
		this.subCategories = JsonUtils.executeJsonArray(subCategories, Category.class);
	}
	
	public Category getParentCategory() {
		return parentCategory;
	}

	public void setParentCategory(Category parentCategory) {
		this.parentCategory = parentCategory;
	}

	/**
	 * A plain object reference; setSubCategories does not set it on the parsed children, so they
	 * have no link back to this node unless a caller sets one.
	 */
	private Category parentCategory;
	
	public long getRefId() {
		return refId;
	}

	public void setRefId(long refId) {
		this.refId = refId;
	}

	/**
	 * 关联ID
	 */
	private long refId;
	
	/**
	 * Copies supplyId, name, moduleType, orderIndex, status, des, spell and leaf only. Id,
	 * parentId, fullPath, icon, templatePath, timestamps, users, refId and children keep their
	 * defaults. A null source gives a category with every field at its default.
	 */
	public Category(Category category) {
		if (category == null) {
			return;
		}
		this.supplyId = category.getSupplyId();
		this.name = category.getName();
		this.moduleType = category.getModuleType();
		this.orderIndex = category.getOrderIndex();
		this.status = category.getStatus();
		this.des = category.getDes();
		this.spell = category.getSpell();
		this.leaf = category.getLeaf();
	}
	
	public Category(){
	}
	
	public Category(Long id){
		this.id = id;
	}

	/**
	 * The placeholder's id of -1 keeps it apart from DEFAULT_ID 0 and from any id copied in by the
	 * copy constructor, which leaves id at 0.
	 */
	public static Category createEmptyCategory() {
		Category ca = new Category();
		ca.setName("所有");
		ca.setId(-1);
		return ca;
	}
	/**
	 *ID
	 */
	private long id;
	
	/**
	 *名称
	 */
	private String name;
	
	/**
	 *所属店铺
	 */
	private Integer supplyId;
	
	/**
	 *模块类型
	 */
	private Integer moduleType;
	
	/**
	 *上级分类
	 */
	private long parentId;
	
	/**
	 *推荐度
	 */
	private Integer orderIndex;
	
	/**
	 *状态
	 */
	private Integer status;
	
	/**
	 *全路径
	 */
	private String fullPath;
	
	/**
	 *封面
	 */
	private String icon;
	
	private String templatePath;

	/**
	 *简介
	 */
	private String des;
	
	public void setId(long value){
		this.id = value;
	}

	public long getId(){
		return id;
	}
	
	public void setName(String value){
		this.name = value;
	}

	public String getName(){
		return name;
	}
	
	public void setSupplyId(Integer value){
		this.supplyId = value;
	}

	public Integer getSupplyId(){
		return supplyId;
	}
	
	public void setModuleType(Integer value){
		this.moduleType = value;
	}

	public Integer getModuleType(){
		return moduleType;
	}
	
	public void setParentId(long value){
		this.parentId = value;
	}

	public long getParentId(){
		return parentId;
	}
	
	public void setOrderIndex(Integer value){
		this.orderIndex = value;
	}

	public Integer getOrderIndex(){
		return orderIndex;
	}
	
	public void setStatus(Integer value){
		this.status = value;
	}

	public Integer getStatus(){
		return status;
	}
	
	public void setFullPath(String value){
		this.fullPath = value;
	}

	public String getFullPath(){
		return fullPath;
	}
	
	public void setIcon(String value){
		this.icon = value;
	}

	public String getIcon(){
		return icon;
	}
	
	public void setDes(String value){
		this.des = value;
	}

	public String getDes(){
		return des;
	}
	
	public void setCreateTimeString(String value){
		this.createTimeString = value;
	}

	public String getCreateTimeString(){
		return createTimeString;
	}
	
	public void setCreateTime(long value){
		this.createTime = value;
	}

	public long getCreateTime(){
		return createTime;
	}
	
	public void setUpdateTimeString(String value){
		this.updateTimeString = value;
	}

	public String getUpdateTimeString(){
		return updateTimeString;
	}
	
	public void setUpdateTime(long value){
		this.updateTime = value;
	}

	public long getUpdateTime(){
		return updateTime;
	}
	
	public void setSpell(String value){
		this.spell = value;
	}

	public String getSpell(){
		return spell;
	}
	
	public void setLeaf(Integer value){
		this.leaf = value;
	}

	public Integer getLeaf(){
		return leaf;
	}
	
	public String getCreateUser() {
		return createUser;
	}
	
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	
	public String getUpdateUser() {
		return updateUser;
	}
	
	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}
	
	public String getTemplatePath() {
		return templatePath;
	}
	
	public void setTemplatePath(String templatePath) {
		this.templatePath = templatePath;
	}

	public Integer getSubSize() {
		return subSize;
	}

	public void setSubSize(Integer subSize) {
		this.subSize = subSize;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	/**
	 * Returns the name alone, which is null when no name has been set.
	 */
	@Override
	public String toString() {
		return getName();
	}

}
