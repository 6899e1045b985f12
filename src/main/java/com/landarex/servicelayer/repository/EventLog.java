/*
 * Collects Event records in the order they are added. The list is public, so callers can also read
 * it or change it directly.
 */
package com.landarex.servicelayer.repository;

import com.landarex.servicelayer.datamodel.Event;

import java.util.ArrayList;

/**
 * Events of one controller's event log.
 *
 */
public class EventLog {

	public ArrayList<Event> eventList = new ArrayList<Event>();

	public void addEvent(Event event) {
		eventList.add(event);
	}

	@Override
	public String toString() {
		return "EventLog [eventList=" + eventList + "]";
	}

}
