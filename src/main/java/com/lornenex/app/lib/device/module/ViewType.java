/*
 * Defines four int view-type constants. A source-only IntDef annotation lets lint flag any int
 * outside them wherever Type is applied.
 */
package com.lornenex.app.lib.device.module;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ViewType {
	int VIEW_TYPE_GROUP = 1;
	int VIEW_TYPE_CONTENT = 2;
	int VIEW_TYPE_EMPTY = 3;
	int VIEW_TYPE_MILEAGE = 4;

	@IntDef(value = {VIEW_TYPE_GROUP, VIEW_TYPE_CONTENT, VIEW_TYPE_EMPTY, VIEW_TYPE_MILEAGE})
	@Retention(RetentionPolicy.SOURCE)
	@interface Type {}
}
