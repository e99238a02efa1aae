package com.braverex.portal_egov.portlet.asset_statistics.service.persistence;

import com.braverex.portal_egov.portlet.asset_statistics.model.StatisticEntity;
import com.braverex.portal_egov.portlet.asset_statistics.service.ClpSerializer;
import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.ReferenceRegistry;
import com.liferay.portal.service.ServiceContext;

import java.util.List;

/**
 * Static facade over StatisticEntityPersistence. Every method delegates to getPersistence(), so
 * the first call of any of them triggers the bean lookup.
 */
public class StatisticEntityUtil {
	/**
	 * Drops every cached StatisticEntity, so the next lookup goes back to the database.
	 */
	public static void clearCache() {
		getPersistence().clearCache();
	}

	/**
	 * Evicts only this entity from the cache; other cached rows stay.
	 */
	public static void clearCache(StatisticEntity statisticEntity) {
		getPersistence().clearCache(statisticEntity);
	}

	/**
	* @see BasePersistence#countWithDynamicQuery(DynamicQuery)
	*/
	public static long countWithDynamicQuery(DynamicQuery dynamicQuery)
		throws SystemException {
		// Unlike countAll and countByGroup, this returns a long.
		return getPersistence().countWithDynamicQuery(dynamicQuery);
	}

	/**
	* @see BasePersistence#findWithDynamicQuery(DynamicQuery)
	*/
	public static List<StatisticEntity> findWithDynamicQuery(
		DynamicQuery dynamicQuery) throws SystemException {
		return getPersistence().findWithDynamicQuery(dynamicQuery);
	}

	/**
	* @see BasePersistence#findWithDynamicQuery(DynamicQuery, int, int)
	*/
	public static List<StatisticEntity> findWithDynamicQuery(
		DynamicQuery dynamicQuery, int start, int end)
		throws SystemException {
		// start is inclusive and end exclusive. For example, start 40 and end 60 return rows 40 to
		// 59, which is the third page of 20.
		return getPersistence().findWithDynamicQuery(dynamicQuery, start, end);
	}

	/**
	* @see BasePersistence#findWithDynamicQuery(DynamicQuery, int, int,
	*      OrderByComparator)
	*/
	public static List<StatisticEntity> findWithDynamicQuery(
		DynamicQuery dynamicQuery, int start, int end,
		OrderByComparator orderByComparator) throws SystemException {
		return getPersistence()
				   .findWithDynamicQuery(dynamicQuery, start, end,
			orderByComparator);
	}

	/**
	* @see BasePersistence#update(BaseModel, boolean)
	*/
	public static StatisticEntity update(StatisticEntity statisticEntity,
		boolean merge) throws SystemException {
		// merge is passed through unchanged; its meaning is decided by the persistence
		// implementation.
		return getPersistence().update(statisticEntity, merge);
	}

	/**
	* @see BasePersistence#update(BaseModel, boolean, ServiceContext)
	*/
	public static StatisticEntity update(StatisticEntity statisticEntity,
		boolean merge, ServiceContext serviceContext) throws SystemException {
		return getPersistence().update(statisticEntity, merge, serviceContext);
	}

	/**
	* Caches the statistic entity.
	*
	* @param statisticEntity the statistic entity
	*/
	public static void cacheResult(StatisticEntity statisticEntity) {
		getPersistence().cacheResult(statisticEntity);
	}

	/**
	* Caches the statistic entities.
	*
	* @param statisticEntities the statistic entities
	*/
	public static void cacheResult(List<StatisticEntity> statisticEntities) {
		getPersistence().cacheResult(statisticEntities);
	}

	/**
	* Creates a new statistic entity with the primary key.
	*
	* @param entityId the primary key for the new statistic entity
	* @return the new statistic entity
	*/
	public static StatisticEntity create(long entityId) {
		return getPersistence().create(entityId);
	}

	/**
	* Removes the statistic entity with the primary key from the database.
	*
	* @param entityId the primary key of the statistic entity
	* @return the statistic entity that was removed
	* @throws com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException if a statistic entity with the primary key could not be found
	* @throws SystemException if a system exception occurred
	*/
	public static StatisticEntity remove(long entityId)
		throws com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException,
			SystemException {
		return getPersistence().remove(entityId);
	}

	/**
	 * Calls the persistence updateImpl directly. The update methods above go through the
	 * BasePersistence update entry point instead.
	 */
	public static StatisticEntity updateImpl(
		StatisticEntity statisticEntity, boolean merge)
		throws SystemException {
		return getPersistence().updateImpl(statisticEntity, merge);
	}

