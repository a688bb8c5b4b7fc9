package com.baidu.newbridge.search.normal.request.url;

public class BigCardUrl {
}
