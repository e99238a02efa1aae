/*
 * Exercises the persistence layer through StatisticEntityUtil against the in-memory host. Each
 * test starts from records 1 to 3 in group 10 and record 4 in group 20, with the cache emptied.
 * The tests cover the three write paths of updateImpl, key lookups and removal, paged and ordered
 * group queries, first, last and neighbour lookups, counts, dynamic queries and the cache itself.
 * The _DESC comparator gives descending entityId both in memory and in HQL, and ids turns results
 * into their entity ids, keeping nulls.
 */
package com.braverex.portal_egov.portlet.asset_statistics.service.persistence;

import static org.junit.Assert.*;

import com.braverex.portal_egov.portlet.asset_statistics.NoSuchStatisticEntityException;
import com.braverex.portal_egov.portlet.asset_statistics.model.StatisticEntity;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.QueryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.service.ServiceContext;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

import portalstub.PortalHost;

public class StatisticEntityUtilTest {
	@Before
	public void setUp() throws Exception {
		PortalHost.start();
		// PortalHost.start returns early after the first call, so the in-memory database outlives
		// each test. Removing everything first keeps tests from seeing each other's rows.
		StatisticEntityUtil.removeAll();

		for (long entityId = 1; entityId <= 4; entityId++) {
			StatisticEntity statisticEntity = StatisticEntityUtil.create(entityId);

			statisticEntity.setGroupId((entityId < 4) ? 10 : 20);
			StatisticEntityUtil.update(statisticEntity, false);
		}

		// Empties the cache so lookups read the rows just stored instead of entries left by an
		// earlier test, such as testCache.
		StatisticEntityUtil.clearCache();
	}

	@Test
	public void testStoreAndUpdate() throws Exception {
		StatisticEntity statisticEntity = StatisticEntityUtil.create(5);

		assertTrue(statisticEntity.isNew());
		// Record 5 is new, so it is inserted even though merge is true. Record 6 below takes the
		// same save path through updateImpl directly.
		StatisticEntityUtil.update(statisticEntity, true, new ServiceContext());
		assertFalse(statisticEntity.isNew());
		StatisticEntityUtil.updateImpl(StatisticEntityUtil.create(6), false);

		// Record 1 goes through the merge path and record 2 through saveOrUpdate, and both move to
		// group 30. With the 4 original records plus 5 and 6, the total is 6.
		statisticEntity = StatisticEntityUtil.findByPrimaryKey(1);
		statisticEntity.setGroupId(30);
		StatisticEntityUtil.update(statisticEntity, true);
		statisticEntity = StatisticEntityUtil.findByPrimaryKey(2);
		statisticEntity.setGroupId(30);
		StatisticEntityUtil.updateImpl(statisticEntity, false);
		StatisticEntityUtil.clearCache();

		assertEquals(Arrays.asList(1L, 2L), ids(StatisticEntityUtil.findByGroup(30)));
		assertEquals(6, StatisticEntityUtil.countAll());
	}

	@Test
	public void testFindAndRemoveByPrimaryKey() throws Exception {
		assertEquals(20, StatisticEntityUtil.findByPrimaryKey(4).getGroupId());
		assertNull(StatisticEntityUtil.fetchByPrimaryKey(99));
		assertEquals(4, StatisticEntityUtil.remove(4).getEntityId());
		assertNull(StatisticEntityUtil.fetchByPrimaryKey(4));

		try {
			StatisticEntityUtil.findByPrimaryKey(4);
			fail();
		}
		catch (NoSuchStatisticEntityException nsee) {
		}

		try {
			// The record is already gone, so the lookup inside remove throws.
			StatisticEntityUtil.remove(4);
			fail();
		}
		catch (NoSuchStatisticEntityException nsee) {
		}
	}

	@Test
	public void testFindByGroup() throws Exception {
		assertEquals(Arrays.asList(1L, 2L, 3L), ids(StatisticEntityUtil.findByGroup(10)));
		// Ranges are start-inclusive and end-exclusive over the ascending group 1, 2, 3: 1 to 3
		// gives 2 and 3, and 3 to 5 gives none. With _DESC over 3, 2, 1, the range 0 to 2 gives 3
		// and 2. findAll from 2 to 4 over records 1 to 4 gives 3 and 4.
		assertEquals(Arrays.asList(2L, 3L), ids(StatisticEntityUtil.findByGroup(10, 1, 3)));
		assertEquals(Arrays.asList(), ids(StatisticEntityUtil.findByGroup(10, 3, 5)));
		assertEquals(Arrays.asList(3L, 2L), ids(StatisticEntityUtil.findByGroup(10, 0, 2, _DESC)));
		assertEquals(Arrays.asList(4L, 3L, 2L, 1L), ids(StatisticEntityUtil.findAll(QueryUtil.ALL_POS, QueryUtil.ALL_POS, _DESC)));
		assertEquals(Arrays.asList(3L, 4L), ids(StatisticEntityUtil.findAll(2, 4)));
	}

