/*
 * Declares an empty model class with no fields or methods.
 */
package com.nornerix.microbanking.model.smartSapati;

public class PreviousSapatiResponse {
}
