/*
 * Declares two asset-entry queries sharing one filter: group, class name, category, day_bgn and
 * day_end.
 */
package com.braverex.portal_egov.portlet.asset_statistics.service.persistence;

import com.liferay.portlet.asset.model.AssetEntry;

import java.util.List;

public interface StatisticEntityFinder {
	public int getAssetCounter(long groupId,
			long classNameId,
			long categoryId,
			String day_bgn,
			String day_end);

	/**
	 * Takes the same filter as getAssetCounter but returns the matching entries themselves.
	 */
	public List<AssetEntry> getAssetEntry(long groupId,
			long classNameId,
			long categoryId,
			String day_bgn,
			String day_end);
}
