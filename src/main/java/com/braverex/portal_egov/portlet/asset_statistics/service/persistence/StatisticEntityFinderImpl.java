/*
 * Both public methods build the same native SQL through createSQLQuery, which joins asset entries
 * to their category links and binds five parameters in a fixed order. The two methods differ only
 * in the SELECT part and in how the result is mapped. Each call opens its own session and closes
 * it in finally, even when date parsing or the query fails.
 */
package com.braverex.portal_egov.portlet.asset_statistics.service.persistence;

import com.braverex.portal_egov.portlet.asset_statistics.model.StatisticEntity;
import com.liferay.portal.kernel.dao.orm.ORMException;
import com.liferay.portal.kernel.dao.orm.QueryPos;
import com.liferay.portal.kernel.dao.orm.SQLQuery;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.dao.orm.Type;
import com.liferay.portal.kernel.util.PortalClassLoaderUtil;
import com.liferay.portal.service.persistence.impl.BasePersistenceImpl;
import com.liferay.portlet.asset.model.AssetEntry;

import java.sql.Timestamp;

import java.time.LocalDate;

import java.util.List;

/**
 * Reads the portal's asset entries of one group, class and category created from day_bgn through
 * day_end, both whole days and given as yyyy-MM-dd.
 */
public class StatisticEntityFinderImpl extends BasePersistenceImpl<StatisticEntity>
	implements StatisticEntityFinder {
	public int getAssetCounter(long groupId, long classNameId,
		long categoryId, String day_bgn, String day_end) {
		Session session = openSession();

		try {
			SQLQuery q = createSQLQuery(session,
					"SELECT COUNT(*) AS " + COUNT_COLUMN_NAME, groupId,
					classNameId, categoryId, day_bgn, day_end);

			q.addScalar(COUNT_COLUMN_NAME, Type.LONG);

			// The LONG scalar makes the count come back as a Long, which intValue narrows.
			// COUNT(*) counts rows of the join, not distinct entries.
			return ((Long)q.uniqueResult()).intValue();
		}
		finally {
			closeSession(session);
		}
	}

	@SuppressWarnings("unchecked")
	public List<AssetEntry> getAssetEntry(long groupId,
		long classNameId, long categoryId, String day_bgn,
		String day_end) {
		Session session = openSession();

		try {
			SQLQuery q = createSQLQuery(session, "SELECT {AssetEntry.*}",
					groupId, classNameId, categoryId, day_bgn, day_end);

			// Binds the {AssetEntry.*} placeholder to AssetEntryImpl, loaded by name through the
			// portal class loader. A missing class surfaces as ORMException, which must be
			// unchecked because the method declares no checked exceptions.
			q.addEntity("AssetEntry",
				PortalClassLoaderUtil.getClassLoader().loadClass(
					"com.liferay.portlet.asset.model.impl.AssetEntryImpl"));

			return q.list();
		}
		catch (ClassNotFoundException cnfe) {
			throw new ORMException(cnfe);
		}
		finally {
			closeSession(session);
		}
	}

	protected SQLQuery createSQLQuery(Session session, String select,
		long groupId, long classNameId, long categoryId,
		String day_bgn, String day_end) {
		// The SELECT text is prepended to the shared FROM and WHERE clause, so the qPos.add calls
		// below must follow the order of the five ? marks in _FROM_WHERE.
		SQLQuery q = session.createSQLQuery(select + _FROM_WHERE);

		QueryPos qPos = QueryPos.getInstance(q);

		qPos.add(groupId);
		qPos.add(classNameId);
		qPos.add(categoryId);
		// LocalDate.parse accepts only ISO yyyy-MM-dd and throws DateTimeParseException otherwise.
		// The lower bound is midnight at the start of day_bgn, compared with >=.
		qPos.add(Timestamp.valueOf(LocalDate.parse(day_bgn).atStartOfDay()));
		// The upper bound is midnight after day_end, compared with <, so the whole last day
		// counts: for day_end D, 23:59:59 on D is in range and midnight starting D+1 is not.
		qPos.add(Timestamp.valueOf(
				LocalDate.parse(day_end).plusDays(1).atStartOfDay()));

		return q;
	}

	private static final String _FROM_WHERE = " FROM AssetEntry INNER JOIN " +
		"AssetEntries_AssetCategories ON " +
		"AssetEntries_AssetCategories.entryId = AssetEntry.entryId WHERE " +
		"AssetEntry.groupId = ? AND AssetEntry.classNameId = ? AND " +
		"AssetEntries_AssetCategories.categoryId = ? AND " +
		"AssetEntry.createDate >= ? AND AssetEntry.createDate < ?";
}
