package com.baidu.newbridge.module.config;

public class UFOConfig {
}
