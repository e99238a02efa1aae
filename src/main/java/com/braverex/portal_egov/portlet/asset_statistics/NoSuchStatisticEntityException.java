/*
 * Thrown by the persistence layer when a lookup by key or by group finds no record.
 */
package com.braverex.portal_egov.portlet.asset_statistics;

import com.liferay.portal.NoSuchModelException;

public class NoSuchStatisticEntityException extends NoSuchModelException {
	public NoSuchStatisticEntityException(String msg) {
		super(msg);
	}
}
