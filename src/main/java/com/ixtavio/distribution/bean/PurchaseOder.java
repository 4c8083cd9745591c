/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.ixtavio.distribution.bean;

public class PurchaseOder {
}
