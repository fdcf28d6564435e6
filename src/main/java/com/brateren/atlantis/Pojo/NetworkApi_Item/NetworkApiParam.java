package com.brateren.atlantis.Pojo.NetworkApi_Item;

/**
 * Body of POST process.php. No screen calls that endpoint, so it carries nothing.
 */
public class NetworkApiParam {
}
