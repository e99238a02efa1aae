/*
 * Holds the two long fields of a statistic record. entityId is the primary key and the ordering
 * key, and both fields go into its XML form and its cache copies.
 */
package com.braverex.portal_egov.portlet.asset_statistics.model.impl;

import com.braverex.portal_egov.portlet.asset_statistics.model.StatisticEntity;
import com.liferay.portal.model.CacheModel;
import com.liferay.portal.model.impl.BaseModelImpl;

import java.io.Serializable;

public class StatisticEntityImpl extends BaseModelImpl<StatisticEntity>
	implements StatisticEntity {
	public long getEntityId() {
		return _entityId;
	}

	public void setEntityId(long entityId) {
		_entityId = entityId;
	}

	public long getGroupId() {
		return _groupId;
	}

	public void setGroupId(long groupId) {
		_groupId = groupId;
	}

	/**
	 * Boxes entityId into a Long. setPrimaryKeyObj expects the same type back: any other
	 * Serializable fails the cast with ClassCastException, and null fails unboxing with
	 * NullPointerException.
	 */
	public Serializable getPrimaryKeyObj() {
		return _entityId;
	}

	public void setPrimaryKeyObj(Serializable primaryKeyObj) {
		setEntityId((Long)primaryKeyObj);
	}

	public Class<?> getModelClass() {
		return StatisticEntity.class;
	}

	public String getModelClassName() {
		return StatisticEntity.class.getName();
	}

	@Override
	public Object clone() {
		// Copies only entityId and groupId into a new instance, so later changes to either object
		// do not reach the other.
		StatisticEntityImpl statisticEntityImpl = new StatisticEntityImpl();

		statisticEntityImpl.setEntityId(getEntityId());
		statisticEntityImpl.setGroupId(getGroupId());

		return statisticEntityImpl;
	}

	public int compareTo(StatisticEntity statisticEntity) {
		// Orders by entityId ascending. Long.compare avoids the overflow that subtracting two
		// longs could cause.
		return Long.compare(getEntityId(), statisticEntity.getEntityId());
	}

	// The entity cache keeps a copy and hands out a fresh copy of it on each hit.
	@Override
	public CacheModel<StatisticEntity> toCacheModel() {
		// The snapshot is taken here, so setter calls on this instance after it is cached do not
		// change what the cache hands out.
		StatisticEntity statisticEntity = (StatisticEntity)clone();

		return () -> (StatisticEntity)statisticEntity.clone();
	}

	public String toXmlString() {
		return "<model><model-name>" + getModelClassName() +
			"</model-name><entityId>" + getEntityId() + "</entityId><groupId>" +
			getGroupId() + "</groupId></model>";
	}

	private long _entityId;
	private long _groupId;
}
