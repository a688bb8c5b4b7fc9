/*
 * Stand-in for the location SDK (see LocationClient: the position a setting names).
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
