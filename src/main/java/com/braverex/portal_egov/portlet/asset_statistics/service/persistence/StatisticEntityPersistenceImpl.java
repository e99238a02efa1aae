/*
 * Stores and reads statistic records through Hibernate sessions and the portal entity cache.
 * Primary-key lookups check the cache first, fall back to the database and cache what they find.
 * Group queries and counts build HQL from shared constants and go through list, uniqueResult and
 * createQuery, and every list they return is cached as well. Every operation opens its own
 * session, closes it in finally and converts failures with processException. Writes and removals
 * touch the cache only after the session work succeeds.
 */
package com.braverex.portal_egov.portlet.asset_statistics.service.persistence;

import com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException;
import com.braverex.portal_egov.portlet.asset_statistics.model.StatisticEntity;
import com.braverex.portal_egov.portlet.asset_statistics.model.impl.StatisticEntityImpl;
import com.liferay.portal.kernel.dao.orm.EntityCacheUtil;
import com.liferay.portal.kernel.dao.orm.Query;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.StringBundler;
import com.liferay.portal.service.persistence.impl.BasePersistenceImpl;

import java.util.List;

public class StatisticEntityPersistenceImpl extends BasePersistenceImpl<StatisticEntity>
	implements StatisticEntityPersistence {
	/**
	 * Keys the entry by implementation class and primary key, the same key that fetchByPrimaryKey
	 * and clearCache(entity) use. The true argument enables the entity cache for this call.
	 */
	public void cacheResult(StatisticEntity statisticEntity) {
		EntityCacheUtil.putResult(true, StatisticEntityImpl.class,
			statisticEntity.getPrimaryKeyObj(), statisticEntity);
	}

	public void cacheResult(List<StatisticEntity> statisticEntities) {
		for (StatisticEntity statisticEntity : statisticEntities) {
			cacheResult(statisticEntity);
		}
	}

	@Override
	public void clearCache() {
		// Drops every cached record of this class. Records that were cached but never written to
		// the database are then gone for good.
		EntityCacheUtil.clearCache(StatisticEntityImpl.class.getName());
	}

	@Override
	public void clearCache(StatisticEntity statisticEntity) {
		EntityCacheUtil.removeResult(true, StatisticEntityImpl.class,
			statisticEntity.getPrimaryKeyObj());
	}

	/**
	 * Builds an unsaved instance only. The new flag makes updateImpl insert it with save.
	 */
	public StatisticEntity create(long entityId) {
		StatisticEntity statisticEntity = new StatisticEntityImpl();

		statisticEntity.setNew(true);
		statisticEntity.setEntityId(entityId);

		return statisticEntity;
	}

	public StatisticEntity remove(long entityId)
		throws NoSuchStatisticEntityException, SystemException {
		// Looks the record up first, so a missing key throws NoSuchStatisticEntityException
		// instead of silently removing nothing.
		return remove(findByPrimaryKey(entityId));
	}

	@Override
	protected StatisticEntity removeImpl(StatisticEntity statisticEntity)
		throws SystemException {
		Session session = null;

		try {
			session = openSession();

			// Re-reads the row in this session and deletes that instance rather than the argument,
			// which may be a detached or cached copy. When no row exists nothing is deleted, yet
			// the cache entry is still cleared and the argument returned.
			Object persisted = session.get(StatisticEntityImpl.class,
					statisticEntity.getPrimaryKeyObj());

			if (persisted != null) {
				session.delete(persisted);
			}
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		// Runs only when the delete did not throw, and only after the session is closed.
		clearCache(statisticEntity);

		return statisticEntity;
	}

	@Override
	public StatisticEntity updateImpl(StatisticEntity statisticEntity,
		boolean merge) throws SystemException {
		Session session = null;

		try {
			session = openSession();

			// A new record is always inserted, whatever merge says. Otherwise merge copies the
			// state onto the session's persistent instance, and saveOrUpdate attaches the object
			// itself.
			if (statisticEntity.isNew()) {
				session.save(statisticEntity);
			}
			else if (merge) {
				session.merge(statisticEntity);
			}
			else {
				session.saveOrUpdate(statisticEntity);
			}
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		// Cleared only after a successful write, so a later update of the same object takes the
		// merge or saveOrUpdate path instead of inserting twice. The cache then holds the state
		// just written.
		statisticEntity.setNew(false);

		cacheResult(statisticEntity);

		return statisticEntity;
	}

	public StatisticEntity findByPrimaryKey(long entityId)
		throws NoSuchStatisticEntityException, SystemException {
		StatisticEntity statisticEntity = fetchByPrimaryKey(entityId);

		if (statisticEntity == null) {
			throw new NoSuchStatisticEntityException(
				"No StatisticEntity exists with the primary key " + entityId);
		}

		return statisticEntity;
	}

	public StatisticEntity fetchByPrimaryKey(long entityId)
		throws SystemException {
		// A cache hit is returned without touching the database, so an entity put there by
		// cacheResult is found even if it was never saved.
		StatisticEntity statisticEntity = (StatisticEntity)EntityCacheUtil.getResult(true,
				StatisticEntityImpl.class, entityId);

		if (statisticEntity != null) {
			return statisticEntity;
		}

		Session session = null;

		try {
			session = openSession();

			statisticEntity = (StatisticEntity)session.get(StatisticEntityImpl.class,
					entityId);
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}

		// A missing row is not cached, so each lookup of an absent key goes to the database again.
		if (statisticEntity != null) {
			cacheResult(statisticEntity);
		}

		return statisticEntity;
	}

	public List<StatisticEntity> findByGroup(long groupId)
		throws SystemException {
		// QueryUtil.ALL_POS for both bounds means no paging.
		return findByGroup(groupId, QueryUtil.ALL_POS, QueryUtil.ALL_POS, null);
	}

	public List<StatisticEntity> findByGroup(long groupId, int start, int end)
		throws SystemException {
		return findByGroup(groupId, start, end, null);
	}

	/**
	 * start is inclusive and end exclusive: over ids 1, 2, 3 the range 1 to 3 gives 2 and 3.
	 */
	public List<StatisticEntity> findByGroup(long groupId, int start, int end,
		OrderByComparator orderByComparator) throws SystemException {
		return list(_SQL_SELECT_STATISTICENTITY + _FINDER_COLUMN_GROUP_GROUPID,
			groupId, start, end, orderByComparator);
	}

	public StatisticEntity findByGroup_First(long groupId,
		OrderByComparator orderByComparator)
		throws NoSuchStatisticEntityException, SystemException {
		return found(fetchByGroup_First(groupId, orderByComparator), groupId);
	}

	public StatisticEntity fetchByGroup_First(long groupId,
		OrderByComparator orderByComparator) throws SystemException {
		return first(findByGroup(groupId, 0, 1, orderByComparator));
	}

	public StatisticEntity findByGroup_Last(long groupId,
		OrderByComparator orderByComparator)
		throws NoSuchStatisticEntityException, SystemException {
		return found(fetchByGroup_Last(groupId, orderByComparator), groupId);
	}

	public StatisticEntity fetchByGroup_Last(long groupId,
		OrderByComparator orderByComparator) throws SystemException {
		// With count rows the last one sits at index count - 1, so the range count - 1 to count
		// holds it alone: for 3 rows, index 2. An empty group gives the range -1 to 0, the list is
		// empty, and first returns null.
		int count = countByGroup(groupId);

		return first(findByGroup(groupId, count - 1, count, orderByComparator));
	}

	public StatisticEntity[] findByGroup_PrevAndNext(long entityId,
		long groupId, OrderByComparator orderByComparator)
		throws NoSuchStatisticEntityException, SystemException {
		// findByPrimaryKey runs first, so an unknown entityId throws before the group is loaded.
		// The middle slot holds that lookup's object, not the list element.
		StatisticEntity[] array = {null, findByPrimaryKey(entityId), null};

		List<StatisticEntity> statisticEntities = findByGroup(groupId,
				QueryUtil.ALL_POS, QueryUtil.ALL_POS, orderByComparator);

		// Scans the whole ordered group for the id; if the record is not in this group, both
		// neighbours stay null. For ids 3, 2, 1 in descending order, id 2 gives 3, 2, 1 and id 3
		// gives null, 3, 2.
		for (int i = 0; i < statisticEntities.size(); i++) {
			if (statisticEntities.get(i).getEntityId() == entityId) {
				array[0] = (i > 0) ? statisticEntities.get(i - 1) : null;
				array[2] = (i + 1 < statisticEntities.size())
					? statisticEntities.get(i + 1) : null;
			}
		}

		return array;
	}

	public List<StatisticEntity> findAll() throws SystemException {
		return findAll(QueryUtil.ALL_POS, QueryUtil.ALL_POS, null);
	}

	public List<StatisticEntity> findAll(int start, int end)
		throws SystemException {
		return findAll(start, end, null);
	}

	public List<StatisticEntity> findAll(int start, int end,
		OrderByComparator orderByComparator) throws SystemException {
		return list(_SQL_SELECT_STATISTICENTITY, null, start, end,
			orderByComparator);
	}

	public void removeByGroup(long groupId) throws SystemException {
		// Loads the records first, then removes each through remove(model), so every row is
		// deleted and its cache entry cleared one at a time.
		for (StatisticEntity statisticEntity : findByGroup(groupId)) {
			remove(statisticEntity);
		}
	}

	public void removeAll() throws SystemException {
		for (StatisticEntity statisticEntity : findAll()) {
			remove(statisticEntity);
		}
	}

	public int countByGroup(long groupId) throws SystemException {
		// The HQL COUNT yields a Long, narrowed here to int.
		return ((Long)uniqueResult(_SQL_COUNT_STATISTICENTITY +
			_FINDER_COLUMN_GROUP_GROUPID, groupId)).intValue();
	}

	public int countAll() throws SystemException {
		return ((Long)uniqueResult(_SQL_COUNT_STATISTICENTITY, null)).intValue();
	}

	protected List<StatisticEntity> list(String sql, Long groupId, int start,
		int end, OrderByComparator orderByComparator) throws SystemException {
		StringBundler query = new StringBundler(sql);

		// With a comparator, its order-by fields are appended with the statisticEntity. alias
		// prefix. Without one, ascending entityId gives a fixed order so paging ranges stay
		// consistent.
		if (orderByComparator != null) {
			appendOrderByComparator(query, _ORDER_BY_ENTITY_ALIAS,
				orderByComparator);
		}
		else {
			query.append(_ORDER_BY_PRIMARY_KEY);
		}

		Session session = null;

		try {
			session = openSession();

			@SuppressWarnings("unchecked")
			List<StatisticEntity> list = (List<StatisticEntity>)QueryUtil.list(createQuery(
						session, query.toString(), groupId), getDialect(), start,
					end);

			cacheResult(list);

			return list;
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	protected Object uniqueResult(String sql, Long groupId)
		throws SystemException {
		Session session = null;

		try {
			session = openSession();

			return createQuery(session, sql, groupId).uniqueResult();
		}
		catch (Exception e) {
			throw processException(e);
		}
		finally {
			closeSession(session);
		}
	}

	protected Query createQuery(Session session, String sql, Long groupId) {
		Query q = session.createQuery(sql);

		// A null groupId means the HQL has no ? mark, as for findAll and countAll. Otherwise the
		// value fills the single positional parameter at index 0.
		if (groupId != null) {
			q.setLong(0, groupId);
		}

		return q;
	}

	protected StatisticEntity first(List<StatisticEntity> statisticEntities) {
		// An empty list gives null, which fetch methods return as is and found turns into an
		// exception.
		return statisticEntities.isEmpty() ? null : statisticEntities.get(0);
	}

	protected StatisticEntity found(StatisticEntity statisticEntity,
		long groupId) throws NoSuchStatisticEntityException {
		if (statisticEntity == null) {
			throw new NoSuchStatisticEntityException(
				"No StatisticEntity exists with the key {groupId=" + groupId + "}");
		}

		return statisticEntity;
	}

	/**
	 * HQL on the mapped entity name with alias statisticEntity; the finder and order-by constants
	 * below rely on that alias.
	 */
	private static final String _SQL_SELECT_STATISTICENTITY = "SELECT statisticEntity FROM StatisticEntity statisticEntity";
	private static final String _SQL_COUNT_STATISTICENTITY = "SELECT COUNT(statisticEntity) FROM StatisticEntity statisticEntity";
	private static final String _FINDER_COLUMN_GROUP_GROUPID = " WHERE statisticEntity.groupId = ?";
	private static final String _ORDER_BY_ENTITY_ALIAS = "statisticEntity.";
	private static final String _ORDER_BY_PRIMARY_KEY = " ORDER BY statisticEntity.entityId ASC";
}
