/*
 * Subclasses StreamingService unchanged, giving the app its own streaming service class.
 */
package com.lantevo.base.services;

import com.renvolia.framework.player.StreamingService;

public class MetroStreamingService extends StreamingService {}
