package com.baidu.newbridge.company.service.registered.model;

public class RegisterNormal {
}
