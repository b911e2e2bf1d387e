/*
 * Has no fields; an instance can act only as a signal told apart by its class.
 */
package com.tellalin.offer.bus;

public class AdministratorsBus {

}