	/**
	* Returns the statistic entity with the primary key or throws a {@link com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException} if it could not be found.
	*
	* @param entityId the primary key of the statistic entity
	* @return the statistic entity
	* @throws com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException if a statistic entity with the primary key could not be found
	* @throws SystemException if a system exception occurred
	*/
	public static StatisticEntity findByPrimaryKey(long entityId)
		throws com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException,
			SystemException {
		return getPersistence().findByPrimaryKey(entityId);
	}

	/**
	* Returns the statistic entity with the primary key or returns <code>null</code> if it could not be found.
	*
	* @param entityId the primary key of the statistic entity
	* @return the statistic entity, or <code>null</code> if a statistic entity with the primary key could not be found
	* @throws SystemException if a system exception occurred
	*/
	public static StatisticEntity fetchByPrimaryKey(long entityId)
		throws SystemException {
		return getPersistence().fetchByPrimaryKey(entityId);
	}

	/**
	* Returns all the statistic entities where groupId = &#63;.
	*
	* @param groupId the group ID
	* @return the matching statistic entities
	* @throws SystemException if a system exception occurred
	*/
	public static java.util.List<StatisticEntity> findByGroup(long groupId)
		throws SystemException {
		return getPersistence().findByGroup(groupId);
	}

	/**
	* Returns a range of all the statistic entities where groupId = &#63;.
	*
	* @param groupId the group ID
	* @param start the lower bound of the range of statistic entities
	* @param end the upper bound of the range of statistic entities (not inclusive)
	* @return the range of matching statistic entities
	* @throws SystemException if a system exception occurred
	*/
	public static java.util.List<StatisticEntity> findByGroup(long groupId,
		int start, int end) throws SystemException {
		// With start 0 and end 10, at most the first 10 rows of the group are returned.
		return getPersistence().findByGroup(groupId, start, end);
	}

	/**
	* Returns an ordered range of all the statistic entities where groupId = &#63;.
	*
	* @param groupId the group ID
	* @param start the lower bound of the range of statistic entities
	* @param end the upper bound of the range of statistic entities (not inclusive)
	* @param orderByComparator the comparator to order the results by
	* @return the ordered range of matching statistic entities
	* @throws SystemException if a system exception occurred
	*/
	public static java.util.List<StatisticEntity> findByGroup(long groupId,
		int start, int end, OrderByComparator orderByComparator)
		throws SystemException {
		return getPersistence()
				   .findByGroup(groupId, start, end, orderByComparator);
	}

	/**
	* Returns the first statistic entity in the ordered set where groupId = &#63;.
	*
	* @param groupId the group ID
	* @param orderByComparator the comparator to order the set by
	* @return the first matching statistic entity
	* @throws com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException if a matching statistic entity could not be found
	* @throws SystemException if a system exception occurred
	*/
	public static StatisticEntity findByGroup_First(long groupId,
		OrderByComparator orderByComparator)
		throws com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException,
			SystemException {
		// Throws when the group has no rows; use fetchByGroup_First to get null in that case.
		return getPersistence().findByGroup_First(groupId, orderByComparator);
	}

	/**
	* Returns the first statistic entity in the ordered set where groupId = &#63;.
	*
	* @param groupId the group ID
	* @param orderByComparator the comparator to order the set by
	* @return the first matching statistic entity, or <code>null</code> if a matching statistic entity could not be found
	* @throws SystemException if a system exception occurred
	*/
	public static StatisticEntity fetchByGroup_First(long groupId,
		OrderByComparator orderByComparator) throws SystemException {
		return getPersistence().fetchByGroup_First(groupId, orderByComparator);
	}

	/**
	* Returns the last statistic entity in the ordered set where groupId = &#63;.
	*
	* @param groupId the group ID
	* @param orderByComparator the comparator to order the set by
	* @return the last matching statistic entity
	* @throws com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException if a matching statistic entity could not be found
	* @throws SystemException if a system exception occurred
	*/
	public static StatisticEntity findByGroup_Last(long groupId,
		OrderByComparator orderByComparator)
		throws com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException,
			SystemException {
		return getPersistence().findByGroup_Last(groupId, orderByComparator);
	}

	/**
	* Returns the last statistic entity in the ordered set where groupId = &#63;.
	*
	* @param groupId the group ID
	* @param orderByComparator the comparator to order the set by
	* @return the last matching statistic entity, or <code>null</code> if a matching statistic entity could not be found
	* @throws SystemException if a system exception occurred
	*/
	public static StatisticEntity fetchByGroup_Last(long groupId,
		OrderByComparator orderByComparator) throws SystemException {
		return getPersistence().fetchByGroup_Last(groupId, orderByComparator);
	}

