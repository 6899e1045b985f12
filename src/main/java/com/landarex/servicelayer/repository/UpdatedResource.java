/*
 * Three public string fields with no constructor or setters, so all of them start null and are
 * assigned directly.
 */
package com.landarex.servicelayer.repository;

/**
 * A resource that an alert touched.
 *
 */
public class UpdatedResource {

	public String resourceType;
	public String resourceID;
	public String reason;

	@Override
	public String toString() {
		return "UpdatedResource [resourceType=" + resourceType + ", resourceID=" + resourceID
				+ ", reason=" + reason + "]";
	}

}
