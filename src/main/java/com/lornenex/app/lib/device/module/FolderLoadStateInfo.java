/*
 * Records, for one folder id, its parent id and an action state that says how its cached content
 * should be handled next. The three ActionState codes are enforced only by lint, because the
 * @IntDef has SOURCE retention. Setters replace values with no checks.
 */
package com.lornenex.app.lib.device.module;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FolderLoadStateInfo {

    /**
     * 缓存视频刷新方式
     */
    @IntDef({
            ACTION_STATE_UN_INIT,
            ACTION_STATE_DO_UPDATE,
            ACTION_STATE_DO_NOTHING
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionState {

    }


    /**
     * 0 初次打开
     */
    public static final int ACTION_STATE_UN_INIT = 0;
    /**
     * 1 刷新数据
     */
    public static final int ACTION_STATE_DO_UPDATE = 1;
    /**
     * 2 不进行任何操作
     */
    public static final int ACTION_STATE_DO_NOTHING = 2;


    private long id;
    /**
     * A default-constructed instance starts with parentId -1 and id 0, so it can be told apart
     * from one built with a real parent id.
     */
    private long parentId = -1;
    /**
     * Starts at ACTION_STATE_UN_INIT (0) unless set through the full constructor or
     * setActionState.
     */
    private int actionState = ACTION_STATE_UN_INIT;

    public FolderLoadStateInfo(long id, long parentId, @ActionState int actionState) {
        this.id = id;
        this.parentId = parentId;
        this.actionState = actionState;
    }

    public FolderLoadStateInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @ActionState
    public int getActionState() {
        return actionState;
    }

    public void setActionState(@ActionState int actionState) {
        this.actionState = actionState;
    }

    @Override
    public String toString() {
        // Prints the numeric action state, for example actionState=1, rather than a constant name.
        return "FolderLoadStateInfo{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", actionState=" + actionState +
                '}';
    }
}
