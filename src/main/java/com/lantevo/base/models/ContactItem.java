/*
 * Data holder for a single contact phone number, with no behaviour.
 */
package com.lantevo.base.models;

public class ContactItem {

	public String phone;

}
