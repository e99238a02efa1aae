/*
 * Checks both finder methods against one fixed data set inserted once for the class, querying
 * group 1, class 2 and category 3 across a three-day range. Entries 11 and 12 lie on the two
 * bounds, at the first second of the first day and the last second of the last day, so both tests
 * expect exactly them.
 */
package com.braverex.portal_egov.portlet.asset_statistics.service.persistence;

import static org.junit.Assert.assertEquals;

import com.braverex.portal_egov.portlet.asset_statistics.service.ClpSerializer;
import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portlet.asset.model.AssetEntry;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

import portalstub.PortalHost;

// Entries 13 to 17 each miss one filter.
public class StatisticEntityFinderImplTest {
	@BeforeClass
	public static void setUp() throws Exception {
		PortalHost.start();
		_finder = (StatisticEntityFinder)PortletBeanLocatorUtil.locate(
			ClpSerializer.getServletContextName(),
			StatisticEntityFinder.class.getName());
		PortalHost.addAssetEntry(11, 1, 2, 3, "2026-05-10 00:00:00");
		PortalHost.addAssetEntry(12, 1, 2, 3, "2026-05-12 23:59:59");
		PortalHost.addAssetEntry(13, 9, 2, 3, "2026-05-11 12:00:00");
		PortalHost.addAssetEntry(14, 1, 9, 3, "2026-05-11 12:00:00");
		PortalHost.addAssetEntry(15, 1, 2, 9, "2026-05-11 12:00:00");
		// Entry 16 is one second before the range, and 17 falls exactly on the exclusive upper
		// bound.
		PortalHost.addAssetEntry(16, 1, 2, 3, "2026-05-09 23:59:59");
		PortalHost.addAssetEntry(17, 1, 2, 3, "2026-05-13 00:00:00");
	}

	@Test
	public void testGetAssetCounter() {
		assertEquals(2, _finder.getAssetCounter(1, 2, 3, "2026-05-10", "2026-05-12"));
	}

	@Test
	public void testGetAssetEntry() {
		// Ids are sorted before comparing because the query sets no order.
		assertEquals(Arrays.asList(11L, 12L), _finder.getAssetEntry(1, 2, 3, "2026-05-10", "2026-05-12").stream().map(AssetEntry::getEntryId).sorted().collect(Collectors.toList()));
	}

	private static StatisticEntityFinder _finder;
}
