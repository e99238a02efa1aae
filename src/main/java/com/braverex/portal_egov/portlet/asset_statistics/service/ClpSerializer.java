/*
 * Holds the servlet context name used to register and look up the plugin's bean locator.
 */
package com.braverex.portal_egov.portlet.asset_statistics.service;

public class ClpSerializer {
	/**
	 * The plugin's servlet context name, under which the portal registers the plugin's beans.
	 */
	public static String getServletContextName() {
		return "asset-statistics-portlet";
	}
}