	@Test
	public void testFirstLastPrevAndNext() throws Exception {
		// With _DESC the group reads 3, 2, 1, so the first is 3 and the last, fetched at range 2
		// to 3 after a count of 3, is 1. Group 30 is empty, so fetch gives null and find throws.
		assertEquals(3, StatisticEntityUtil.findByGroup_First(10, _DESC).getEntityId());
		assertEquals(1, StatisticEntityUtil.findByGroup_Last(10, _DESC).getEntityId());
		assertNull(StatisticEntityUtil.fetchByGroup_First(30, _DESC));
		assertNull(StatisticEntityUtil.fetchByGroup_Last(30, _DESC));

		try {
			StatisticEntityUtil.findByGroup_Last(30, _DESC);
			fail();
		}
		catch (NoSuchStatisticEntityException nsee) {
		}

		// The middle element is the record itself and the outer ones are its neighbours in the 3,
		// 2, 1 order; record 3 has no predecessor. Key 99 does not exist, so the call throws
		// before scanning.
		assertEquals(Arrays.asList(3L, 2L, 1L), ids(Arrays.asList(StatisticEntityUtil.findByGroup_PrevAndNext(2, 10, _DESC))));
		assertEquals(Arrays.asList(null, 3L, 2L), ids(Arrays.asList(StatisticEntityUtil.findByGroup_PrevAndNext(3, 10, _DESC))));

		try {
			StatisticEntityUtil.findByGroup_PrevAndNext(99, 10, _DESC);
			fail();
		}
		catch (NoSuchStatisticEntityException nsee) {
		}
	}

	@Test
	public void testCountAndRemove() throws Exception {
		assertEquals(3, StatisticEntityUtil.countByGroup(10));
		// Removes records 1 to 3 and leaves 4 in group 20, so countAll drops to 1.
		StatisticEntityUtil.removeByGroup(10);
		assertEquals(0, StatisticEntityUtil.countByGroup(10));
		assertEquals(1, StatisticEntityUtil.countAll());
		StatisticEntityUtil.removeAll();
		assertEquals(0, StatisticEntityUtil.countAll());
	}

	@Test
	public void testDynamicQuery() throws Exception {
		assertEquals(Arrays.asList(1L, 2L, 3L), ids(StatisticEntityUtil.findWithDynamicQuery(group10())));
		assertEquals(2, StatisticEntityUtil.findWithDynamicQuery(group10(), 0, 2).size());
		// The order is applied before the range: over 3, 2, 1, the range 1 to 3 gives 2 and 1.
		assertEquals(Arrays.asList(2L, 1L), ids(StatisticEntityUtil.findWithDynamicQuery(group10(), 1, 3, _DESC)));
		assertEquals(3, StatisticEntityUtil.countWithDynamicQuery(group10()));
	}

	@Test
	public void testCache() throws Exception {
		// cacheResult writes nothing to the database, so records 50 to 52 exist only in the cache
		// and findByPrimaryKey(50) succeeds from the cache alone.
		StatisticEntityUtil.cacheResult(StatisticEntityUtil.create(50));
		StatisticEntityUtil.cacheResult(Arrays.asList(StatisticEntityUtil.create(51), StatisticEntityUtil.create(52)));
		assertEquals(50, StatisticEntityUtil.findByPrimaryKey(50).getEntityId());

		// Removing 51 from the cache leaves no row behind it, so fetch returns null while 52 is
		// still cached. After clearing everything, 50 and 52 are gone too.
		StatisticEntityUtil.clearCache(StatisticEntityUtil.fetchByPrimaryKey(51));
		assertNull(StatisticEntityUtil.fetchByPrimaryKey(51));
		assertNotNull(StatisticEntityUtil.fetchByPrimaryKey(52));

		StatisticEntityUtil.clearCache();
		assertNull(StatisticEntityUtil.fetchByPrimaryKey(50));
		assertNull(StatisticEntityUtil.fetchByPrimaryKey(52));
	}

	private static DynamicQuery group10() {
		return DynamicQueryFactoryUtil.forClass(StatisticEntity.class,
			StatisticEntity.class.getClassLoader()).add(
				RestrictionsFactoryUtil.eq("groupId", 10L));
	}

	private static List<Long> ids(List<?> statisticEntities) {
		return statisticEntities.stream().map(statisticEntity -> (statisticEntity == null) ? null : ((StatisticEntity)statisticEntity).getEntityId()).collect(Collectors.toList());
	}

	private static final OrderByComparator _DESC = new OrderByComparator() {
		public int compare(Object obj1, Object obj2) {
			// Swaps the arguments of compareTo, so in-memory sorting runs by descending entityId.
			// getOrderBy gives the same order to HQL queries.
			return ((StatisticEntity)obj2).compareTo((StatisticEntity)obj1);
		}

		@Override
		public String getOrderBy() {
			return "entityId DESC";
		}
	};
}
