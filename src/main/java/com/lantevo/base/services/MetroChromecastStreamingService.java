/*
 * Subclasses AimChromecastService without changes, giving the app its own service class.
 */
package com.lantevo.base.services;

import com.renvolia.framework.chromecast.AimChromecastService;

public class MetroChromecastStreamingService extends AimChromecastService {


}
