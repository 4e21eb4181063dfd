/*
 * Event kinds whose toString text, Start or Stop, becomes each queued event's Type field.
 */
package com.lantevo.base.analytics;

public enum OmnyEventType {

	START("Start"),
	STOP("Stop");

	private final String text;

	private OmnyEventType(final String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
