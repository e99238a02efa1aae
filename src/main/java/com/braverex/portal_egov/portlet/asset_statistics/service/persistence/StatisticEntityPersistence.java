/*
 * Declares the storage operations for StatisticEntity rows keyed by a long entityId: create,
 * remove, update, single lookups, group-filtered and full listings, bulk deletes, counts and
 * result caching. Generic operations are inherited from the platform's BasePersistence.
 * Single-result find methods declare NoSuchStatisticEntityException, while their fetch
 * counterparts declare only SystemException.
 */
package com.braverex.portal_egov.portlet.asset_statistics.service.persistence;

import com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException;
import com.braverex.portal_egov.portlet.asset_statistics.model.StatisticEntity;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.service.persistence.BasePersistence;

import java.util.List;

public interface StatisticEntityPersistence extends
		BasePersistence<StatisticEntity> {

	public void cacheResult(StatisticEntity statisticEntity);

	public void cacheResult(List<StatisticEntity> statisticEntities);

	/**
	 * Unlike remove or updateImpl, this declares no SystemException.
	 */
	public StatisticEntity create(long entityId);

	public StatisticEntity remove(long entityId)
		throws NoSuchStatisticEntityException, SystemException;

	public StatisticEntity updateImpl(StatisticEntity statisticEntity,
		boolean merge) throws SystemException;

	public StatisticEntity findByPrimaryKey(long entityId)
		throws NoSuchStatisticEntityException, SystemException;

	/**
	 * Lookup by key, like findByPrimaryKey, but without the NoSuchStatisticEntityException in its
	 * signature.
	 */
	public StatisticEntity fetchByPrimaryKey(long entityId)
		throws SystemException;

	public java.util.List<StatisticEntity> findByGroup(long groupId)
		throws SystemException;

	/**
	 * start and end select a slice of the matches; for example, 0 and 20 asks for up to the first
	 * 20.
	 */
	public java.util.List<StatisticEntity> findByGroup(long groupId, int start,
		int end) throws SystemException;

	public java.util.List<StatisticEntity> findByGroup(long groupId, int start,
		int end, OrderByComparator orderByComparator) throws SystemException;

	public StatisticEntity findByGroup_First(long groupId,
		OrderByComparator orderByComparator)
		throws NoSuchStatisticEntityException, SystemException;

	public StatisticEntity fetchByGroup_First(long groupId,
		OrderByComparator orderByComparator) throws SystemException;

	public StatisticEntity findByGroup_Last(long groupId,
		OrderByComparator orderByComparator)
		throws NoSuchStatisticEntityException, SystemException;

	public StatisticEntity fetchByGroup_Last(long groupId,
		OrderByComparator orderByComparator) throws SystemException;

	/**
	 * The array holds entityId's neighbours within groupId, in the order set by orderByComparator.
	 */
	public StatisticEntity[] findByGroup_PrevAndNext(long entityId,
		long groupId, OrderByComparator orderByComparator)
		throws NoSuchStatisticEntityException, SystemException;

	public java.util.List<StatisticEntity> findAll() throws SystemException;

	public java.util.List<StatisticEntity> findAll(int start, int end)
		throws SystemException;

	public java.util.List<StatisticEntity> findAll(int start, int end,
		OrderByComparator orderByComparator) throws SystemException;

	/**
	 * Deletes only groupId's rows; removeAll below clears every row.
	 */
	public void removeByGroup(long groupId) throws SystemException;

	public void removeAll() throws SystemException;

	/**
	 * Pairs with the ranged findByGroup calls, giving the total to page through.
	 */
	public int countByGroup(long groupId) throws SystemException;

	public int countAll() throws SystemException;
}
