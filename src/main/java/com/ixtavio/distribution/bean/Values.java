/*
 * Wraps a single public String, value, which is null until assigned.
 */
package com.ixtavio.distribution.bean;

public class Values {
    public String value;
}
