/*
 * Stand-in for AppKillerManager (com.thelittlefireman:AppKillerManager), which the registry here does not serve: only the members this app calls.
 * The Oppo entry of the device makers' list.
 */
package com.thelittlefireman.appkillermanager.devices;

public class Oppo extends DeviceAbstract {
}
