/*
 * Empty class that declares no fields, methods or constructors.
 */
package com.torberex.triplem;

public class DataBindingInfo {
}
