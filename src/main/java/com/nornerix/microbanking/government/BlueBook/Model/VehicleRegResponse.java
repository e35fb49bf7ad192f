/*
 * Marks a vehicle registration reply as serializable; the class carries no fields.
 */
package com.nornerix.microbanking.government.BlueBook.Model;

import java.io.Serializable;

public class VehicleRegResponse implements Serializable {
}
