/*
 * Stand-in for AppKillerManager (com.thelittlefireman:AppKillerManager), which the registry here does not serve: only the members this app calls.
 * The common type of the device makers' entries; the app only lists them.
 */
package com.thelittlefireman.appkillermanager.devices;

public abstract class DeviceAbstract {
}
