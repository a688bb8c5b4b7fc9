package com.baidu.newbridge.main.mine.set.renewal.request.param;

import com.baidu.newbridge.utils.net.GetParams;

public class AutoRenewalOrderInfoParam extends GetParams {
}
