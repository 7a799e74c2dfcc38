/*
 * Holds one group entry: a name, a parent and a current folder id, a timestamp and three flags for
 * selection and folder tagging. Identity in equals and hashCode rests on the name and the two
 * folder ids only, so the timestamp and the flags never affect it. Every field can be changed
 * through a setter.
 */
package com.lornenex.app.lib.device.module;

import java.util.Objects;

/**
 * 分组信息实体
 */
public class GroupInfo {
	private long timestamp;
	private String groupName;
	private boolean enableSelector;
	private boolean isSelect;
	private long parentFolderId;
	private long currentFolderId;
	/**
	 * 标识文件夹
	 */
	private boolean otherFolderTag;

	/**
	 * Leaves the timestamp at 0 and all three flags false.
	 */
	public GroupInfo(String groupName, long parentFolderId, long currentFolderId) {
		this.groupName = groupName;
		this.parentFolderId = parentFolderId;
		this.currentFolderId = currentFolderId;
	}

	/**
	 * Equal when both folder ids match and the names are equal or both null. These fields have
	 * setters, so changing one while the object sits in a HashSet or serves as a HashMap key
	 * breaks lookups.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof GroupInfo)) return false;

		GroupInfo other = (GroupInfo) o;

		if (parentFolderId != other.parentFolderId) return false;
		if (currentFolderId != other.currentFolderId) return false;
		return Objects.equals(groupName, other.groupName);
	}

	public long getCurrentFolderId() {
		return currentFolderId;
	}

	public boolean getEnableSelector() {
		return enableSelector;
	}

	public String getGroupName() {
		return groupName;
	}

	public boolean getIsSelect() {
		return isSelect;
	}

	public boolean getOtherFolderTag() {
		return otherFolderTag;
	}

	public long getParentFolderId() {
		return parentFolderId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Folds each long the way Long.hashCode does, then combines the parts with 31. Example: a null
	 * name, parent 1 and current 2 give 0, then 31*0+1 = 1, then 31*1+2 = 33. It uses the same
	 * three fields as equals, so equal objects hash alike.
	 */
	@Override
	public int hashCode() {
		int result = groupName != null ? groupName.hashCode() : 0;
		result = 31 * result + (int) (parentFolderId ^ (parentFolderId >>> 32));
		result = 31 * result + (int) (currentFolderId ^ (currentFolderId >>> 32));
		return result;
	}

	public void setCurrentFolderId(long currentFolderId) {
		this.currentFolderId = currentFolderId;
	}

	public void setEnableSelector(boolean enableSelector) {
		this.enableSelector = enableSelector;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setOtherFolderTag(boolean otherFolderTag) {
		this.otherFolderTag = otherFolderTag;
	}

	public void setParentFolderId(long parentFolderId) {
		this.parentFolderId = parentFolderId;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public GroupInfo(long timestamp, String groupName, boolean enableSelector, boolean isSelect, long parentFolderId, long currentFolderId, boolean otherFolderTag) {
		this.timestamp = timestamp;
		this.groupName = groupName;
		this.enableSelector = enableSelector;
		this.isSelect = isSelect;
		this.parentFolderId = parentFolderId;
		this.currentFolderId = currentFolderId;
		this.otherFolderTag = otherFolderTag;
	}

	public GroupInfo() {
	}

}
