/*
 * Adds no members of its own; registered as the app's streaming service.
 */
package com.torberex.triplem.services;

import com.lantevo.base.services.MetroStreamingService;

public class TripleMStreamingService extends MetroStreamingService {
}
