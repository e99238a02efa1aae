/*
 * Runs the plugin against the in-memory host. It stores records 1 to 4, with 3 in group 20 and the
 * rest in group 10, then prints group 10 in ascending id order (1, 2, 4) and its count, 3. It then
 * adds four asset entries and asks the finder for group 10, class 5, category 7 over one month.
 * Entries 101 and 102 match, 103 has category 8, and 104 sits at midnight after the last day, so
 * the counter prints 2 and the list holds 101 and 102.
 */
package com.braverex.portal_egov.portlet.asset_statistics;

import com.braverex.portal_egov.portlet.asset_statistics.model.StatisticEntity;
import com.braverex.portal_egov.portlet.asset_statistics.service.ClpSerializer;
import com.braverex.portal_egov.portlet.asset_statistics.service.persistence.StatisticEntityFinder;
import com.braverex.portal_egov.portlet.asset_statistics.service.persistence.StatisticEntityUtil;
import com.liferay.portal.kernel.bean.PortletBeanLocatorUtil;
import com.liferay.portlet.asset.model.AssetEntry;

import portalstub.PortalHost;

public class Example {
	public static void main(String[] args) throws Exception {
		PortalHost.start();

		for (long entityId = 1; entityId <= 4; entityId++) {
			StatisticEntity statisticEntity = StatisticEntityUtil.create(entityId);

			statisticEntity.setGroupId((entityId == 3) ? 20 : 10);
			StatisticEntityUtil.update(statisticEntity, false);
		}

		// Empties the entity cache. findByGroup below reads the database either way and caches
		// what it reads.
		StatisticEntityUtil.clearCache();

		for (StatisticEntity statisticEntity : StatisticEntityUtil.findByGroup(10)) {
			System.out.println("StatisticEntity " + statisticEntity.toXmlString());
		}

		System.out.println("countByGroup(10) = " + StatisticEntityUtil.countByGroup(10));

		PortalHost.addAssetEntry(101, 10, 5, 7, "2026-03-01 09:00:00");
		PortalHost.addAssetEntry(102, 10, 5, 7, "2026-03-31 23:30:00");
		PortalHost.addAssetEntry(103, 10, 5, 8, "2026-03-15 12:00:00");
		PortalHost.addAssetEntry(104, 10, 5, 7, "2026-04-01 00:00:00");

		// The finder comes from the bean locator registered under the servlet context name, and
		// PortalHost wraps each call on it in a transaction.
		StatisticEntityFinder statisticEntityFinder =
			(StatisticEntityFinder)PortletBeanLocatorUtil.locate(
				ClpSerializer.getServletContextName(),
				StatisticEntityFinder.class.getName());

		System.out.println("getAssetCounter = " +
			statisticEntityFinder.getAssetCounter(10, 5, 7, "2026-03-01", "2026-03-31"));

		for (AssetEntry assetEntry : statisticEntityFinder.getAssetEntry(10, 5,
				7, "2026-03-01", "2026-03-31")) {
			System.out.println("AssetEntry " + assetEntry.getEntryId() + " " +
				assetEntry.getCreateDate());
		}
	}
}
