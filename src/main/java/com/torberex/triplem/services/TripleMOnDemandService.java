/*
 * Adds no members of its own; registered as the app's on-demand service.
 */
package com.torberex.triplem.services;

import com.lantevo.base.services.MetroOnDemandService;

public class TripleMOnDemandService extends MetroOnDemandService {
}