	/**
	* Returns the statistic entities before and after the current statistic entity in the ordered set where groupId = &#63;.
	*
	* @param entityId the primary key of the current statistic entity
	* @param groupId the group ID
	* @param orderByComparator the comparator to order the set by
	* @return the previous, current, and next statistic entity
	* @throws com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException if a statistic entity with the primary key could not be found
	* @throws SystemException if a system exception occurred
	*/
	public static StatisticEntity[] findByGroup_PrevAndNext(long entityId,
		long groupId, OrderByComparator orderByComparator)
		throws com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException,
			SystemException {
		// The entity identified by entityId must exist, or NoSuchStatisticEntityException is
		// thrown.
		return getPersistence()
				   .findByGroup_PrevAndNext(entityId, groupId,
			orderByComparator);
	}

	/**
	* Returns all the statistic entities.
	*
	* @return the statistic entities
	* @throws SystemException if a system exception occurred
	*/
	public static java.util.List<StatisticEntity> findAll()
		throws SystemException {
		return getPersistence().findAll();
	}

	/**
	* Returns a range of all the statistic entities.
	*
	* @param start the lower bound of the range of statistic entities
	* @param end the upper bound of the range of statistic entities (not inclusive)
	* @return the range of statistic entities
	* @throws SystemException if a system exception occurred
	*/
	public static java.util.List<StatisticEntity> findAll(int start, int end)
		throws SystemException {
		// Same range rule as findByGroup: end is exclusive, so 0 and 5 give at most 5 rows.
		return getPersistence().findAll(start, end);
	}

	/**
	* Returns an ordered range of all the statistic entities.
	*
	* @param start the lower bound of the range of statistic entities
	* @param end the upper bound of the range of statistic entities (not inclusive)
	* @param orderByComparator the comparator to order the results by
	* @return the ordered range of statistic entities
	* @throws SystemException if a system exception occurred
	*/
	public static java.util.List<StatisticEntity> findAll(int start, int end,
		OrderByComparator orderByComparator) throws SystemException {
		return getPersistence().findAll(start, end, orderByComparator);
	}

	/**
	* Removes all the statistic entities where groupId = &#63; from the database.
	*
	* @param groupId the group ID
	* @throws SystemException if a system exception occurred
	*/
	public static void removeByGroup(long groupId) throws SystemException {
		// Deletes every row of the group in one call; after it, countByGroup for that groupId
		// returns 0.
		getPersistence().removeByGroup(groupId);
	}

	/**
	* Removes all the statistic entities from the database.
	*
	* @throws SystemException if a system exception occurred
	*/
	public static void removeAll() throws SystemException {
		// Deletes all statistic entities across every group, not only those of one group.
		getPersistence().removeAll();
	}

	/**
	* Returns the number of statistic entities where groupId = &#63;.
	*
	* @param groupId the group ID
	* @return the number of matching statistic entities
	* @throws SystemException if a system exception occurred
	*/
	public static int countByGroup(long groupId) throws SystemException {
		return getPersistence().countByGroup(groupId);
	}

	/**
	* Returns the number of statistic entities.
	*
	* @return the number of statistic entities
	* @throws SystemException if a system exception occurred
	*/
	public static int countAll() throws SystemException {
		return getPersistence().countAll();
	}

	/**
	 * Looks up the persistence bean once and keeps it in the static field. While the field is
	 * still null, every call repeats the lookup.
	 */
	public static StatisticEntityPersistence getPersistence() {
		// This check is not synchronized, so concurrent first calls may each perform the lookup.
		// The last assignment wins.
		if (_persistence == null) {
			// The bean is resolved in the servlet context named by ClpSerializer, under the
			// interface's fully qualified class name. Both names must match the bean registration
			// for the lookup to find it.
			_persistence = (StatisticEntityPersistence)PortletBeanLocatorUtil.locate(ClpSerializer.getServletContextName(),
					StatisticEntityPersistence.class.getName());

			// The string must name the static field exactly. Renaming _persistence without
			// updating this literal breaks the registration.
			ReferenceRegistry.registerReference(StatisticEntityUtil.class,
				"_persistence");
		}

		return _persistence;
	}

	public void setPersistence(StatisticEntityPersistence persistence) {
	}

	/**
	 * Assigned only inside getPersistence(); setPersistence leaves it untouched.
	 */
	private static StatisticEntityPersistence _persistence;
}
