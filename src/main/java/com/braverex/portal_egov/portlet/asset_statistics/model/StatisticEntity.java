/*
 * Declares the model type as two long properties, entityId and groupId, on top of the portal's
 * BaseModel contract.
 */
package com.braverex.portal_egov.portlet.asset_statistics.model;

import com.liferay.portal.model.BaseModel;

public interface StatisticEntity extends BaseModel<StatisticEntity> {
	public long getEntityId();

	public void setEntityId(long entityId);

	public long getGroupId();

	public void setGroupId(long groupId);
}
