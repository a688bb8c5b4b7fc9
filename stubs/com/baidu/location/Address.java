/*
 * Stand-in for the location SDK; no location is ever found.
 */
package com.baidu.location;

/**
 * The address of a located position; each part is null when unknown.
 */
public class Address {
    public String address;
    public String city;
    public String district;
    public String street;
}
