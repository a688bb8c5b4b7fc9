/*
 * Stand-in for the mini-program (swan) engine's object-storage (BOS) upload authorization.
 */
package com.baidu.swan.apps.menu.favorite;

/**
 * What an upload to the object storage is authorized with: temporary keys and the target object.
 */
public class SwanAppBosAuthorizeInfo {
    public String ak;
    public String sk;
    public String token;
    public String endpoint;
    public String bucket;
    public String bosObject;
}
