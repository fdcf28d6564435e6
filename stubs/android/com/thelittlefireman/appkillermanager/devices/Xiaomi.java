/*
 * Stand-in for AppKillerManager (com.thelittlefireman:AppKillerManager), which the registry here does not serve: only the members this app calls.
 * The Xiaomi entry of the device makers' list.
 */
package com.thelittlefireman.appkillermanager.devices;

public class Xiaomi extends DeviceAbstract {
}
