package com.baidu.crm.scan.camera;

/**
 * Stand-in for the device flash switch outside the camera parameters: the flash is driven through
 * CameraManager.turnOnFlashLight/turnOffFlashLight, so enabling and disabling here do nothing.
 */
final class FlashlightManager {

    private FlashlightManager() {
    }

    static void enableFlashlight() {
    }

    static void disableFlashlight() {
    }
}
