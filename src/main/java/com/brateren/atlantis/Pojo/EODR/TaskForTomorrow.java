/*
 * Declares an empty class with no fields, methods or parcel support.
 */
package com.brateren.atlantis.Pojo.EODR;

public class TaskForTomorrow {
}
